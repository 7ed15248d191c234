package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.BoothService
import api.ExhibitorAnalyticsService
import api.QnAService
import api.StateCallService
import com.torritra.database.BoothDao
import com.torritra.database.KeptAnswer
import com.torritra.models.dorteRex.ActionPollResponse
import com.torritra.models.dorteRex.GetPollResponse
import com.torritra.viewmodels.analytics.AnalyticsViewModel
import com.torritra.viewmodels.eventbanner.EventBannerViewModel
import com.torritra.viewmodels.exhibitor.ActionPollViewModel
import com.torritra.viewmodels.exhibitor.CreatePollViewModel
import com.torritra.viewmodels.exhibitor.CreateQnAQuestionsViewModel
import com.torritra.viewmodels.exhibitor.DeleteQnAQuestionsViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorCategoryListViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTagListViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import com.torritra.viewmodels.exhibitor.GetPollViewModel
import com.torritra.viewmodels.exhibitor.GetQnAVoteViewModel
import com.torritra.viewmodels.exhibitor.GroupChatViewModel
import com.torritra.viewmodels.exhibitor.SubmitQnAAnswersViewModel
import com.torritra.viewmodels.exhibitor.SubmitVotePollViewModel
import com.torritra.viewmodels.sponsorAd.SponsorAdAnalyticsViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import com.torritra.viewmodels.user.UserViewModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import components.AppComponent
import qf.WeldeTecUseCase
import repository.ExhibitorProfileRepository
import repository.ExhibitorTeamMemberRepository
import repository.QnARepository
import repository.StateCallRepository
import repository.UserRepository
import repository.WeldeTecRepository
import sd.AuthService
import usecases.ActionPollStateHolder
import usecases.AnalyticsStateHolder
import usecases.CreatePollUseCase
import usecases.CreateQnAQuestionsUseCase
import usecases.DeleteQnAQuestionsUseCase
import usecases.EventBannerUseCase
import usecases.ExhibitorCategoryListUseCase
import usecases.ExhibitorProfileUseCase
import usecases.ExhibitorTagListUseCase
import usecases.ExhibitorTeamMemberUseCase
import usecases.GetPollStateHolder
import usecases.GetQnAVoteUseCase
import usecases.GroupChatUseCase
import usecases.SponsorAdAnalyticsUseCase
import usecases.SubmitQnAAnswerUseCase
import usecases.SubmitVotePollUseCase

/**
 * Makes each view model of the program with what it needs from the application's component.
 */
class AppViewModelFactory(private val component: AppComponent) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel: ViewModel = when (modelClass) {
            StateCallViewModel::class.java -> StateCallViewModel(StateCallRepository(component.service(StateCallService::class.java)))
            UserViewModel::class.java -> UserViewModel(UserRepository(component.service(AuthService::class.java)))
            ActionPollViewModel::class.java -> ActionPollViewModel(ActionPollStateHolder(KeptAnswer(boothDao(), "booth_action_poll", ActionPollResponse::class.java)))
            CreatePollViewModel::class.java -> CreatePollViewModel(CreatePollUseCase(boothDao()))
            CreateQnAQuestionsViewModel::class.java -> CreateQnAQuestionsViewModel(CreateQnAQuestionsUseCase())
            DeleteQnAQuestionsViewModel::class.java -> DeleteQnAQuestionsViewModel(DeleteQnAQuestionsUseCase())
            ExhibitorCategoryListViewModel::class.java -> ExhibitorCategoryListViewModel(ExhibitorCategoryListUseCase(boothDao()))
            ExhibitorProfileViewModel::class.java -> ExhibitorProfileViewModel(ExhibitorProfileUseCase(ExhibitorProfileRepository(ExhibitorProfileRepository.DataSource(component.service(BoothService::class.java), boothDao()))))
            ExhibitorTagListViewModel::class.java -> ExhibitorTagListViewModel(ExhibitorTagListUseCase(boothDao()))
            ExhibitorTeamMemberViewModel::class.java -> ExhibitorTeamMemberViewModel(ExhibitorTeamMemberUseCase(ExhibitorTeamMemberRepository(component.service(BoothService::class.java), boothDao())))
            GetPollViewModel::class.java -> GetPollViewModel(GetPollStateHolder(KeptAnswer(boothDao(), "booth_polls", GetPollResponse::class.java)))
            GetQnAVoteViewModel::class.java -> GetQnAVoteViewModel(GetQnAVoteUseCase(boothDao()))
            GroupChatViewModel::class.java -> GroupChatViewModel(GroupChatUseCase())
            SubmitQnAAnswersViewModel::class.java -> SubmitQnAAnswersViewModel(SubmitQnAAnswerUseCase(QnARepository(component.service(QnAService::class.java), boothDao())))
            SubmitVotePollViewModel::class.java -> SubmitVotePollViewModel(SubmitVotePollUseCase(boothDao()))
            WeldeTecViewModel::class.java -> WeldeTecViewModel(WeldeTecUseCase(WeldeTecRepository(component.service(ExhibitorAnalyticsService::class.java), boothDao())))
            EventBannerViewModel::class.java -> EventBannerViewModel(EventBannerUseCase())
            AnalyticsViewModel::class.java -> AnalyticsViewModel(AnalyticsStateHolder())
            SponsorAdAnalyticsViewModel::class.java -> SponsorAdAnalyticsViewModel(SponsorAdAnalyticsUseCase())
            else -> throw IllegalArgumentException("No view model factory for " + modelClass.name)
        }
        return viewModel as T
    }

    /** The booth area's kept answers, in the component's database. */
    private fun boothDao() = BoothDao(component.database().cacheDao())
}
