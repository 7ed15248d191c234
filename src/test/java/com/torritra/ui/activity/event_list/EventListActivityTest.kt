/*
 * Checks the event list screen against a stub server. It loads three events and shows each row's
 * title with its first and last day in the event's time zone. A chip filters the list to past
 * events, and a tap on an event opens login with that event chosen. The server is started inside
 * the test and ended in finally, so endTest runs even when an assertion fails.
 */
package com.torritra.ui.activity.event_list

import com.torritra.enumeration.EventListType
import com.torritra.models.event_list.EventListItem
import com.torritra.ui.activity.login.LoginActivity
import config.ApiEnvironment
import java.text.DateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.withInternet
import testsupport.idleUntil
import testsupport.nextStarted
import testsupport.endTest
import testsupport.rowWithText
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class EventListActivityTest {

    @Test
    fun aFilteredEventIsPickedAndItsLogInOpens() {
        val server = startServer()
        try {
            withInternet()
            val screen = Robolectric.buildActivity(EventListActivity::class.java).setup().get()
            idleUntil { (screen.allEventsAdapter?.itemCount ?: 0) == 3 }
            // A row names its event and its first and last day in the event's time zone (the
            // summit runs from yesterday to tomorrow in Berlin).
            val berlin = ZoneId.of("Europe/Berlin")
            // Formats noon of the day offset from today in Berlin, using Berlin as the formatter's
            // zone. Noon in that zone always prints the chosen date; for example, offset -1 gives
            // yesterday.
            fun day(offset: Long) = DateFormat.getDateInstance(DateFormat.MEDIUM).apply { timeZone = TimeZone.getTimeZone(berlin) }
                .format(Date.from(LocalDate.now(berlin).plusDays(offset).atTime(12, 0).atZone(berlin).toInstant()))
            // The row text is the title, a newline, then both days joined by an en dash.
            rowWithText(screen.binding.allEventRecyclerView, "HR Tech Summit\n${day(-1)} – ${day(1)}")

            screen.binding.chipPast.performClick()
            // Waiting for loading to end as well as for fewer rows keeps the past list from being
            // read mid-reload.
            idleUntil { !screen.isLoading && screen.allEventsAdapter!!.itemCount < 3 }
            val past = screen.allEventsAdapter!!.eventList!!
            assertEquals(EventListType.PAST, screen.selectedEventType)
            assertTrue(past.isNotEmpty())

            // The adapter's click handler is called directly instead of tapping a row.
            screen.allEventsAdapter!!.onEventClick(past[0])
            val toLogIn = nextStarted(screen)
            assertEquals(LoginActivity::class.java.name, toLogIn.component!!.className)
            // The chosen event travels to LoginActivity as a parcelable extra and also becomes
            // ApiEnvironment's event id.
            assertEquals(past[0], toLogIn.getParcelableExtra<EventListItem>("event"))
            assertEquals(past[0].id, ApiEnvironment.getEventId())
        } finally {
            endTest(server)
        }
    }
}
