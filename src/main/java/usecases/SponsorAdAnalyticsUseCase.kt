package usecases

import com.torritra.models.common.CommonResponse

/** Tracking a sponsor ad's clicks: the states of the answer, whose data alone is forwarded. */
class SponsorAdAnalyticsUseCase {

    sealed class State {
        object Loading : State()
        class Loaded(@JvmField val response: CommonResponse<Any>) : State()
        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
