/*
 * One shared RxJava function that wraps any navigation call error in NavigationCallUseCase's
 * Failed state, keeping the throwable.
 */
package usecase

import io.reactivex.functions.Function
import usecases.NavigationCallUseCase

/** Turns a failed navigation call into its use case's Failed state. */
object CallErrorMapper {
    @JvmField
    val ON_NAVIGATION_ERROR = Function<Throwable, NavigationCallUseCase.State> { NavigationCallUseCase.State.Failed(it) }
}
