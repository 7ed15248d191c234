/*
 * Gives screens the settings repository and its API service, plus two sealed state families for
 * the settings calls. Effect and ActionEffect differ only in the answer they carry: a fetch or
 * save yields a WebSettings answer, while an update yields an untyped body.
 */
package profileusecase

import api.ProfileService
import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.WebSettings
import repository.ProfileSectionsRepository

/**
 * The user's web settings: fetched (keeping the fields the request sets), updated by a switch, or
 * saved. A fetch or save reports an [Effect], an update an [ActionEffect].
 */
class ProfileSectionsUseCase(val repository: ProfileSectionsRepository) {

    /** The API service itself, for the calls the repository does not wrap (ticket invoices). */
    val apiService: ProfileService
        get() = repository.apiService

    /** Where a fetch or save stands: sent, answered (an error answer included), or failed. */
    sealed class Effect {
        /**
         * This is a single shared instance, so every loading state is the same object and can be
         * matched by identity.
         */
        object OnLoading : Effect()
        class OnLoaded(@JvmField val response: CommonResponse<WebSettings>) : Effect()
        class OnFailed(@JvmField val throwable: Throwable) : Effect()
    }

    /** Where an update stands: sent, answered (an error answer included), or failed. */
    sealed class ActionEffect {
        object OnLoading : ActionEffect()
        class OnLoaded(@JvmField val response: CommonResponse<Any>) : ActionEffect()
        class OnFailed(@JvmField val throwable: Throwable) : ActionEffect()
    }
}
