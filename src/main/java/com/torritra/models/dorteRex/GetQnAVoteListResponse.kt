package com.torritra.models.dorteRex

/**
 * The votes on Q&A questions; the app only stores the answer locally.
 */
class GetQnAVoteListResponse
