package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ContestService
import api.FeedService
import api.NotificationService
import api.StateCallService
import com.torritra.database.NotificationDao
import com.torritra.viewmodels.contest.ContestOptionsViewModel
import com.torritra.viewmodels.contest.ContestViewModel
import com.torritra.viewmodels.contest.CreateContestViewModel
import com.torritra.viewmodels.feed.FeedPostViewModel
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.notification.NotificationMarkReadViewModel
import com.torritra.viewmodels.notification.NotificationViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import com.torritra.viewmodels.user.UserViewModel
import components.AppComponent
import repository.FeedRepository
import repository.StateCallRepository
import repository.UserRepository
import sd.AuthService
import usecase.FeedUseCase
import usecase.NotificationMarkReadUseCase
import usecase.NotificationUseCase
import usecases.ContestOptionsStateHolder
import usecases.ContestStateHolder
import usecases.CreateContestStateHolder
import usecases.FeedPostUseCase

/**
 * Makes each view model of the program with what it needs from the application's component.
 */
class AppViewModelFactory(private val component: AppComponent) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel: ViewModel = when (modelClass) {
            StateCallViewModel::class.java -> StateCallViewModel(StateCallRepository(component.service(StateCallService::class.java)))
            UserViewModel::class.java -> UserViewModel(UserRepository(component.service(AuthService::class.java)))
            ContestViewModel::class.java -> ContestViewModel(ContestStateHolder(component.service(ContestService::class.java)))
            ContestOptionsViewModel::class.java -> ContestOptionsViewModel(ContestOptionsStateHolder(component.service(ContestService::class.java)))
            CreateContestViewModel::class.java -> CreateContestViewModel(CreateContestStateHolder(component.service(ContestService::class.java)))
            FeedViewModel::class.java -> FeedViewModel(FeedUseCase(FeedRepository(component.service(FeedService::class.java))))
            FeedPostViewModel::class.java -> FeedPostViewModel(FeedPostUseCase(component.service(FeedService::class.java)))
            NotificationViewModel::class.java -> NotificationViewModel(
                NotificationUseCase(component.service(NotificationService::class.java), NotificationDao(component.database().cacheDao()))
            )
            NotificationMarkReadViewModel::class.java -> NotificationMarkReadViewModel(NotificationMarkReadUseCase(component.service(NotificationService::class.java)))
            else -> throw IllegalArgumentException("No view model factory for " + modelClass.name)
        }
        return viewModel as T
    }
}
