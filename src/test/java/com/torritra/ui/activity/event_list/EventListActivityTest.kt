package com.torritra.ui.activity.event_list

import com.torritra.enumeration.EventListType
import com.torritra.models.event_list.EventListItem
import com.torritra.ui.activity.login.LoginActivity
import config.ApiEnvironment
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

            screen.binding.chipPast.performClick()
            idleUntil { !screen.isLoading && screen.allEventsAdapter!!.itemCount < 3 }
            val past = screen.allEventsAdapter!!.eventList!!
            assertEquals(EventListType.PAST, screen.selectedEventType)
            assertTrue(past.isNotEmpty())

            screen.allEventsAdapter!!.onEventClick(past[0])
            val toLogIn = nextStarted(screen)
            assertEquals(LoginActivity::class.java.name, toLogIn.component!!.className)
            assertEquals(past[0].id, toLogIn.getParcelableExtra<EventListItem>("event")!!.id)
            assertEquals(past[0].id, ApiEnvironment.getEventId())
        } finally {
            endTest(server)
        }
    }
}
