/*
 * Holds one page of contests and the list's total page count.
 */
package com.torritra.models.contest

/**
 * A page of the contest list as the list call answers it.
 */
class ContestResponse {
    var contestList: ArrayList<ContestListItem>? = null
    var totalPages: Int? = null
}
