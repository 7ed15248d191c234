package com.torritra.models.feeds

/**
 * The answer to voting in a feed poll.
 */
class VoteResponse
