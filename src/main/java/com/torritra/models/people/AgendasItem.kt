package com.torritra.models.people

/**
 * A session of a speaker's agenda, shown in the speaker's profile sheet: the agenda's session item
 * (id, title, agendaInfo, registration), whose row opens the session.
 */
typealias AgendasItem = com.torritra.models.session.AgendaItemItem
