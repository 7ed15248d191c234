/*
 * Singleton RxJava function that wraps any Throwable in UserRepository.State.Failed; as a Kotlin
 * object it keeps no state, and every caller shares the same instance.
 */
package app.mappers

import io.reactivex.functions.Function
import repository.UserRepository

/**
 * Turns a failed call of the profile screens (a user's profile, a ticket invoice) into its failed
 * state, so the stream ends in a value the view model's consumer shows instead of an error.
 */
object MeetingRequestMapper : Function<Throwable, UserRepository.State> {

    /** The mapper, under the name the Java callers read. */
    @JvmField
    val instance: MeetingRequestMapper = this

    /**
     * The throwable is kept unchanged, so the consumer can still read its type and message.
     */
    override fun apply(throwable: Throwable): UserRepository.State = UserRepository.State.Failed(throwable)
}
