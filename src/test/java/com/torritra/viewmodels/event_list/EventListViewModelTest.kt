/*
 * One test saves two events through a view model built by the app's factory. It then checks that
 * the dao of the view model's use case returns them, by id and in order. The save completes
 * asynchronously, so the test polls the dao, idling the main looper between checks, for up to ten
 * seconds.
 */
package com.torritra.viewmodels.event_list

import android.os.Looper
import com.torritra.models.event_list.EventListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.appComponent

@RunWith(RobolectricTestRunner::class)
class EventListViewModelTest {

    @Test
    fun savedEventsAreKeptForTheNextStart() {
        val viewModel = appComponent().viewModelFactory().create(EventListViewModel::class.java)
        val events = listOf(EventListItem(id = 2), EventListItem(id = 3))

        viewModel.saveEvents(events)

        val dao = viewModel.eventListUseCase.dao
        val end = System.currentTimeMillis() + 10_000
        while (dao.getEvents().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(2, 3), dao.getEvents().map { it.id })
    }
}
