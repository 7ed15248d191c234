package com.torritra.models.contest

/**
 * The participants of a quiz contest.
 */
class QuizContestResponse
