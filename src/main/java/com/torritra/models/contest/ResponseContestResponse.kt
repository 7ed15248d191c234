package com.torritra.models.contest

/**
 * The responses posted to a response contest.
 */
class ResponseContestResponse
