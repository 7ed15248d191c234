package com.torritra.models.contest

/**
 * The responses posted to a contest (its entries feed): one page of them, newest first or by
 * likes, and the number of pages.
 */
data class ResponseContestResponse(
    var responseList: ArrayList<ResponseContestItem>? = null,
    var totalPages: Int? = null
)
