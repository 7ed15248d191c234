/*
 * Builds every view model of the app by hand for ViewModelProvider. create matches the requested
 * class against a fixed list and wires the view model to its use cases, state holders and
 * repositories. These in turn get network services from component.service(...) and typed DAOs
 * wrapped around component.database().cacheDao(). Every call builds a fresh chain of these
 * objects, and the factory keeps no state but the component. A class not listed makes create
 * throw, so each new view model needs its own branch here.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.BoothService
import api.GroupChatService
import api.BriefcaseService
import api.ContestService
import api.EventListService
import api.ExhibitorAnalyticsService
import api.FeedService
import api.LeaderBoardService
import api.LoungeService
import api.MeetingService
import api.NavigationService
import api.NotificationService
import api.PeopleService
import api.ProfileService
import api.QnAService
import api.RoomService
import api.SessionService
import api.SpeakerService
import api.StateCallService
import api.SurveyService
import api.UserInteractionService
import app.data.EventListRepository
import com.torritra.database.BoothDao
import com.torritra.database.EventListDao
import com.torritra.database.KeptAnswer
import com.torritra.database.LoungeDao
import com.torritra.database.MeetingDao
import com.torritra.database.NavigateCallDao
import com.torritra.database.NotificationDao
import com.torritra.database.PeopleDao
import com.torritra.database.RoomDao
import com.torritra.database.SessionDao
import com.torritra.database.SpeakerDao
import com.torritra.models.dorteRex.ActionPollResponse
import com.torritra.models.dorteRex.GetPollResponse
import com.torritra.viewmodels.ChatUsersViewModel
import com.torritra.viewmodels.analytics.AnalyticsViewModel
import com.torritra.viewmodels.chat.ChatMessagesViewModel
import com.torritra.viewmodels.chat.SendMessagesViewModel
import com.torritra.viewmodels.chat.SetReactionViewModel
import com.torritra.viewmodels.chat.UsersViewModel
import com.torritra.viewmodels.contest.ContestOptionsViewModel
import com.torritra.viewmodels.contest.ContestViewModel
import com.torritra.viewmodels.contest.CreateContestViewModel
import com.torritra.viewmodels.event_list.EventListViewModel
import com.torritra.viewmodels.eventbanner.EventBannerViewModel
import com.torritra.viewmodels.exhibitor.ActionPollViewModel
import com.torritra.viewmodels.exhibitor.CreatePollViewModel
import com.torritra.viewmodels.exhibitor.CreateQnAQuestionsViewModel
import com.torritra.viewmodels.exhibitor.DeleteQnAQuestionsViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorCategoryListViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTagListViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import com.torritra.viewmodels.exhibitor.GetPollViewModel
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel
import com.torritra.viewmodels.exhibitor.GetQnAVoteViewModel
import com.torritra.viewmodels.exhibitor.GroupChatViewModel
import com.torritra.viewmodels.exhibitor.SubmitQnAAnswersViewModel
import com.torritra.viewmodels.exhibitor.SubmitVotePollViewModel
import com.torritra.viewmodels.feed.FeedPostViewModel
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel
import com.torritra.viewmodels.leaderboard.LeaderBoardViewModel
import com.torritra.viewmodels.lounge.LoungeViewModel
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel
import com.torritra.viewmodels.meeting.MeetingJoinViewModel
import com.torritra.viewmodels.mysession.MySessionViewModel
import com.torritra.viewmodels.navigation.LiveStatusViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import com.torritra.viewmodels.notification.NotificationMarkReadViewModel
import com.torritra.viewmodels.notification.NotificationViewModel
import com.torritra.viewmodels.people.PeopleFilterViewModel
import com.torritra.viewmodels.people.RecommendationViewModel
import com.torritra.viewmodels.profile.BookmarksListViewModel
import com.torritra.viewmodels.profile.BriefcaseDownloadViewModel
import com.torritra.viewmodels.profile.BriefcaseFilesViewModel
import com.torritra.viewmodels.profile.BriefcaseNoteViewModel
import com.torritra.viewmodels.profile.FilesActionViewModel
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import com.torritra.viewmodels.room.RoomViewModel
import com.torritra.viewmodels.session.SessionDetailViewModel
import com.torritra.viewmodels.session.SessionFilterViewModel
import com.torritra.viewmodels.session.SessionViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import com.torritra.viewmodels.sponsorAd.SponsorAdAnalyticsViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import com.torritra.viewmodels.survey.SurveyQuestionsViewModel
import com.torritra.viewmodels.survey.SurveyViewModel
import com.torritra.viewmodels.user.ProfileSettingViewModel
import com.torritra.viewmodels.user.UserLanguageViewModel
import com.torritra.viewmodels.user.UserViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import components.AppComponent
import profileusecase.BookmarksListUseCase
import profileusecase.BriefcaseFilesUseCase
import profileusecase.BriefcaseNoteUseCase
import profileusecase.ProfileSectionsUseCase
import profileusecases.BriefcaseDownloadUseCase
import profileusecases.FilesActionUseCase
import qf.WeldeTecUseCase
import repositories.BriefcaseNoteRepository
import repository.BriefcaseRepository
import repository.ExhibitorListRepository
import repository.ExhibitorProfileRepository
import repository.ExhibitorTeamMemberRepository
import repository.FeedRepository
import repository.LoungeRepository
import repository.MeetingRepository
import repository.NavigationCallRepository
import repository.PeopleFilterRepository
import repository.ProfileSectionsRepository
import repository.ProfileSettingRepository
import repository.QnARepository
import repository.RoomRepository
import repository.SessionRepository
import repository.SpeakerRepository
import repository.StateCallRepository
import repository.SurveyRepository
import repository.UserLanguageRepository
import repository.UserRepository
import repository.WeldeTecRepository
import sd.AuthService
import sd.LanguagesService
import usecase.FeedUseCase
import usecase.NotificationMarkReadUseCase
import usecase.NotificationUseCase
import usecase.RecommendationUseCase
import usecase.SurveyQuestionsUseCase
import usecase.SurveyUseCase
import usecases.ActionPollStateHolder
import usecases.AnalyticsStateHolder
import usecases.ChatMessagesStateHolder
import usecases.ChatUsersStateHolder
import usecases.ContestOptionsStateHolder
import usecases.ContestStateHolder
import usecases.CreateContestStateHolder
import usecases.CreatePollUseCase
import usecases.CreateQnAQuestionsUseCase
import usecases.DeleteQnAQuestionsUseCase
import usecases.EventBannerUseCase
import usecases.EventListUseCase
import usecases.ExhibitorCategoryListUseCase
import usecases.ExhibitorListUseCase
import usecases.ExhibitorProfileUseCase
import usecases.ExhibitorTagListUseCase
import usecases.ExhibitorTeamMemberUseCase
import usecases.FeedPostUseCase
import usecases.GetPollStateHolder
import usecases.GetQnAQuestionsUseCase
import usecases.GetQnAVoteUseCase
import usecases.GroupChatUseCase
import usecases.JoinRoomUseCase
import usecases.JoinRoomValidationUseCase
import usecases.LeaderBoardPointUseCase
import usecases.LeaderBoardUseCase
import usecases.LiveStatusUseCase
import usecases.LoungeUseCase
import usecases.MeetingJoinUseCase
import usecases.MySessionUseCase
import usecases.NavigationCallUseCase
import usecases.PeopleFilterUseCase
import usecases.ProfileSettingUseCase
import usecases.RoomUseCase
import usecases.SendMessagesStateHolder
import usecases.SessionDetailUseCase
import usecases.SessionFilterUseCase
import usecases.SessionUseCase
import usecases.SetReactionStateHolder
import usecases.SpeakerUseCase
import usecases.SponsorAdAnalyticsUseCase
import usecases.SubmitQnAAnswerUseCase
import usecases.SubmitVotePollUseCase
import usecases.UserInteractionUseCase
import com.torritra.socket.SocketViewModel
import usecases.UsersStateHolder
import userusecases.UserLanguageUseCase

/**
 * Makes each view model of the program with what it needs from the application's component.
 */
