package com.torritra.models.appupdate

/**
 * The app-update check's answer; the app reads only whether the check succeeded and its message.
 */
class AppUpdateResponse
