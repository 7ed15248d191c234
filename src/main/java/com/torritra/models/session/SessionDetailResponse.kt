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
)
