/*
 * Wraps any profile-call response in UserRepository's Success state, even one that carries an
 * error, because the response itself is never inspected.
 */
package mappers

import com.torritra.models.common.CommonResponse
import com.torritra.models.people.PeopleDetailResponse
import io.reactivex.functions.Function
import repository.UserRepository

/** Turns the answer to a user's profile call into its answered state. */
object UserResponseMapper : Function<CommonResponse<PeopleDetailResponse>, UserRepository.State> {
    override fun apply(response: CommonResponse<PeopleDetailResponse>): UserRepository.State =
        UserRepository.State.Success(response)
}
