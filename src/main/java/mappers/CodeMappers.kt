/*
 * RxJava functions that turn the outcomes of a login-code request and a code check into
 * UserRepository states: a response becomes Success and a throwable becomes Failed. A stream can
 * then map both its item and its error onto one state type.
 */
package mappers

import com.torritra.models.common.CommonResponse
import io.reactivex.functions.Function
import repository.UserRepository

/** A login-code request's answer as a state. */
object RequestCodeSuccessMapper : Function<CommonResponse<Any>, UserRepository.State> {
    override fun apply(response: CommonResponse<Any>): UserRepository.State = UserRepository.State.Success(response)
}

/** A failed login-code request as a state. */
object RequestCodeErrorMapper : Function<Throwable, UserRepository.State> {
    /**
     * The throwable is kept whole, so its type and message stay available to whoever reads the
     * state.
     */
    override fun apply(throwable: Throwable): UserRepository.State = UserRepository.State.Failed(throwable)
}

/** A code check's answer as a state. */
object VerifyCodeSuccessMapper : Function<CommonResponse<Any>, UserRepository.State> {
    override fun apply(response: CommonResponse<Any>): UserRepository.State = UserRepository.State.Success(response)
}

/** A failed code check as a state. */
object VerifyCodeErrorMapper : Function<Throwable, UserRepository.State> {
    override fun apply(throwable: Throwable): UserRepository.State = UserRepository.State.Failed(throwable)
}
