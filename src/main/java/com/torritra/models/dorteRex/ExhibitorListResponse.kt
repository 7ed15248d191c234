/*
 * Holds one page of exhibitors and the total page count; the list and any of its items may be
 * null.
 */
package com.torritra.models.dorteRex

/**
 * A page of exhibitors (booths), as the API's exhibitors call answers it: the booth list shows
 * them and the app keeps the last page locally.
 */
class ExhibitorListResponse {
    var exhibitors: List<ExhibitorsItem?>? = null
    var totalPages: Int? = null
}
