/*
 * The state types are data classes, so two Loaded or two Failed values with equal contents compare
 * equal and print their contents.
 */
package usecases

import api.FeedService
import com.torritra.models.common.CommonResponse
import com.torritra.models.feeds.PreviewLinkResponse

/**
 * The use case of the post-creation screen, through the API's FeedService. Its state is that of
 * the link preview: Loading, then Loaded with the answer or Failed with the cause.
 */
class FeedPostUseCase(val api: FeedService) {

    sealed class State {
        /**
         * Loading is a single object, so every Loading is the same instance.
         */
        object Loading : State()
        data class Loaded(@JvmField val response: CommonResponse<PreviewLinkResponse>) : State()
        data class Failed(@JvmField val throwable: Throwable) : State()
    }
}
