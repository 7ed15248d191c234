package com.torritra.models.meeting

/**
 * One meeting of a meeting page; the callers only list it.
 */
class ListitemItem
