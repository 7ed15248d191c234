package com.torritra.models.people

/**
 * Asks for the next page of people filter data; the app sets none of its fields yet.
 */
class FilterRequest
