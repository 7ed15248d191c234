package com.torritra.models.contest

/**
 * The entries of an entry contest.
 */
class EntryContestResponse
