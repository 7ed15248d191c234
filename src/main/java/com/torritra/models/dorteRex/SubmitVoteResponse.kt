package com.torritra.models.dorteRex

/**
 * The answer to voting in a poll; the app only stores it locally.
 */
class SubmitVoteResponse
