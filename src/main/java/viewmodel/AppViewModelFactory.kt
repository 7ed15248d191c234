package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.EventListService
import api.StateCallService
import app.data.EventListRepository
import com.torritra.database.EventListDao
import com.torritra.viewmodels.event_list.EventListViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import com.torritra.viewmodels.user.UserViewModel
import components.AppComponent
import repository.StateCallRepository
import repository.UserRepository
import sd.AuthService
import usecases.EventListUseCase

/**
 * Makes each view model of the program with what it needs from the application's component.
 */
class AppViewModelFactory(private val component: AppComponent) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel: ViewModel = when (modelClass) {
            StateCallViewModel::class.java -> StateCallViewModel(StateCallRepository(component.service(StateCallService::class.java)))
            UserViewModel::class.java -> UserViewModel(UserRepository(component.service(AuthService::class.java)))
            EventListViewModel::class.java -> EventListViewModel(EventListUseCase(
                EventListRepository(component.service(EventListService::class.java)), EventListDao(component.database().cacheDao())))
            else -> throw IllegalArgumentException("No view model factory for " + modelClass.name)
        }
        return viewModel as T
    }
}
