/*
 * Declares the Retrofit POST endpoints of the log-in flow, each relative to the base URL the
 * Retrofit instance was built with. Every call sends its payload inside the shared Request
 * envelope and answers with a CommonResponse inside an RxJava Single, so nothing is sent until a
 * caller subscribes. requestLoginCode and verifyLoginCode form a pair: the first has a payload
 * typed only as Any, and the second sends the received code back in UserRequest.password.
 */
package sd

import com.torritra.models.appupdate.AppUpdateRequest
import com.torritra.models.appupdate.AppUpdateResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.login.LoginResponse
import com.torritra.models.login.UserRequest
import com.torritra.models.people.PeopleDetailResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The log-in calls: a code by e-mail, log-in with it, a code for the logged-in user and its check,
 * and the app-update check.
 */
interface AuthService {

    /** E-mails a log-in code to the user with UserRequest.email (otpLogin = true). */
    @POST("login/request-otp")
    fun requestOtp(@Body request: Request<UserRequest>): Single<CommonResponse<Any>>

    /** Logs in with e-mail, mode OTP and the e-mailed code; returns the new access token. */
    @POST("login")
    fun login(@Body request: Request<UserRequest>): Single<CommonResponse<LoginResponse>>

    /** E-mails a code to the user the access token belongs to. */
    @POST("login/request-code")
    fun requestLoginCode(@Body request: Request<Any>): Single<CommonResponse<Any>>

    /** Checks the code (UserRequest.password) e-mailed by requestLoginCode. */
    @POST("login/verify-code")
    fun verifyLoginCode(@Body request: Request<UserRequest>): Single<CommonResponse<Any>>

    /**
     * Sent and answered like the other calls; what the AppUpdateRequest carries and how the
     * AppUpdateResponse is read are left to the caller.
     */
    @POST("app-update")
    fun checkAppUpdate(@Body request: Request<AppUpdateRequest>): Single<CommonResponse<AppUpdateResponse>>

    /** A user's profile by user id (the attendee profile screen). */
    @POST("user/detail")
    fun fetchUser(@Body request: Request<UserRequest>): Single<CommonResponse<PeopleDetailResponse>>
}
