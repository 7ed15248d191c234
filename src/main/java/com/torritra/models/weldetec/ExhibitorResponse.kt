package com.torritra.models.weldetec

/**
 * The exhibitors of the Exhibitor Central analytics; the app reads none of its fields.
 */
class ExhibitorResponse
