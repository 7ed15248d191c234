package com.torritra.models.dorteRex

/**
 * One poll: question, status, options, vote totals and results, and the user's own choices.
 */
data class PollListItem(
    var pollId: String? = null,
    var pollQuestion: String? = null,
    var pollStatus: String? = null,
    var sessionPollStatusType: String? = null,
    var totalHits: Int? = null,
    var option: ArrayList<GetOptionItem>? = null,
    var result: Map<String, Double>? = null,
    var pollResultAPI: Any? = null,
    var pollResult: Map<String, Any>? = null,
    var selectedOptions: HashMap<String, String>? = null,
    var isShowPollReuslt: String? = null
)
