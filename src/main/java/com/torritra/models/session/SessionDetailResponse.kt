package com.torritra.models.session

/**
 * The answer of the session-detail call; only its agendaInfo is read.
 */
data class SessionDetailResponse(
    var agendaInfo: AgendaInfoDetail? = null,
    // SessionDetailObserver builds an empty answer through the all-defaults constructor with
    // twenty parameters; the other nineteen fields are read nowhere, so they stay unnamed slots.
    var slot2: Any? = null,
    var slot3: Any? = null,
    var slot4: Any? = null,
    var slot5: Any? = null,
    var slot6: Any? = null,
    var slot7: Any? = null,
    var slot8: Any? = null,
    var slot9: Any? = null,
    var slot10: Any? = null,
    var slot11: Any? = null,
    var slot12: Any? = null,
    var slot13: Any? = null,
    var slot14: Any? = null,
    var slot15: Any? = null,
    var slot16: Any? = null,
    var slot17: Any? = null,
    var slot18: Any? = null,
    var slot19: Any? = null,
    var slot20: Any? = null
) {
    /**
     * The shape of Kotlin's all-defaults constructor, for SessionDetailObserver (Java), which
     * names it: the values given are kept; [mask] and [marker] are the defaults' bookkeeping.
     */
    constructor(agendaInfo: AgendaInfoDetail?, slot2: Any?, slot3: Any?, slot4: Any?, slot5: Any?, slot6: Any?, slot7: Any?, slot8: Any?, slot9: Any?, slot10: Any?, slot11: Any?, slot12: Any?, slot13: Any?, slot14: Any?, slot15: Any?, slot16: Any?, slot17: Any?, slot18: Any?, slot19: Any?, slot20: Any?, mask: Int, marker: Any?) :
        this(agendaInfo, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, slot10, slot11, slot12, slot13, slot14, slot15, slot16, slot17, slot18, slot19, slot20)
}
