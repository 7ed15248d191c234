package api

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.onboarding.CoverImages
import com.torritra.models.onboarding.IndustryListResponse
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import com.torritra.models.profile.TicketInvoiceResponse
import com.torritra.models.profile.WebSettings
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The logged-in user's profile and settings: the profile and its edits, the lists its choices come
 * from, the web settings (reaction, Q&A and poll switches, hour format, language, time zone) and
 * the tickets and invoices.
 */
interface ProfileService {

    /** The user's profile with its profile fields. */
    @POST("profile")
    fun getProfileSettings(@Body request: Request<Any>): Single<CommonResponse<ProfileSettingResponse>>

    /** Changes the user's looking for, offering or interests; answers the changed profile. */
    @POST("profile/update")
    fun updateProfile(@Body request: Request<ProfileUpdateRequest>): Single<CommonResponse<ProfileSettingResponse>>

    /** Keeps the profile fields filled in at onboarding and marks the onboarding done; answers the profile. */
    @POST("profile/onboarding")
    fun saveOnboarding(@Body request: Request<Any>): Single<CommonResponse<ProfileSettingResponse>>

    /** The cover images offered for the profile. */
    @POST("profile/cover-images")
    fun getCoverImages(@Body request: Request<Any>): Single<CommonResponse<CoverImages>>

    /** A list to choose from for the profile (listType INTERESTS_LIST or LOOKING_FOR_LIST). */
    @POST("profile/lists")
    fun getProfileList(
        @Body request: Request<Any>,
        @Query("eventId") eventId: String,
        @Query("listType") listType: String
    ): Single<CommonResponse<IndustryListResponse>>

    /** The user's web settings, after keeping the fields the request sets. */
    @POST("settings/web")
    fun getWebSettings(@Body request: Request<WebSettings>): Single<CommonResponse<WebSettings>>

    /** Keeps the settings the request sets (a switch of the general settings). */
    @POST("settings/web/update")
    fun updateWebSettings(@Body request: Request<Any>): Single<CommonResponse<Any>>

    /** Keeps the settings the request sets and answers them all. */
    @POST("settings/web/save")
    fun updateNewWebSettings(@Body request: Request<WebSettings>): Single<CommonResponse<WebSettings>>

    /** The user's tickets and invoice. */
    @POST("profile/ticket-invoices")
    fun getTicketInvoices(): Single<CommonResponse<TicketInvoiceResponse>>

    /** Makes the invoice as a file and answers where to download it. */
    @POST("profile/ticket-invoice")
    fun requestTicketInvoice(@Body request: Request<TicketInvoiceResponse>): Single<CommonResponse<BriefcaseFileDownloadResponse>>

    /** Deletes what the user keeps in the event (briefcase files, notes, bookmarks). */
    @POST("profile/delete-data")
    fun deleteMyData(@Body request: Request<Any>): Single<CommonResponse<Any>>

    /** Logs the user out: the access token sent no longer stands for the user. */
    @POST("logout")
    fun logOut(@Body request: Request<Any>): Single<CommonResponse<Any>>

    /** The profile's sections (the user's profile with its fields), for a refresh of the settings screen. */
    @POST("profile")
    fun getProfileSections(@Body request: Request<Any>): Single<CommonResponse<ProfileSettingResponse>>
}
