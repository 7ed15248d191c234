package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.BriefcaseService
import api.ProfileService
import api.StateCallService
import api.SurveyService
import com.torritra.viewmodels.profile.BriefcaseDownloadViewModel
import com.torritra.viewmodels.profile.BriefcaseFilesViewModel
import com.torritra.viewmodels.profile.BriefcaseNoteViewModel
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import com.torritra.viewmodels.survey.SurveyQuestionsViewModel
import com.torritra.viewmodels.survey.SurveyViewModel
import com.torritra.viewmodels.user.ProfileSettingViewModel
import com.torritra.viewmodels.user.UserLanguageViewModel
import com.torritra.viewmodels.user.UserViewModel
import components.AppComponent
import profileusecase.BriefcaseFilesUseCase
import profileusecase.BriefcaseNoteUseCase
import profileusecase.ProfileSectionsUseCase
import profileusecases.BriefcaseDownloadUseCase
import repositories.BriefcaseNoteRepository
import repository.BriefcaseRepository
import repository.ProfileSectionsRepository
import repository.ProfileSettingRepository
import repository.StateCallRepository
import repository.SurveyRepository
import repository.UserLanguageRepository
import repository.UserRepository
import sd.AuthService
import sd.LanguagesService
import usecase.SurveyQuestionsUseCase
import usecase.SurveyUseCase
import usecases.ProfileSettingUseCase
import userusecases.UserLanguageUseCase

/**
 * Makes each view model of the program with what it needs from the application's component.
 */
class AppViewModelFactory(private val component: AppComponent) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel: ViewModel = when (modelClass) {
            StateCallViewModel::class.java -> StateCallViewModel(StateCallRepository(component.service(StateCallService::class.java)))
            UserViewModel::class.java -> UserViewModel(UserRepository(component.service(AuthService::class.java)))
            ProfileSectionsViewModel::class.java -> ProfileSectionsViewModel(ProfileSectionsUseCase(ProfileSectionsRepository(component.service(ProfileService::class.java))))
            BriefcaseFilesViewModel::class.java -> BriefcaseFilesViewModel(BriefcaseFilesUseCase(BriefcaseRepository(component.service(BriefcaseService::class.java))))
            BriefcaseDownloadViewModel::class.java -> BriefcaseDownloadViewModel(BriefcaseDownloadUseCase(BriefcaseRepository(component.service(BriefcaseService::class.java))))
            BriefcaseNoteViewModel::class.java -> BriefcaseNoteViewModel(BriefcaseNoteUseCase(BriefcaseNoteRepository(component.service(BriefcaseService::class.java))))
            ProfileSettingViewModel::class.java -> ProfileSettingViewModel(ProfileSettingUseCase(ProfileSettingRepository(component.service(ProfileService::class.java))))
            UserLanguageViewModel::class.java -> UserLanguageViewModel(UserLanguageUseCase(UserLanguageRepository(component.service(LanguagesService::class.java))))
            SurveyViewModel::class.java -> SurveyViewModel(SurveyUseCase(SurveyRepository(component.service(SurveyService::class.java))))
            SurveyQuestionsViewModel::class.java -> SurveyQuestionsViewModel(SurveyQuestionsUseCase(SurveyRepository(component.service(SurveyService::class.java))))
            else -> throw IllegalArgumentException("No view model factory for " + modelClass.name)
        }
        return viewModel as T
    }
}
