package com.torritra.models.dorteRex

/**
 * The exhibitor categories of the event; the app only stores the answer locally.
 */
class ExhibitorCategoryListResponse
