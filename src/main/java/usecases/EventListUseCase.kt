package usecases

import app.data.EventListRepository
import com.torritra.database.EventListDao

/**
 * The event list's use case: pages from the server through the repository, the kept list through
 * the DAO.
 */
class EventListUseCase(val repository: EventListRepository, val dao: EventListDao)
