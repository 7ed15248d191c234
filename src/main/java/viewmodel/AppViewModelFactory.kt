package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.LeaderBoardService
import api.StateCallService
import api.UserInteractionService
import com.torritra.database.PeopleDao
import com.torritra.viewmodels.ChatUsersViewModel
import com.torritra.viewmodels.chat.ChatMessagesViewModel
import com.torritra.viewmodels.chat.SendMessagesViewModel
import com.torritra.viewmodels.chat.SetReactionViewModel
import com.torritra.viewmodels.chat.UsersViewModel
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel
import com.torritra.viewmodels.leaderboard.LeaderBoardViewModel
import com.torritra.viewmodels.people.RecommendationViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import com.torritra.viewmodels.user.UserViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import components.AppComponent
import repository.StateCallRepository
import repository.UserRepository
import sd.AuthService
import usecase.RecommendationUseCase
import usecases.ChatMessagesStateHolder
import usecases.ChatUsersStateHolder
import usecases.LeaderBoardPointUseCase
import usecases.LeaderBoardUseCase
import usecases.SendMessagesStateHolder
import usecases.SetReactionStateHolder
import usecases.UserInteractionUseCase
import usecases.UsersStateHolder

/**
 * Makes each view model of the program with what it needs from the application's component.
 */
class AppViewModelFactory(private val component: AppComponent) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel: ViewModel = when (modelClass) {
            StateCallViewModel::class.java -> StateCallViewModel(StateCallRepository(component.service(StateCallService::class.java)))
            UserViewModel::class.java -> UserViewModel(UserRepository(component.service(AuthService::class.java)))
            ChatUsersViewModel::class.java -> ChatUsersViewModel(ChatUsersStateHolder())
            ChatMessagesViewModel::class.java -> ChatMessagesViewModel(ChatMessagesStateHolder())
            SendMessagesViewModel::class.java -> SendMessagesViewModel(SendMessagesStateHolder())
            SetReactionViewModel::class.java -> SetReactionViewModel(SetReactionStateHolder())
            UsersViewModel::class.java -> UsersViewModel(UsersStateHolder())
            RecommendationViewModel::class.java -> RecommendationViewModel(RecommendationUseCase())
            LeaderBoardViewModel::class.java -> LeaderBoardViewModel(LeaderBoardUseCase(component.service(LeaderBoardService::class.java), PeopleDao(component.database().cacheDao())))
            LeaderBoardPointViewModel::class.java -> LeaderBoardPointViewModel(LeaderBoardPointUseCase(component.service(LeaderBoardService::class.java)))
            UserInteractionViewModel::class.java -> UserInteractionViewModel(UserInteractionUseCase(component.service(UserInteractionService::class.java)))
            else -> throw IllegalArgumentException("No view model factory for " + modelClass.name)
        }
        return viewModel as T
    }
}