class AppViewModelFactory(private val component: AppComponent) : ViewModelProvider.Factory {

    /**
     * The runtime Class cannot be tied to T by the compiler. The cast at the return is therefore
     * unchecked, and it matches T only because each branch builds an instance of exactly the class
     * it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The when compares Class objects by equality, so only the exact class listed matches. A
        // subclass of a listed view model, or any unlisted class, falls to the else and throws
        // IllegalArgumentException naming modelClass.name.
        val viewModel: ViewModel = when (modelClass) {
            // Several branches use full package names because those classes are not imported. The
            // upload view model gets the upload file API service directly, with no use case or
            // repository in between.
            com.torritra.viewmodels.upload.UploadViewModel::class.java ->
                com.torritra.viewmodels.upload.UploadViewModel(component.service(api.UploadFileApi::class.java))
            // Most branches take one of two shapes. One is view model, then use case or state
            // holder, then repository, then service. The other adds a typed DAO over cacheDao()
            // beside the service, so the use case or repository gets a database source as well.
            StateCallViewModel::class.java -> StateCallViewModel(StateCallRepository(component.service(StateCallService::class.java)))
            // The user repository is built on the auth service from the sd package, not on one of
            // the api services.
            UserViewModel::class.java -> UserViewModel(UserRepository(component.service(AuthService::class.java)))
            // The use case receives both the remote repository and an EventListDao, so it holds
            // both sources itself.
            EventListViewModel::class.java -> EventListViewModel(EventListUseCase(
                EventListRepository(component.service(EventListService::class.java)), EventListDao(component.database().cacheDao())))
            // The session view models (detail, my sessions, live status and list) each get a new
            // SessionRepository from sessionRepository(). They share its construction, not an
            // instance. SessionFilterUseCase instead takes the raw SessionService.
            SessionDetailViewModel::class.java -> SessionDetailViewModel(SessionDetailUseCase(sessionRepository()))
            SessionFilterViewModel::class.java -> SessionFilterViewModel(SessionFilterUseCase(component.service(SessionService::class.java)))
            // MySessionUseCase gets its own SessionDao besides the one inside the repository,
            // giving two wrappers over cacheDao().
            MySessionViewModel::class.java -> MySessionViewModel(MySessionUseCase(sessionRepository(), SessionDao(component.database().cacheDao())))
            LiveStatusViewModel::class.java -> LiveStatusViewModel(LiveStatusUseCase(sessionRepository()))
            // SpeakerRepository takes both the service and a SpeakerDao, and the use case only
            // wraps that repository.
            SpeakerViewModel::class.java -> SpeakerViewModel(SpeakerUseCase(SpeakerRepository(component.service(SpeakerService::class.java), SpeakerDao(component.database().cacheDao()))))
            // let builds one RoomRepository and hands that same instance to both RoomUseCase and
            // JoinRoomUseCase, so the two share it. JoinRoomValidationUseCase is built with
            // nothing.
            RoomViewModel::class.java -> roomRepository().let { RoomViewModel(RoomUseCase(it), JoinRoomValidationUseCase(), JoinRoomUseCase(it)) }
            // Here the DAO goes to the use case beside the repository, not into the repository as
            // with speakers.
            LoungeViewModel::class.java -> LoungeViewModel(LoungeUseCase(LoungeRepository(component.service(LoungeService::class.java)), LoungeDao(component.database().cacheDao())))
            // This view model takes the repository directly, with no use case.
            // MeetingJoinViewModel further down wraps its own new MeetingRepository in a use case
            // together with a MeetingDao.
            MeetingInteractionViewModel::class.java -> MeetingInteractionViewModel(MeetingRepository(component.service(MeetingService::class.java)))
            // The chat branches, including recommendations, attendees and chat deletion further
            // down, build their holder or use case from ChatService. SetReactionStateHolder is the
            // one chat holder made with no dependency.
            ChatUsersViewModel::class.java -> ChatUsersViewModel(ChatUsersStateHolder(component.service(api.ChatService::class.java)))
            ChatMessagesViewModel::class.java -> ChatMessagesViewModel(ChatMessagesStateHolder(component.service(api.ChatService::class.java)))
            SendMessagesViewModel::class.java -> SendMessagesViewModel(SendMessagesStateHolder(component.service(api.ChatService::class.java)))
            SetReactionViewModel::class.java -> SetReactionViewModel(SetReactionStateHolder())
            UsersViewModel::class.java -> UsersViewModel(UsersStateHolder(component.service(api.ChatService::class.java)))
            RecommendationViewModel::class.java -> RecommendationViewModel(RecommendationUseCase(component.service(api.ChatService::class.java)))
            // The leaderboard list also gets a PeopleDao, the same DAO type the people filter
            // uses. The points view model gets only the service.
            LeaderBoardViewModel::class.java -> LeaderBoardViewModel(LeaderBoardUseCase(component.service(LeaderBoardService::class.java), PeopleDao(component.database().cacheDao())))
            LeaderBoardPointViewModel::class.java -> LeaderBoardPointViewModel(LeaderBoardPointUseCase(component.service(LeaderBoardService::class.java)))
            UserInteractionViewModel::class.java -> UserInteractionViewModel(UserInteractionUseCase(component.service(UserInteractionService::class.java)))
            // The three contest view models each get their own state holder over ContestService.
            ContestViewModel::class.java -> ContestViewModel(ContestStateHolder(component.service(ContestService::class.java)))
            ContestOptionsViewModel::class.java -> ContestOptionsViewModel(ContestOptionsStateHolder(component.service(ContestService::class.java)))
            CreateContestViewModel::class.java -> CreateContestViewModel(CreateContestStateHolder(component.service(ContestService::class.java)))
            // FeedViewModel goes through FeedRepository, while FeedPostUseCase takes the service
            // directly.
            FeedViewModel::class.java -> FeedViewModel(FeedUseCase(FeedRepository(component.service(FeedService::class.java))))
            FeedPostViewModel::class.java -> FeedPostViewModel(FeedPostUseCase(component.service(FeedService::class.java)))
            // The list use case gets a NotificationDao besides the service, while the mark-read
            // use case gets the service alone.
            NotificationViewModel::class.java -> NotificationViewModel(
                NotificationUseCase(component.service(NotificationService::class.java), NotificationDao(component.database().cacheDao()))
            )
            NotificationMarkReadViewModel::class.java -> NotificationMarkReadViewModel(NotificationMarkReadUseCase(component.service(NotificationService::class.java)))
            ProfileSectionsViewModel::class.java -> ProfileSectionsViewModel(ProfileSectionsUseCase(ProfileSectionsRepository(component.service(ProfileService::class.java))))
            // The briefcase files and download branches, and bookmarks and file actions further
            // down, each build a new BriefcaseRepository over BriefcaseService. Only the note view
            // model uses BriefcaseNoteRepository, on the same service type.
            BriefcaseFilesViewModel::class.java -> BriefcaseFilesViewModel(BriefcaseFilesUseCase(BriefcaseRepository(component.service(BriefcaseService::class.java))))
            BriefcaseDownloadViewModel::class.java -> BriefcaseDownloadViewModel(BriefcaseDownloadUseCase(BriefcaseRepository(component.service(BriefcaseService::class.java))))
            BriefcaseNoteViewModel::class.java -> BriefcaseNoteViewModel(BriefcaseNoteUseCase(BriefcaseNoteRepository(component.service(BriefcaseService::class.java))))
            ProfileSettingViewModel::class.java -> ProfileSettingViewModel(ProfileSettingUseCase(ProfileSettingRepository(component.service(ProfileService::class.java))))
            // The language repository uses LanguagesService from the sd package.
            UserLanguageViewModel::class.java -> UserLanguageViewModel(UserLanguageUseCase(UserLanguageRepository(component.service(LanguagesService::class.java))))
            // Both survey view models get a separate SurveyRepository over the same service type.
            SurveyViewModel::class.java -> SurveyViewModel(SurveyUseCase(SurveyRepository(component.service(SurveyService::class.java))))
            SurveyQuestionsViewModel::class.java -> SurveyQuestionsViewModel(SurveyQuestionsUseCase(SurveyRepository(component.service(SurveyService::class.java))))
            // The ActionPoll and GetPoll holders each get a KeptAnswer over a new BoothDao, plus
            // the PollService. The two are told apart by key ("booth_action_poll" or
            // "booth_polls") and by the response class named with it.
            ActionPollViewModel::class.java -> ActionPollViewModel(ActionPollStateHolder(KeptAnswer(boothDao(), "booth_action_poll", ActionPollResponse::class.java), component.service(api.PollService::class.java)))
            // CreatePoll and SubmitVotePoll use cases take the BoothDao and PollService directly,
            // with no KeptAnswer.
            CreatePollViewModel::class.java -> CreatePollViewModel(CreatePollUseCase(boothDao(), component.service(api.PollService::class.java)))
            CreateQnAQuestionsViewModel::class.java -> CreateQnAQuestionsViewModel(CreateQnAQuestionsUseCase(component.service(QnAService::class.java)))
            // Unlike the other QnA use cases around it, this one is built with no service or DAO.
            DeleteQnAQuestionsViewModel::class.java -> DeleteQnAQuestionsViewModel(DeleteQnAQuestionsUseCase())
            // The category and tag lists are built from a BoothDao alone, with no service.
            ExhibitorCategoryListViewModel::class.java -> ExhibitorCategoryListViewModel(ExhibitorCategoryListUseCase(boothDao()))
            // ExhibitorProfileRepository takes its service and DAO packed into its nested
            // DataSource rather than as two arguments.
            ExhibitorProfileViewModel::class.java -> ExhibitorProfileViewModel(ExhibitorProfileUseCase(ExhibitorProfileRepository(ExhibitorProfileRepository.DataSource(component.service(BoothService::class.java), boothDao()))))
            ExhibitorTagListViewModel::class.java -> ExhibitorTagListViewModel(ExhibitorTagListUseCase(boothDao()))
            // The team-member and exhibitor-list repositories take BoothService and a BoothDao
            // side by side.
            ExhibitorTeamMemberViewModel::class.java -> ExhibitorTeamMemberViewModel(ExhibitorTeamMemberUseCase(ExhibitorTeamMemberRepository(component.service(BoothService::class.java), boothDao())))
            GetPollViewModel::class.java -> GetPollViewModel(GetPollStateHolder(KeptAnswer(boothDao(), "booth_polls", GetPollResponse::class.java), component.service(api.PollService::class.java)))
            GetQnAVoteViewModel::class.java -> GetQnAVoteViewModel(GetQnAVoteUseCase(boothDao(), component.service(QnAService::class.java)))
            GroupChatViewModel::class.java -> GroupChatViewModel(GroupChatUseCase(component.service(GroupChatService::class.java)))
            // SubmitQnAAnswers and GetQnAQuestions both go through a QnARepository over QnAService
            // and a BoothDao.
            SubmitQnAAnswersViewModel::class.java -> SubmitQnAAnswersViewModel(SubmitQnAAnswerUseCase(QnARepository(component.service(QnAService::class.java), boothDao())))
            SubmitVotePollViewModel::class.java -> SubmitVotePollViewModel(SubmitVotePollUseCase(boothDao(), component.service(api.PollService::class.java)))
            // WeldeTecRepository pairs the exhibitor analytics service with a BoothDao.
            WeldeTecViewModel::class.java -> WeldeTecViewModel(WeldeTecUseCase(WeldeTecRepository(component.service(ExhibitorAnalyticsService::class.java), boothDao())))
            EventBannerViewModel::class.java -> EventBannerViewModel(EventBannerUseCase(component.service(api.EventBannerService::class.java)))
            AnalyticsViewModel::class.java -> AnalyticsViewModel(AnalyticsStateHolder())
            SponsorAdAnalyticsViewModel::class.java -> SponsorAdAnalyticsViewModel(SponsorAdAnalyticsUseCase(component.service(api.SponsorAdService::class.java)))
            // The session list uses the same sessionRepository() construction as the other session
            // branches.
            SessionViewModel::class.java -> SessionViewModel(SessionUseCase(sessionRepository()))
            MeetingJoinViewModel::class.java -> MeetingJoinViewModel(MeetingJoinUseCase(
                MeetingRepository(component.service(MeetingService::class.java)), MeetingDao(component.database().cacheDao())))
            BookmarksListViewModel::class.java -> BookmarksListViewModel(BookmarksListUseCase(BriefcaseRepository(component.service(BriefcaseService::class.java))))
            FilesActionViewModel::class.java -> FilesActionViewModel(FilesActionUseCase(BriefcaseRepository(component.service(BriefcaseService::class.java))))
            // keptBookmarks() is called twice here, so the repository and the state holder each
            // get a separate KeptAnswer. Both use the key "booth_bookmark" over a BoothDao of the
            // database's cacheDao().
            com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel::class.java -> com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel(
                usecases.ExhibitorBookmarkStateHolder(repository.ExhibitorBookmarkRepository(component.service(BoothService::class.java), keptBookmarks()), keptBookmarks()))
            // The remove path gives its repository a plain BoothDao. Only its state holder gets a
            // KeptAnswer, under the same bookmark key the add path uses.
            com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel::class.java -> com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel(
                usecases.ExhibitorRemoveBookmarkStateHolder(repository.ExhibitorRemoveBookmarkRepository(component.service(BoothService::class.java), boothDao()), keptBookmarks()))
            com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel::class.java -> com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel(
                usecases.ExhibitorRatingStateHolder(repository.ExhibitorRatingRepository(component.service(BoothService::class.java), boothDao())))
            com.torritra.viewmodels.chat.AttendeeViewModel::class.java -> com.torritra.viewmodels.chat.AttendeeViewModel(usecases.AttendeeStateHolder(component.service(api.ChatService::class.java)))
            // DeleteChatViewModel takes two holders, one built on ChatService and one built with
            // nothing.
            com.torritra.viewmodels.chat.DeleteChatViewModel::class.java -> com.torritra.viewmodels.chat.DeleteChatViewModel(
                usecases.DeleteChatStateHolder(component.service(api.ChatService::class.java)), usecases.DeleteChatDataStateHolder())
            ExhibitorListViewModel::class.java -> ExhibitorListViewModel(ExhibitorListUseCase(ExhibitorListRepository(component.service(BoothService::class.java), boothDao())))
            // GetQnAQuestionsUseCase takes a second BoothDao of its own, besides the one inside
            // the repository.
            GetQnAQuestionsViewModel::class.java -> GetQnAQuestionsViewModel(GetQnAQuestionsUseCase(QnARepository(component.service(QnAService::class.java), boothDao()), boothDao()))
            // PeopleFilterRepository is the one repository here given two services, people and
            // navigation, and the use case adds a PeopleDao.
            PeopleFilterViewModel::class.java -> PeopleFilterViewModel(PeopleFilterUseCase(
                PeopleFilterRepository(component.service(PeopleService::class.java), component.service(NavigationService::class.java)), PeopleDao(component.database().cacheDao())))
            // NavigationCallUseCase takes a NavigateCallDao alongside the repository over the
            // navigation service.
            NavigationCallViewModel::class.java -> NavigationCallViewModel(NavigationCallUseCase(
                NavigationCallRepository(component.service(NavigationService::class.java)), NavigateCallDao(component.database().cacheDao())))
            // Built with no arguments, so this view model gets nothing from the component.
            SocketViewModel::class.java -> SocketViewModel()
            else -> throw IllegalArgumentException("No view model factory for " + modelClass.name)
        }
        return viewModel as T
    }

    /**
     * Builds a new SessionRepository over SessionService and a new SessionDao on every call, so no
     * two view models share one.
     */
    private fun sessionRepository() =
        SessionRepository(component.service(SessionService::class.java), SessionDao(component.database().cacheDao()))

    /**
     * Builds a new RoomRepository on every call, which is why the RoomViewModel branch builds it
     * once with let and passes it twice.
     */
    private fun roomRepository() =
        RoomRepository(component.service(RoomService::class.java), RoomDao(component.database().cacheDao()))
    /** The booth area's kept answers, in the component's database. */
    private fun boothDao() = BoothDao(component.database().cacheDao())

    /** The kept bookmark answer, which adding a bookmark keeps and removing one clears. */
    private fun keptBookmarks() = KeptAnswer(boothDao(), "booth_bookmark", com.torritra.models.dorteRex.ExhibitorBookmarkResponse::class.java)
}
