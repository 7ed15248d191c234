/*
 * Holds the rating repository and the rating states. Unlike the other booth holders, it has no
 * Failed state carrying a throwable, so Cancelled reports a failure without its cause.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorRatingResponse
import repository.ExhibitorRatingRepository

/** Rating a booth: the repository that sends the rating, and the states of its answer. */
class ExhibitorRatingStateHolder(val repository: ExhibitorRatingRepository) {

    sealed class RatingState {
        object Loading : RatingState()
        /** The server's answer, with or without an error. */
        class Completed(val result: CommonResponse<ExhibitorRatingResponse>) : RatingState()
        /** The kept rating, read offline. */
        class Data(val data: ExhibitorRatingResponse?) : RatingState()
        /** The rating could not be sent or read. */
        object Cancelled : RatingState()
    }
}
