/*
 * A Callable that writes the given events through eventListUseCase.dao.saveEvents. It returns
 * Unit, so there is no value to read.
 */
package callbacks

import com.torritra.models.event_list.EventListItem
import com.torritra.viewmodels.event_list.EventListViewModel
import java.util.concurrent.Callable

/**
 * Saves the events through the view model's use case; run off the main thread.
 */
class SaveEventsAction(private val viewModel: EventListViewModel, private val events: List<EventListItem>) : Callable<Unit> {
    override fun call() {
        viewModel.eventListUseCase.dao.saveEvents(events)
    }
}
