/*
 * Declares the Retrofit POST endpoints for account changes. Each one takes a UserRequest inside
 * the shared Request envelope and returns an RxJava Single of the server's CommonResponse
 * envelope. Only the fields named in a method's comment are filled for that call. The companion's
 * from() reaches the service through the application context's generated component, so a caller
 * needs only a Context.
 */
package sd

import android.content.Context
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.login.LoginResponse
import com.torritra.models.login.UserRequest
import components.AppComponent
import generated.GeneratedComponentManager
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The account calls of the log-in screens: a password set after the first code log-in, a
 * changed password, and a sign-up.
 */
interface AccountService {

    /** Sets the logged-in user's password (UserRequest.password, confirmPassword). */
    @POST("login/set-password")
    fun setPassword(@Body request: Request<UserRequest>): Single<CommonResponse<LoginResponse>>

    /** Changes the logged-in user's password (newPassword, confirmPassword), once the e-mailed code was checked. */
    @POST("login/change-password")
    fun changePassword(@Body request: Request<UserRequest>): Single<CommonResponse<Any>>

    /** Signs a new user up for the event (firstName, lastName, email, eventId, userConsents). */
    @POST("signup")
    fun signUp(@Body request: Request<UserRequest>): Single<CommonResponse<LoginResponse>>

    /**
     * from() casts applicationContext to GeneratedComponentManager and its component to
     * AppComponent. Either cast throws ClassCastException if the application does not provide
     * them.
     */
    companion object {
        /** The service from the application's component. */
        @JvmStatic
        fun from(context: Context): AccountService =
            ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
                .service(AccountService::class.java)
    }
}
