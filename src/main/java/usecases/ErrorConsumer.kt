/*
 * A stateless RxJava Consumer that logs any throwable at error level under the ErrorConsumer tag;
 * one shared instance serves every caller.
 */
package usecases

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Logs a background task that failed; such tasks have no screen to tell.
 */
class ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("ErrorConsumer", "A background task failed", error)
    }

    companion object {
        @JvmField
        val instance = ErrorConsumer()
    }
}
