package com.torritra.models

/**
 * A file attached to a profile, parsed from its multipleFile JSON; the callers only list it.
 */
class FileAttachment
