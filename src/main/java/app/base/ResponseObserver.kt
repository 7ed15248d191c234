/*
 * Routes LiveData emissions from many screens through a single Observer type. Each secondary
 * constructor stores the owning screen in target and a fixed integer in kind, and onChanged
 * switches on kind to cast both target and the emitted value to the types that branch expects.
 * Some branches only show an Error in a snackbar, some unpack a CommonResponse into adapters,
 * views and page counters, and the splash and profile branches write settings into the
 * AppPreferences and ThemePreferences singletons, creating them first if they do not exist yet.
 * Each cast assumes the observer is attached to a stream whose values match its kind, so a value
 * of another type makes the cast throw. The paging branches share one sequence: reset the list on
 * the first page, append, read totalPages from the first page, advance currentPage unless it is
 * the last page, then clear isLoading.
 */
package app.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.n0_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import app.timezone.AttendeeListFragment
import adapters.LikesAdapter
import adapters.PollListAdapter
import app.timezone.SpeakersAdapter
import bindings.SurveyQuestionBinding
import callbacks.MuxErrorCallBack
import colors.ColorUtils as ColorAlpha
import config.ApiEnvironment
import connectivity.NetworkChecker

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.chat.AttendeeResponse
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.feeds.LikesResponse
import com.torritra.models.feeds.Tags
import com.torritra.models.meeting.CheckLocationResponse
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.onboarding.CoverImage
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.speakers.SpeakerResponse
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.survey.SurveyQuestionResponse
import com.torritra.models.dorteRex.GetPollResponse
import com.torritra.models.dorteRex.PollListItem
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.chat.MessageListActivity
import com.torritra.ui.activity.event_list.EventListActivity
import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity
import com.torritra.ui.activity.login.SetPasswordActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import com.torritra.ui.activity.profile.ProfileActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.ui.activity.scan_lead.ScanLeadActivity
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.ui.activity.signup.SignUpActivity
import com.torritra.ui.activity.splash.SplashScreenActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity

import listing.AttendeeClickHandler
import app.event.ListingFragment
import listing.LiveRoomsFragment
import listing.PeopleClickListener
import app.event.PeopleListFragment
import listing.PollClickListener
import listing.PollsFragment
import app.event.ResultTarget
import app.event.ResultsFragment
import listing.SpeakerClickListener
import listing.StandSearchFragment

import navigation.NavigationFragment

import sheets.AddNoteSheetFragment
import app.schedule.AttendeeDetailDialog
import app.schedule.ContestDialogHelper
import sheets.ContestLikesBottomSheetFragment
import app.schedule.HostFragment
import sheets.InfoSheetFragment
import app.schedule.NoteDialogFragment
import app.schedule.OtherActionFragment
import app.schedule.ScheduleMeetingSheet
import app.schedule.SessionDetailSheet

import surveys.SurveyQuestionAdapter
import tags.DefaultTagListener
import tags.TagsAdapter

import util.PreferenceStore as AppPreferences
import utils.TimeZoneProvider as DateTimeHelper
import app.util.SnackbarHelper
import util.ThemePreferences

/**
 * Observer shared by many screens; [kind] selects how the emitted value is handled for [target].
 */
class ResponseObserver : Observer<Any?> {
    /**
     * Chooses the branch in onChanged. Each constructor sets its own value from 0 to 29, and no
     * two constructors share one. Values 0 to 28 have explicit branches, and 29 is handled by the
     * final else.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the owner as Any, and the branch for kind casts it back to the concrete type. While
     * the observer is registered, it keeps a strong reference to that screen.
     */
    @JvmField
    val target: Any

    /**
     * Kotlin picks the overload from the argument's compile-time type. If one of the listed
     * activities also extends BaseActivity, passing it through a BaseActivity<*> reference selects
     * this constructor and kind 0, not its own constructor.
     */
    constructor(owner: BaseActivity<*>) {
        kind = 0
        target = owner
    }

    constructor(owner: PollsFragment) {
        kind = 28
        target = owner
    }

    constructor(owner: StandSearchFragment) {
        kind = 27
        target = owner
    }

    constructor(owner: MessageListActivity) {
        kind = 2
        target = owner
    }

    constructor(owner: EventListActivity) {
        kind = 3
        target = owner
    }

    constructor(owner: LeadearboardPointsRewardActivity) {
        kind = 4
        target = owner
    }

    constructor(owner: SetPasswordActivity) {
        kind = 5
        target = owner
    }

    constructor(owner: ProfileActivity) {
        kind = 6
        target = owner
    }

    constructor(owner: ProfileSectionsActivity) {
        kind = 7
        target = owner
    }

    constructor(owner: ScanLeadActivity) {
        kind = 8
        target = owner
    }

    constructor(owner: SignUpActivity) {
        kind = 9
        target = owner
    }

    constructor(owner: SplashScreenActivity) {
        kind = 10
        target = owner
    }

    constructor(owner: SurveyQuestionActivity) {
        kind = 11
        target = owner
    }

    constructor(owner: NoteDialogFragment) {
        kind = 12
        target = owner
    }

    constructor(owner: OtherActionFragment) {
        kind = 13
        target = owner
    }

    constructor(owner: HostFragment) {
        kind = 14
        target = owner
    }

    constructor(owner: ContestLikesBottomSheetFragment) {
        kind = 15
        target = owner
    }

    constructor(owner: ContestDialogHelper) {
        kind = 16
        target = owner
    }

    constructor(owner: InfoSheetFragment) {
        kind = 17
        target = owner
    }

    constructor(owner: AttendeeDetailDialog) {
        kind = 18
        target = owner
    }

    constructor(owner: ScheduleMeetingSheet) {
        kind = 19
        target = owner
    }

    constructor(owner: SessionDetailSheet) {
        kind = 20
        target = owner
    }

    constructor(owner: AddNoteSheetFragment) {
        kind = 21
        target = owner
    }

    constructor(owner: NavigationFragment) {
        kind = 22
        target = owner
    }

    constructor(owner: PeopleListFragment) {
        kind = 23
        target = owner
    }

    constructor(owner: ListingFragment) {
        kind = 24
        target = owner
    }

    constructor(owner: ResultsFragment) {
        kind = 25
        target = owner
    }

    constructor(owner: LiveRoomsFragment) {
        kind = 26
        target = owner
    }

    /**
     * No branch in onChanged names 29. A ResultTarget owner is therefore handled by the final
     * else, which is why that branch casts target to ResultTarget.
     */
    constructor(owner: ResultTarget) {
        kind = 29
        target = owner
    }

    /**
     * Uses kind 1, so emissions go to the branch that maps an Error to the single string passed to
     * onMuxError.
     */
    constructor(owner: MuxErrorCallBack) {
        kind = 1
        target = owner
    }

    /**
     * Runs on every emission, including null for streams whose branch casts to a nullable type.
     * Branches that cast to a non-null type, such as CommonResponse<*> or AttendeeResponse,
     * require a non-null value.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 hides the loader and clears the stored room state: joined flag false,
                // room id and channel id empty. This happens on every emission, including a null
                // response, and the log line is printed only for a non-null response.
                val activity = target as BaseActivity<*>
                val response = value as CommonResponse<*>?
                activity.getLoaderBinding().loader.hide()
                // Each of the three writes fetches the AppPreferences instance again and asserts
                // it non-null with !!. The activity's application context is passed to getInstance
                // each time.
                AppPreferences.getInstance(activity.applicationContext)!!.putBoolean("isUserJoinedInRoom", false)
                AppPreferences.getInstance(activity.applicationContext)!!.putString("roomId", "")
                AppPreferences.getInstance(activity.applicationContext)!!.putString("roomChannelId", "")
                if (response != null) println("Leave room hit")
            }

            1 -> {
                val callBack = target as MuxErrorCallBack
                // Only an error whose code is exactly "412" passes that code on. Any other code,
                // or a null error, calls onMuxError with an empty string, so the callback only
                // ever receives "412" or "". For example, code "500" yields "".
                val error = value as Error?
                if (error != null) {
                    if (error.code == "412") {
                        // The comparison above already proved code equals "412", so the elvis
                        // fallback never applies here.
                        val code = error.code
                        callBack.onMuxError(code ?: "")
                    } else {
                        callBack.onMuxError("")
                    }
                } else {
                    callBack.onMuxError("")
                }
            }

            2 -> {
                // Kind 2 ignores the emitted value entirely. Any emission, including null,
                // refreshes the messages first and then the header.
                val activity = target as MessageListActivity
                activity.refreshMessages()
                activity.refreshHeader()
            }

            3 -> {
                val activity = target as EventListActivity
                // Kind 3 casts to a non-null Error, so a null emission makes the cast throw. The
                // text joins the ERROR_CODE string, the code, " : " and the SOMETHING_WENT_WRONG
                // string. For example, code "500" gives ERROR_CODE text + "500 : " + generic text.
                val error = value as Error
                val msg = activity.getString(R.string.ERROR_CODE) + error.code + " : " + activity.getString(R.string.SOMETHING_WENT_WRONG)
                SnackbarHelper.showSnackbar(activity, msg, activity.window.decorView as ViewGroup, 3000, true, false)
            }

            4 -> {
                val activity = target as LeadearboardPointsRewardActivity
                // Kind 4 ignores null emissions. A non-null error goes to showApiError with an
                // empty fallback text.
                val error = value as Error?
                if (error != null) SnackbarHelper.showApiError(activity, error, "", false)
            }

            5 -> {
                val activity = target as SetPasswordActivity
                // Kind 5 shows the built error text only for a non-null error. showLoading(false)
                // runs in both cases, so a null emission still ends the loading state.
                val error = value as Error?
                if (error != null) {
                    val msg = activity.getString(R.string.ERROR_CODE) + error.code + " : " + activity.getString(R.string.SOMETHING_WENT_WRONG)
                    SnackbarHelper.showSnackbar(activity, msg, activity.window.decorView as ViewGroup, 3000)
                }
                activity.showLoading(false)
            }

            6 -> {
                // Kind 6 only touches preferences when there is no error and the success data is a
                // non-null ProfileSettingResponse. Otherwise the stored social-links flag keeps
                // whatever value it had before.
                val activity = target as ProfileActivity
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    val successData = response.success?.data as ProfileSettingResponse?
                    if (successData != null) {
                        val fields = successData.userProfileFields
                        // Becomes true for the first field that is shown (isShow equals YES,
                        // ignoring case) and has fieldTypeId "7"; the loop stops there. The inner
                        // test re-reads the same element, so both conditions are needed. For
                        // example, [{YES,"3"},{yes,"7"}] sets true at index 1.
                        var isShowLinks = false
                        if (!fields.isNullOrEmpty()) {
                            for (index in fields.indices) {
                                val item = fields[index]
                                if (item?.isShow.equals(OnBoardingActivity.valueMatch.YES.toString(), ignoreCase = true)) {
                                    val field = fields[index]
                                    if (field?.isShow.equals(OnBoardingActivity.valueMatch.YES.toString(), ignoreCase = true) &&
                                        field?.fieldTypeId.equals("7")) {
                                        isShowLinks = true
                                        break
                                    }
                                }
                            }
                        }
                        // The singleton may not exist yet when this runs. It is created and bound
                        // to the prefs file named from app_name and Store.preferenceSuffix before the
                        // write below. The same pattern is repeated in later branches.
                        if (AppPreferences.instance == null) {
                            AppPreferences.instance = AppPreferences()
                            val pref = AppPreferences.instance
                            if (pref != null) {
                                val nameRes = activity.getString(io.agora.rtc.R.string.app_name)
                                pref.preferences = activity.getSharedPreferences("TORRITRA_APP_${nameRes}_${Store.preferenceSuffix}", Context.MODE_PRIVATE)
                            }
                        }
                        // Written even when no field matched or the list was empty. In that case
                        // the flag is explicitly reset to false rather than left unchanged.
                        AppPreferences.instance?.putBoolean("IS_SHOW_SOCIAL_LINKS_TAB", isShowLinks)
                    }
                }
            }

            7 -> {
                val activity = target as ProfileSectionsActivity
                val error = value as Error?
                if (error != null) SnackbarHelper.showError(activity, error, "")
            }

            8 -> {
                val activity = target as ScanLeadActivity
                val error = value as Error?
                if (error != null) {
                    activity.hideLoading()
                    SnackbarHelper.showError(activity, error, "")
                }
            }

            9 -> {
                val activity = target as SignUpActivity
                val error = value as Error?
                if (error != null) {
                    val msg = activity.getString(R.string.ERROR_CODE) + error.code + " : " + activity.getString(R.string.SOMETHING_WENT_WRONG)
                    SnackbarHelper.showSnackbar(activity, msg, activity.window.decorView as ViewGroup, 3000)
                }
                activity.resetState()
                activity.showLoading(false)
            }

            10 -> {
                // Kind 10 processes the event state response. In order, it resolves the default
                // time zone, fills in missing language settings, stores the industry and interest
                // labels, and then, only when an access token is present, stores the login and
                // branding flags and the theme and calls navigateNext.
                val activity = target as SplashScreenActivity
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    // With no error, the success data is asserted to be a non-null
                    // StateCallResponse.
                    val stateResponse = (response.success?.data as StateCallResponse?)!!
                    // DefaultTimeZoneName ends up as the user's saved TimeZoneName if there is
                    // one, otherwise the event's time zone name, otherwise the device zone id from
                    // DateTimeHelper. All of these are keyed by the current event id.
                    val name = ThemePreferences.getInstance(activity)?.getString("TimeZoneName_" + ApiEnvironment.getEventId(), "")
                    if (name.isNullOrEmpty()) {
                        val timeZoneName = stateResponse.eventSettings?.timezone?.name
                        if (!timeZoneName.isNullOrEmpty()) {
                            ThemePreferences.getInstance(activity)?.putString("DefaultTimeZoneName_" + ApiEnvironment.getEventId(), stateResponse.eventSettings?.timezone?.name)
                        } else {
                            ThemePreferences.getInstance(activity)?.putString("DefaultTimeZoneName_" + ApiEnvironment.getEventId(), DateTimeHelper.getTimeZone(activity.applicationContext).id)
                        }
                    } else {
                        ThemePreferences.getInstance(activity)?.putString("DefaultTimeZoneName_" + ApiEnvironment.getEventId(), ThemePreferences.getInstance(activity)?.getString("TimeZoneName_" + ApiEnvironment.getEventId(), ""))
                    }
                    // The language keys are recomputed only when at least one of the three stored
                    // values is empty. All three are then overwritten from the base language, so a
                    // partly filled set is replaced as a whole.
                    val langs = stateResponse.supportedLanguages
                    if (!langs.isNullOrEmpty()) {
                        val shortCode = ThemePreferences.getInstance(activity)?.getString("APP_LANGUAGE_SHORT_CODE_${ApiEnvironment.getEventId()}", "") ?: ""
                        val langId = ThemePreferences.getInstance(activity)?.getString("AppLanguageId_${ApiEnvironment.getEventId()}", "") ?: ""
                        val nativeName = ThemePreferences.getInstance(activity)?.getString("AppLanguage_${ApiEnvironment.getEventId()}", "") ?: ""
                        if (shortCode.isNullOrEmpty() || langId.isNullOrEmpty() || nativeName.isNullOrEmpty()) {
                            // takeIf { false } always yields null, so baseLang starts as null but
                            // with the list's element type. Only the loop below sets it, to the
                            // first language with isBase == 1. If no language has that flag, none
                            // of the three keys is written.
                            var baseLang = langs.firstOrNull()?.takeIf { false }
                            for (language in langs) { if (language.isBase == 1) { baseLang = language; break } }
                            if (!baseLang?.shortCode.isNullOrEmpty()) {
                                // Creates the ThemePreferences singleton when it is missing. It is
                                // bound to the private prefs file named from the theme string
                                // resource and Store.preferenceSuffix. The same guard is repeated
                                // before each write below.
                                if (ThemePreferences.instance == null) { ThemePreferences.instance = ThemePreferences(); ThemePreferences.instance?.preferences = activity.getSharedPreferences("TORRITRA_APP_${activity.getString(R.string.TORRITRA_THEME)}_${Store.preferenceSuffix}", Context.MODE_PRIVATE) }
                                ThemePreferences.instance?.putString("APP_LANGUAGE_SHORT_CODE_${ApiEnvironment.getEventId()}", baseLang?.shortCode)
                            }
                            if (!baseLang?.id.isNullOrEmpty()) {
                                if (ThemePreferences.instance == null) { ThemePreferences.instance = ThemePreferences(); ThemePreferences.instance?.preferences = activity.getSharedPreferences("TORRITRA_APP_${activity.getString(R.string.TORRITRA_THEME)}_${Store.preferenceSuffix}", Context.MODE_PRIVATE) }
                                ThemePreferences.instance?.putString("AppLanguageId_${ApiEnvironment.getEventId()}", baseLang?.id)
                            }
                            if (!baseLang?.nativeName.isNullOrEmpty()) {
                                if (ThemePreferences.instance == null) { ThemePreferences.instance = ThemePreferences(); ThemePreferences.instance?.preferences = activity.getSharedPreferences("TORRITRA_APP_${activity.getString(R.string.TORRITRA_THEME)}_${Store.preferenceSuffix}", Context.MODE_PRIVATE) }
                                ThemePreferences.instance?.putString("AppLanguage_${ApiEnvironment.getEventId()}", baseLang?.nativeName)
                            }
                        }
                    }
                    // Each feature is tested separately for "industry" and "interest" in its type,
                    // ignoring case. One type can match both, and a later active feature
                    // overwrites a label written by an earlier one. The type is asserted non-null
                    // through the !! on the contains result.
                    val features = stateResponse.features
                    if (!features.isNullOrEmpty()) {
                        for (index in features.indices) {
                            val isIndustry = features[index]?.type?.contains("industry", true)
                            if (isIndustry!!) {
                                if (features[index]?.isActive.equals("YES", ignoreCase = true)) {
                                    if (AppPreferences.instance == null) { AppPreferences.instance = AppPreferences(); AppPreferences.instance?.preferences = activity.getSharedPreferences("TORRITRA_APP_${activity.getString(io.agora.rtc.R.string.app_name)}_${Store.preferenceSuffix}", Context.MODE_PRIVATE) }
                                    // Stores the feature name with toString(). A null name is
                                    // therefore stored as the text "null", not skipped.
                                    AppPreferences.instance?.putString("INDUSTRY_LABEL", features[index]?.name.toString())
                                }
                            }
                            val isInterest = features[index]?.type?.contains("interest", true)
                            if (isInterest!!) {
                                if (features[index]?.isActive.equals("YES", ignoreCase = true)) {
                                    if (AppPreferences.instance == null) { AppPreferences.instance = AppPreferences(); AppPreferences.instance?.preferences = activity.getSharedPreferences("TORRITRA_APP_${activity.getString(io.agora.rtc.R.string.app_name)}_${Store.preferenceSuffix}", Context.MODE_PRIVATE) }
                                    AppPreferences.instance?.putString("INTEREST_LABEL", features[index]?.name.toString())
                                }
                            }
                        }
                    }
                    if (stateResponse.accessToken != null) {
                        // Keeps an existing token: the response token is written only when the
                        // stored AccessToken is empty. A later state response with a different
                        // token does not replace it.
                        val savedToken = AppPreferences.getInstance(activity)?.getString("AccessToken", "")
                        if (savedToken!!.isEmpty()) {
                            AppPreferences.getInstance(activity)!!.putString("AccessToken", stateResponse.accessToken)
                        }
                        // RESTRICT_LOGIN needs isOtpLogin to be exactly "YES", which is
                        // case-sensitive unlike the feature checks above. Branding defaults to on
                        // when isPoweredBy is missing, and the navigation logo defaults to off.
                        AppPreferences.getInstance(activity)?.putBoolean("RESTRICT_LOGIN", stateResponse.isOtpLogin == "YES")
                        AppPreferences.getInstance(activity)?.putBoolean("IS_TORRITRA_BRANDING_ON", (stateResponse.eventSettings?.isPoweredBy ?: 1) == 1)
                        AppPreferences.getInstance(activity)?.putBoolean("ENABLE_EVENT_LOGO_IN_NAV", (stateResponse.eventSettings?.enableEventLogoInNavigation ?: 0) == 1)
                        if ((stateResponse.eventData?.size ?: 0) > 0) {
                            // The logo is used only when exactly one item with a file is placed at position "1".
                            val logoItem = stateResponse.eventData?.singleOrNull { item ->
                                !item?.imgFileName.isNullOrEmpty() && (item?.position ?: "") == "1"
                            }
                            // singleOrNull returns null for zero matches and also for two or more.
                            // In both cases EVENT_LOGO_IN_NAV is stored as an empty string.
                            val imageFile = logoItem?.imgFileName ?: ""
                            if (AppPreferences.instance == null) { AppPreferences.instance = AppPreferences(); AppPreferences.instance?.preferences = activity.getSharedPreferences("TORRITRA_APP_${activity.getString(io.agora.rtc.R.string.app_name)}_${Store.preferenceSuffix}", Context.MODE_PRIVATE) }
                            AppPreferences.instance?.putString("EVENT_LOGO_IN_NAV", imageFile)
                        } else {
                            AppPreferences.getInstance(activity)?.putString("EVENT_LOGO_IN_NAV", "")
                        }
                        AppPreferences.getInstance(activity)?.putString("EVENT_TYPE", stateResponse.eventType)
                        if (stateResponse.isWebappMultiskinSupport != null) {
                            // Written only when the response carries a value, so an absent field
                            // leaves the earlier stored value in place.
                            AppPreferences.getInstance(activity)!!.putString("IS_WEBAPP_MULTISKIN_SUPPORT", stateResponse.isWebappMultiskinSupport)
                        }
                        // previewData is a JSON string that Gson parses into a LinkedTreeMap. It
                        // must contain the seven color objects and a backgroundType string,
                        // because each entry is cast to a non-null type. Each color object
                        // supplies a "type" and a "color1" value.
                        if (!stateResponse.previewData.isNullOrEmpty()) {
                            val previewData = stateResponse.previewData
                            // The empty map is replaced straight away by the parsed result; it
                            // only gives the variable its declared type.
                            var dataObject: LinkedTreeMap<*, *> = LinkedTreeMap<String, Any>()
                            dataObject = Gson().fromJson(previewData, LinkedTreeMap::class.java)
                            val primaryColor = dataObject["primaryColor"] as LinkedTreeMap<*, *>
                            val secondaryColor = dataObject["secondaryColor"] as LinkedTreeMap<*, *>
                            val accentColor = dataObject["accentColor"] as LinkedTreeMap<*, *>
                            val headbarColor = dataObject["headbarColor"] as LinkedTreeMap<*, *>
                            val navbarColor = dataObject["navbarColor"] as LinkedTreeMap<*, *>
                            val fontColor = dataObject["fontColor"] as LinkedTreeMap<*, *>
                            val secondaryFontColor = dataObject["secondaryFontColor"] as LinkedTreeMap<*, *>
                            val backgroundType = dataObject["backgroundType"] as String
                            // mainBackgroundColor is read only when backgroundType is "COLOR". For
                            // any other background type, bgColor stays null and the main
                            // background falls back to the primary color.
                            val bgColor = if (backgroundType != "COLOR") null else dataObject["mainBackgroundColor"] as LinkedTreeMap<*, *>
                            if (ThemePreferences.instance == null) {
                                ThemePreferences.instance = ThemePreferences()
                                ThemePreferences.instance?.preferences = activity.getSharedPreferences("TORRITRA_APP_${activity.getString(R.string.TORRITRA_THEME)}_${Store.preferenceSuffix}", Context.MODE_PRIVATE)
                            }
                            val themePrefs = ThemePreferences.instance
                            if (themePrefs != null) {
                                themePrefs.putString("PrimaryColorType", primaryColor["type"].toString())
                                themePrefs.putString("PrimaryColorColor1", primaryColor["color1"].toString())
                                themePrefs.putString("SecondaryColorType", secondaryColor["type"].toString())
                                themePrefs.putString("SecondaryColorColor1", secondaryColor["color1"].toString())
                                themePrefs.putString("AccentColorType", accentColor["type"].toString())
                                themePrefs.putString("AccentColorColor1", accentColor["color1"].toString())
                                themePrefs.putString("HeadBarColorType", headbarColor["type"].toString())
                                themePrefs.putString("HeadBarColorColor1", headbarColor["color1"].toString())
                                themePrefs.putString("NavBarColorType", navbarColor["type"].toString())
                                themePrefs.putString("NavBarColorColor1", navbarColor["color1"].toString())
                                themePrefs.putString("FontColorType", fontColor["type"].toString())
                                themePrefs.putString("FontColorColor1", fontColor["color1"].toString())
                                themePrefs.putString("SecondaryFontColorType", secondaryFontColor["type"].toString())
                                themePrefs.putString("SecondaryFontColorColor1", secondaryFontColor["color1"].toString())
                                if (backgroundType == "COLOR" && bgColor != null) {
                                    themePrefs.putString("MainBackgroundColorType", bgColor["type"].toString())
                                }
                                val primaryColor1 = primaryColor["color1"].toString()
                                // Example: with backgroundType "IMAGE", color1 is the primary
                                // color1. With "COLOR" and an empty color1, the primary color1 is
                                // used as well. MainBackgroundColorType is written only in the
                                // COLOR case.
                                val color1 = if (bgColor != null) bgColor["color1"].toString() else primaryColor1
                                themePrefs.putString("MainBackgroundColorColor1", if (color1.isEmpty()) primaryColor1 else color1)
                                themePrefs.putString("BACKGROUND_TYPE", backgroundType)
                                // Joins "#", the two-digit alpha that ColorAlpha.hexForPercent
                                // returns for 70, and the primary color with its "#" removed. For
                                // example, primary "#1A2B3C" becomes "#" + alpha + "1A2B3C".
                                themePrefs.putString("CARD_BACKGROUND_COLOR", "#" + ColorAlpha.hexForPercent(70) + primaryColor1.replace("#", ""))
                            }
                            // Both branches call navigateNext. When preview data exists, the theme
                            // keys are written before navigating, so the next screen can read
                            // them.
                            activity.navigateNext()
                        } else {
                            activity.navigateNext()
                        }
                        // Runs after navigateNext returns, so this flag is written after
                        // navigation has been requested, not before.
                        AppPreferences.getInstance(activity)?.putBoolean("IS_SINGLE_DEVICE_LOGIN_ENABLED", stateResponse.eventSettings?.isSingleDeviceLogin == 1)
                    }
                } else {
                    // An error response must carry a message, since the message is asserted
                    // non-null before it is shown.
                    val message = response.error?.message!!
                    SnackbarHelper.showSnackbar(activity, message, activity.window.decorView as ViewGroup, 3000)
                }
            }

            11 -> {
                // Kind 11 fills the survey from a successful response. Questions are appended to
                // questionList without clearing it first, so another emission adds the same
                // questions again. totalQuestions is then set to the list size.
                val activity = target as SurveyQuestionActivity
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    val data = response.success?.data as SurveyQuestionResponse?
                    if ((response.success?.data as SurveyQuestionResponse?) != null) {
                        (activity.binding as SurveyQuestionBinding).rvQuestions.hideShimmerAdapter()
                    }
                    if (data != null) {
                        val questions = (response.success?.data as SurveyQuestionResponse?)?.list
                        activity.questionList.addAll(questions ?: ArrayList())
                        val tv = (activity.binding as SurveyQuestionBinding).tvSurveyName
                        tv.text = (response.success?.data as SurveyQuestionResponse?)?.surveyDetails?.surveyName
                        activity.totalQuestions = activity.questionList.size
                        // Next replaces Submit only when there is more than one question. With a
                        // single question, the buttons keep whatever visibility they already had.
                        if (activity.totalQuestions > 1) {
                            (activity.binding as SurveyQuestionBinding).btnNext.visibility = View.VISIBLE
                            (activity.binding as SurveyQuestionBinding).btnSubmit.visibility = View.GONE
                        }
                        activity.updateProgress()
                        // Reads the first question, so a successful response with an empty list
                        // fails here. If the first question has answers, the survey resumes.
                        // Otherwise questionList[currentIndex - 1] is shown, so currentIndex is
                        // used as a 1-based position.
                        if (activity.questionList[0].answerDetails != null) {
                            // Resume at the first unanswered question.
                            for (item in activity.questionList) {
                                if (item.answerDetails == null) {
                                    activity.visibleQuestions.add(item)
                                    (activity.binding as SurveyQuestionBinding).btnPrevious.visibility = View.VISIBLE
                                    break
                                }
                                // Counts the answered questions that come before the first
                                // unanswered one. Starting at 1, with q1 and q2 answered, the loop
                                // stops at q3 with currentIndex 3, which is q3's 1-based position.
                                activity.currentIndex++
                            }
                        } else {
                            activity.visibleQuestions.add(activity.questionList[activity.currentIndex - 1])
                        }
                        // Submit takes over when the visible question is the last one. For
                        // example, resuming at question 3 of 3 gives 3 == 3, and a single-question
                        // survey starting at 1 matches at once.
                        if (activity.currentIndex == activity.totalQuestions) {
                            (activity.binding as SurveyQuestionBinding).btnNext.visibility = View.GONE
                            (activity.binding as SurveyQuestionBinding).btnSubmit.visibility = View.VISIBLE
                        }
                        // The adapter is built once, with the visibleQuestions list and the
                        // starting index. Later emissions only call notifyDataSetChanged, because
                        // the adapter keeps a reference to the same list.
                        val adapter = activity.questionAdapter
                        if (adapter == null) {
                            activity.questionAdapter = SurveyQuestionAdapter(activity.visibleQuestions, activity, activity.currentIndex, activity.surveyId, activity.getSurveyMode())
                            (activity.binding as SurveyQuestionBinding).rvQuestions.adapter = activity.questionAdapter
                        } else {
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    SnackbarHelper.showError(activity, response.error, response.error?.message.toString())
                }
            }

            12 -> {
                // Kind 12 always calls showError, even for a null emission. It passes the error
                // and its message, or an empty string when either is null.
                val fragment = target as NoteDialogFragment
                val error = value as Error?
                SnackbarHelper.showError(fragment.requireActivity(), error, error?.message ?: "")
            }

            13 -> {
                // Kind 13 expects a non-null response. It shows the success message, or an empty
                // string, on the bottom sheet dialog's own window, then hides the progress view.
                val fragment = target as OtherActionFragment
                val response = value as CommonResponse<*>
                val activity = fragment.requireActivity()
                val message = response.success?.message ?: ""
                val decorView = fragment.getBottomSheetDialog().window?.decorView
                SnackbarHelper.showSnackbar(activity, message, decorView as ViewGroup, 3000)
                SnackbarHelper.setProgressVisible(fragment.requireContext(), fragment.layoutBottomSheetBinding.progressView, false)
                // After one second, posts n0_2 built with the fragment on the main thread. This
                // leaves the snackbar visible for that second first.
                Handler(Looper.getMainLooper()).postDelayed(n0_2(fragment), 1000L)
            }

            14 -> {
                val fragment = target as HostFragment
                val response = value as CommonResponse<*>?
                val plainBinding = fragment.layoutBottomSheetBinding
                // Kind 14 stops the save button's loading state for any emission, including null.
                // Only a non-null response triggers the rest.
                fragment.setButtonLoading(plainBinding.btnSave, false)
                if (response != null) {
                    // The cover image reported to the listener comes from the fragment's own
                    // coverFileName and coverImageUrl, not from the response. The listener is
                    // optional and may be skipped.
                    fragment.coverImageListener?.onCoverImageChanged(CoverImage(
                        fileName = fragment.coverFileName,
                        coverImage = fragment.coverImageUrl
                    ))
                    val activity = fragment.requireActivity()
                    val msg = fragment.getString(R.string.UPDATED_SUCCESSFULY_MSG)
                    // The toast is skipped when the success string resource resolves to an empty
                    // string.
                    if (msg.isNotEmpty()) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                }
            }

            15 -> {
                val fragment = target as ContestLikesBottomSheetFragment
                val response = value as CommonResponse<*>
                // Kind 15 clears isLoading before anything else, so an error response also ends
                // loading.
                fragment.isLoading = false
                if (response.error == null) {
                    val likesResponse = response.success?.data as LikesResponse?
                    if (likesResponse != null) {
                        fragment.totalPages = likesResponse.totalPages ?: 0
                        if (fragment.likesAdapter == null) {
                            // The first successful page decides the sheet's fate: no likes
                            // dismisses the sheet, and otherwise it builds the adapter. likesList
                            // then refers to the response's own list, and the placeholder
                            // ArrayList is discarded.
                            fragment.likesList = ArrayList()
                            val likesList = likesResponse.likesList
                            fragment.likesList = likesList
                            if (likesList.isNullOrEmpty()) {
                                fragment.getBottomSheetDialog().dismiss()
                            } else {
                                val adapter = LikesAdapter(fragment.requireActivity(), fragment.requireContext(), fragment, fragment.navigateCallResponse)
                                fragment.likesAdapter = adapter
                                fragment.layoutBottomSheetBinding.rvLikes.adapter = adapter
                                fragment.likesAdapter?.setLikes(fragment.likesList ?: ArrayList())
                            }
                        } else {
                            // Once the adapter exists, each further response replaces the list
                            // contents instead of appending to them. The list is cleared, refilled
                            // from the response, handed to the adapter and redrawn.
                            fragment.likesList?.clear()
                            fragment.likesList?.addAll(likesResponse.likesList ?: emptyList())
                            fragment.likesAdapter?.setLikes(fragment.likesList ?: ArrayList())
                            fragment.likesAdapter?.notifyDataSetChanged()
                        }
                        // Paging stops when currentPage has reached totalPages. For example,
                        // currentPage 2 with totalPages 2 clears hasMoreData. A missing totalPages
                        // becomes 0, which stops paging at once.
                        if (fragment.currentPage >= fragment.totalPages) fragment.hasMoreData = false
                    }
                } else {
                    SnackbarHelper.showError(fragment.requireActivity(), response.error, response.error?.message ?: "")
                }
            }

            16 -> {
                val helper = target as ContestDialogHelper
                // Kind 16 reads the success data as a list of strings. Each string becomes an
                // unselected Tags entry, and every non-empty response builds a new TagsAdapter
                // that replaces the previous one on rvTags.
                val response = value as CommonArrayResponse<*>
                if (response.error == null) {
                    if (response.success?.data != null) {
                        val success = response.success!!
                        val data = success.data
                        if (!data.isNullOrEmpty()) {
                            val listData = data as ArrayList<String>
                            val tagsList = ArrayList<Tags>()
                            for (i in 0 until listData.size) {
                                val tag = Tags()
                                tag.title = listData[i]
                                tag.selected = false
                                tagsList.add(tag)
                            }
                            val adapter = TagsAdapter(helper.contextToPass, tagsList, DefaultTagListener)
                            helper.tagsAdapter = adapter
                            helper.layoutBottomSheetBinding.rvTags.adapter = adapter
                            helper.tagsAdapter?.notifyDataSetChanged()
                        }
                    }
                } else {
                    // Errors go to showError with the helper's host activity and an empty fallback
                    // text. An empty or missing data list changes nothing.
                    SnackbarHelper.showError(helper.getHostActivity(), response.error, "")
                }
            }

            17 -> {
                val fragment = target as InfoSheetFragment
                // Kind 17 ignores null emissions and shows a non-null error through showApiError
                // on the host activity.
                val error = value as Error?
                if (error != null) SnackbarHelper.showApiError(fragment.requireActivity(), error, "", false)
            }

            18 -> {
                val dialog = target as AttendeeDetailDialog
                // Kind 18 fills the attendee sheet. With no error, the data is asserted to be a
                // non-null PeopleDetailResponse. The AppPreferences singleton is created here if
                // needed.
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    val peopleDetailResponse = (response.success?.data as PeopleDetailResponse?)!!
                    val context = dialog.requireContext()
                    if (AppPreferences.instance == null) {
                        AppPreferences.instance = AppPreferences()
                        AppPreferences.instance?.preferences = context.getSharedPreferences("TORRITRA_APP_${context.getString(io.agora.rtc.R.string.app_name)}_${Store.preferenceSuffix}", Context.MODE_PRIVATE)
                    }
                    AppPreferences.instance?.getString("LoggedInUSerMongoId", "")
                    var attendeeName = ""
                    if (!peopleDetailResponse.userInfo?.firstName.isNullOrEmpty() && (peopleDetailResponse.userInfo?.firstName?.length ?: 0) > 0) {
                        attendeeName = peopleDetailResponse.userInfo?.firstName ?: ""
                    }
                    if (!peopleDetailResponse.userInfo?.lastName.isNullOrEmpty() && (peopleDetailResponse.userInfo?.lastName?.length ?: 0) > 0) {
                        // Adds a space and the last name after whatever name is already there. For
                        // example, "Ana" plus "Lee" gives "Ana Lee", and a last name alone gives "
                        // Lee".
                        attendeeName = "$attendeeName " + (peopleDetailResponse.userInfo?.lastName ?: "")
                    }
                    dialog.layoutBottomSheetBinding.tvName.text = attendeeName
                    val designation = if (!peopleDetailResponse.userInfo?.designation.isNullOrEmpty()) peopleDetailResponse.userInfo?.designation.toString() else ""
                    val organisation = if (!peopleDetailResponse.userInfo?.organisationName.isNullOrEmpty()) peopleDetailResponse.userInfo?.organisationName.toString() else ""
                    // Uses designation, the AT string and organisation when both are present, then
                    // trims the result. Otherwise it uses whichever one is present, or an empty
                    // string. For example, "Manager" and "Acme" give "Manager <AT> Acme".
                    when {
                        designation.isNotEmpty() && organisation.isNotEmpty() -> {
                            dialog.layoutBottomSheetBinding.tvDesignation.text = "$designation ${dialog.hostContext?.resources?.getString(R.string.AT)} $organisation".trim()
                        }
                        organisation.isNotEmpty() -> dialog.layoutBottomSheetBinding.tvDesignation.text = organisation
                        designation.isNotEmpty() -> dialog.layoutBottomSheetBinding.tvDesignation.text = designation
                        else -> dialog.layoutBottomSheetBinding.tvDesignation.text = ""
                    }
                    peopleDetailResponse.userInfo?.firstName
                    println("Profile pic => " + Store.imageBaseUrl + "profile/" + peopleDetailResponse.userInfo?.profilePictures?.thumb)
                    // The profile image URL is imageBaseUrl + "profile/" + the thumbnail name. The
                    // last argument is getInitials of the first name.
                    SnackbarHelper.loadImage(
                        dialog.requireContext(),
                        dialog.layoutBottomSheetBinding.imgProfile,
                        null,
                        Store.imageBaseUrl + "profile/" + peopleDetailResponse.userInfo?.profilePictures?.thumb,
                        SnackbarHelper.getInitials(peopleDetailResponse.userInfo?.firstName.toString())
                    )
                    // The cover URL is built from the "cover_image/default/" path and the user's
                    // coverImage. The fixed defaultCover URL is passed as the last argument.
                    val defaultCover = Store.imageBaseUrl + "comm_v2/images/cover/user_cover.png"
                    SnackbarHelper.loadImage(
                        dialog.requireContext(),
                        dialog.layoutBottomSheetBinding.imgProfileBg,
                        null,
                        Store.imageBaseUrl + "cover_image/default/" + peopleDetailResponse.userInfo?.coverImage,
                        defaultCover
                    )
                } else {
                    // On error, a generic string is shown instead of the server message. It
                    // appears on the bottomSheet window's decor view, so it sits above the sheet.
                    val activity = dialog.requireActivity()
                    val message = dialog.getString(R.string.SOMETHING_WENT_WRONG)
                    SnackbarHelper.showSnackbar(
                        activity,
                        message,
                        dialog.bottomSheet.window?.decorView as ViewGroup,
                        3000
                    )
                }
            }

            19 -> {
                val sheet = target as ScheduleMeetingSheet
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    // Kind 19 maps the two flags, each defaulting to false when missing. Meeting
                    // is blocked only when neither flag is set. A missing location with permission
                    // to meet still shows the warning. With location present but no permission to
                    // meet, the meeting is allowed and the warning visibility is left as it was.
                    val checkLocationResponse = response.success?.data as CheckLocationResponse?
                    if (checkLocationResponse != null) {
                        val locationCheck = checkLocationResponse.isLocAvailable ?: false
                        val allowMeeting = checkLocationResponse.isMeetAllowWithoutLoc ?: false
                        when {
                            locationCheck && allowMeeting -> {
                                sheet.setMeetingBlocked(false)
                                sheet.layoutBottomSheetBinding.locationWarning.visibility = View.GONE
                            }
                            !locationCheck && allowMeeting -> {
                                sheet.setMeetingBlocked(false)
                                sheet.layoutBottomSheetBinding.locationWarning.visibility = View.VISIBLE
                            }
                            locationCheck && !allowMeeting -> {
                                sheet.setMeetingBlocked(false)
                            }
                            else -> {
                                sheet.setMeetingBlocked(true)
                                sheet.layoutBottomSheetBinding.locationWarning.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // A successful response without data is treated like the case where both
                        // flags are false: the meeting is blocked and the warning shown.
                        sheet.setMeetingBlocked(true)
                        sheet.layoutBottomSheetBinding.locationWarning.visibility = View.VISIBLE
                    }
                    // The content is revealed after any successful response. On error, nothing in
                    // the sheet changes.
                    sheet.layoutBottomSheetBinding.contentLayout.visibility = View.VISIBLE
                }
            }

            20 -> {
                val sheet = target as SessionDetailSheet
                // Kind 20 shows the error on the host activity first, then dismisses the sheet.
                val error = value as Error?
                if (error != null) SnackbarHelper.showApiError(sheet.requireActivity(), error, "", false)
                // Dismisses only while resumed. A null error (the sheet clears the stream before each
                // action) does nothing, as in the sheet's other error observers.
                if (error != null && sheet.isResumed) sheet.dismiss()
            }

            21 -> {
                val fragment = target as AddNoteSheetFragment
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    // Kind 21 closes the sheet on success. It shows the server message if there is
                    // one, and otherwise the NOTE_SAVED_SUCCESSFULLY string. The snackbar is
                    // placed on the host activity's window, not on the sheet being dismissed.
                    val message = response.success?.message
                    if (message.isNullOrEmpty()) {
                        // If the fragment has no activity, the string cannot be resolved. The
                        // response message is then used instead through toString.
                        var msg = fragment.activity?.resources?.getString(R.string.NOTE_SAVED_SUCCESSFULLY)
                        if (msg == null) msg = response.success?.message.toString()
                        fragment.dismiss()
                        SnackbarHelper.showSnackbar(fragment.getHostActivity(), msg, fragment.getHostActivity().window.decorView as ViewGroup, 3000)
                    } else {
                        val msg = response.success?.message.toString()
                        fragment.dismiss()
                        SnackbarHelper.showSnackbar(fragment.getHostActivity(), msg, fragment.getHostActivity().window.decorView as ViewGroup, 3000)
                    }
                } else {
                    // On error, the sheet stays open and the server message, or an empty string,
                    // is shown on the host activity's window.
                    SnackbarHelper.showSnackbar(
                        fragment.getHostActivity(),
                        response.error?.message ?: "",
                        fragment.getHostActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }

            22 -> {
                val fragment = target as NavigationFragment
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    // Kind 22 ignores error responses. A successful response must carry
                    // NavigateCallResponse data, which is asserted non-null and stored on the
                    // fragment.
                    val navData = response.success?.data as NavigateCallResponse?
                    fragment.navigateResponse = navData!!
                }
            }

            23 -> {
                val fragment = target as PeopleListFragment
                // Kind 23 pages from 0. The loader and progress layout are hidden for every
                // emission, including null.
                val response = value as AttendeeResponse?
                fragment.getLoaderBinding().loader.hide()
                fragment.binding.progressLayout.visibility = View.GONE
                if (response != null) {
                    if (!response.attendees.isEmpty() && response.attendees.size > 0) {
                        // Page 0 clears the list, shows the header and builds a new adapter. Later
                        // pages append and only notify. An empty page leaves attendeeList
                        // untouched, even on page 0.
                        if (fragment.currentPage == 0) {
                            fragment.attendeeList.clear()
                            fragment.binding.headerLayout.visibility = View.VISIBLE
                        }
                        fragment.attendeeList.addAll(response.attendees)
                        if (fragment.currentPage == 0) {
                            fragment.attendeeAdapter = AttendeeListFragment(
                                fragment.attendeeList,
                                fragment.requireActivity(),
                                fragment.requireContext(),
                                PeopleListFragment::class.java.simpleName,
                                PeopleClickListener(fragment),
                                fragment.redirectToChat
                            )
                            fragment.binding.rvPeople.adapter = fragment.attendeeAdapter
                        } else {
                            fragment.attendeeAdapter?.notifyDataSetChanged()
                        }
                    }
                    // totalPages is read only from the page 0 response. It starts at 0, so an
                    // exception while reading it leaves 0, and paging then treats page 0 as the
                    // last.
                    if (fragment.currentPage == 0) {
                        fragment.totalPages = 0
                        try {
                            response.totalPages
                            fragment.totalPages = response.totalPages
                        } catch (e: Exception) {}
                    }
                    // The last page is reached when totalPages is 0 or 1, or when it equals
                    // currentPage - 1. Otherwise currentPage advances by one. For example, with
                    // totalPages 2 the responses at pages 0, 1 and 2 advance the counter, and the
                    // response at page 3 marks the last page.
                    val isLastPage = fragment.totalPages == 0 || fragment.totalPages == 1 || fragment.totalPages == fragment.currentPage - 1
                    if (!isLastPage) fragment.currentPage = fragment.currentPage + 1
                    fragment.isLastPage = isLastPage
                }
                // The host's loading indicator is hidden only for MainActivity or
                // ViewAllNavigationActivity. The empty state depends on the whole accumulated
                // list, not just this page.
                val act = fragment.requireActivity()
                if (act is MainActivity) act.hideLoading() else if (act is ViewAllNavigationActivity) act.hideLoading()
                fragment.isLoading = false
                if (fragment.attendeeList.size > 0) {
                    fragment.binding.emptyLayout.visibility = View.GONE
                    fragment.binding.rvPeople.visibility = View.VISIBLE
                } else {
                    fragment.binding.emptyLayout.visibility = View.VISIBLE
                    fragment.binding.rvPeople.visibility = View.GONE
                }
            }

            24 -> {
                val fragment = target as ListingFragment
                // Kind 24 ignores null emissions and shows a non-null error through showApiError.
                val error = value as Error?
                if (error != null) SnackbarHelper.showApiError(fragment.requireActivity(), error, "", false)
            }

            25 -> {
                val fragment = target as ResultsFragment
                val response = value as CommonResponse<*>
                // Kind 25 pages from 1. Page 1 clears the speaker list and builds a new adapter;
                // later pages append and notify. An empty page 1 does not clear the list.
                fragment.binding?.progressLayout?.visibility = View.GONE
                if (response.error == null) {
                    val speakerResponse = response.success?.data as SpeakerResponse?
                    val speakers = speakerResponse?.speakers
                    if (speakers != null && !speakers.isEmpty()) {
                        if (fragment.currentPage == 1) fragment.speakerList.clear()
                        fragment.speakerList.addAll(speakers)
                        if (fragment.currentPage == 1) {
                            val adapter = SpeakersAdapter(
                                fragment.requireActivity(),
                                fragment.requireContext(),
                                fragment.speakerList,
                                emptyList(),
                                ResultsFragment::class.java.simpleName,
                                emptyList(),
                                SpeakerClickListener(fragment)
                            )
                            fragment.speakersAdapter = adapter
                            fragment.binding?.rvSpeakers?.adapter = adapter
                        } else {
                            fragment.speakersAdapter?.notifyDataSetChanged()
                        }
                    }
                    // totalPages is taken from the page 1 response and stays 0 when it is missing.
                    // A 0 marks page 1 as the last.
                    if (fragment.currentPage == 1) {
                        fragment.totalPages = 0
                        try {
                            val pages = speakerResponse?.totalPages
                            if (pages != null) fragment.totalPages = pages
                        } catch (e: Exception) {}
                    }
                    // Pages after 1 always keep the list visible. Page 1 shows the list only when
                    // speakers exist, and otherwise shows the people empty image with its title
                    // and description hidden. The filter views and the count are hidden in both
                    // cases.
                    val shouldShowList = (fragment.currentPage == 1 && !fragment.speakerList.isNullOrEmpty()) || fragment.currentPage != 1
                    if (shouldShowList) {
                        fragment.binding?.emptyLayout?.visibility = View.GONE
                        fragment.binding?.rvSpeakers?.visibility = View.VISIBLE
                        fragment.binding?.filterScroll?.visibility = View.GONE
                        fragment.binding?.filterLayout?.visibility = View.GONE
                        fragment.binding?.tvSpeakerCount?.visibility = View.GONE
                    } else {
                        fragment.binding?.emptyLayout?.visibility = View.VISIBLE
                        fragment.binding?.rvSpeakers?.visibility = View.GONE
                        fragment.binding?.filterScroll?.visibility = View.GONE
                        fragment.binding?.filterLayout?.visibility = View.GONE
                        fragment.binding?.tvSpeakerCount?.visibility = View.GONE
                        val emptyScreenBinding = fragment.binding?.emptyScreen
                        emptyScreenBinding?.ivEmpty?.let { iv ->
                            val ctx = fragment.requireContext()
                            iv.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_empty_people))
                        }
                        fragment.binding?.emptyScreen?.tvTitle?.visibility = View.GONE
                        fragment.binding?.emptyScreen?.tvDescription?.visibility = View.GONE
                        try { fragment.binding?.rvSpeakers?.hideShimmerAdapter() } catch (e: Exception) {}
                    }
                    // The last page is reached when totalPages is 0 or 1, or when it equals
                    // currentPage. For example, with totalPages 3 the responses at pages 1 and 2
                    // advance the counter, and the one at page 3 marks the last page.
                    val isLastPage = fragment.totalPages == 0 || fragment.totalPages == 1 || fragment.totalPages == fragment.currentPage
                    if (!isLastPage) fragment.currentPage = fragment.currentPage + 1
                    fragment.isLastPage = isLastPage
                    val act = fragment.requireActivity()
                    if (act is MainActivity) act.hideLoading() else if (act is ViewAllNavigationActivity) act.hideLoading()
                } else {
                    fragment.isLoading = false
                }
                fragment.isLoading = false
            }

            26 -> {
                val fragment = target as LiveRoomsFragment
                val error = value as Error?
                fragment.isLoading = false
                // Kind 26 clears isLoading for every emission. Only at page 0 is the shimmer
                // hidden, if the view is a ShimmerRecyclerView, and the list or the empty layout
                // is chosen from roomList size, whether or not there is an error.
                if (fragment.currentPage == 0) {
                    (fragment.binding.rvLiveRooms as? app.widget.ShimmerRecyclerView)?.hideShimmerAdapter()
                    if (fragment.roomList.size == 0) {
                        fragment.binding.rvLiveRooms.visibility = View.GONE
                        fragment.binding.emptyLayout.visibility = View.VISIBLE
                    } else {
                        fragment.binding.rvLiveRooms.visibility = View.VISIBLE
                        fragment.binding.emptyLayout.visibility = View.GONE
                    }
                }
                // The error snackbar appears only for a non-null error, so a null emission only
                // updates the loading and page 0 state above.
                if (error != null) {
                    println("Error Live room")
                    SnackbarHelper.showApiError(fragment.requireActivity(), error, "", false)
                }
            }

            27 -> {
                val fragment = target as StandSearchFragment
                // Kind 27 expects a non-null response and pages from 1. Page 1 clears the list
                // before checking the results, so an empty page 1 shows the no-result layout over
                // an empty list.
                val response = value as AttendeeResponse
                (fragment.binding.rvResults as? app.widget.ShimmerRecyclerView)?.hideShimmerAdapter()
                fragment.binding.noResultLayout.visibility = View.GONE
                fragment.binding.progressLayout.visibility = View.GONE
                if (fragment.currentPage == 1) fragment.attendeeList.clear()
                if (!response.attendees.isEmpty()) {
                    fragment.attendeeList.addAll(response.attendees)
                    if (fragment.currentPage == 1) {
                        fragment.attendeeAdapter = AttendeeListFragment(fragment.attendeeList, fragment.requireActivity(), fragment.requireContext(), StandSearchFragment::class.java.simpleName, AttendeeClickHandler())
                        fragment.binding.rvResults.adapter = fragment.attendeeAdapter
                    } else {
                        // Later pages reuse the adapter built by a non-empty page 1; it is
                        // asserted to exist.
                        fragment.attendeeAdapter!!.notifyDataSetChanged()
                    }
                    fragment.binding.resultsLayout.visibility = View.VISIBLE
                } else {
                    fragment.binding.noResultLayout.visibility = View.VISIBLE
                    val noResultViewBinding = fragment.binding.emptyScreen
                    val title = fragment.getString(R.string.NO_RESULT_FOUND)
                    val subtitle = fragment.getString(R.string.NO_RESULT_FOUND_DESCRIPTION)
                    noResultViewBinding.ivEmpty.setImageResource(R.drawable.ic_no_state)
                    noResultViewBinding.tvTitle.text = title
                    noResultViewBinding.tvDescription.text = subtitle
                }
                // Unlike the other paging branches, totalPages starts at 1 here. The last page is
                // reached when totalPages is 1 or equals currentPage. For example, with totalPages
                // 2, the response at page 1 advances the counter to 2, and the one at page 2 marks
                // the last page.
                if (fragment.currentPage == 1) {
                    fragment.totalPages = 1
                    try {
                        response.totalPages
                        fragment.totalPages = response.totalPages
                    } catch (e: Exception) {}
                }
                val isLastPage = fragment.totalPages == 1 || fragment.totalPages == fragment.currentPage
                if (!isLastPage) fragment.currentPage = fragment.currentPage + 1
                fragment.isLastPage = isLastPage
                fragment.isLoading = false
            }

            28 -> {
                val fragment = target as PollsFragment
                val response = value as CommonResponse<*>
                // Kind 28 clears isLoading for every response. The host's search loading and the
                // fragment's loader are hidden only on success.
                fragment.isLoading = false
                if (response.error == null) {
                    if (fragment.getHostActivity() is SearchActivity) (fragment.getHostActivity() as SearchActivity).hideLoading()
                    fragment.hideLoader()
                    // The page is processed only when pollList is an ArrayList. totalPages is read
                    // only on page 0, and a missing value becomes 0.
                    val pollData = response.success?.data as GetPollResponse?
                    if (pollData != null && pollData.pollList is ArrayList<*>) {
                        if (fragment.currentPage == 0) {
                            val pages = pollData.totalPages
                            fragment.totalPages = pages ?: 0
                        }
                        val pollList = pollData.pollList as ArrayList<PollListItem>
                        val listSize = pollList.size
                        var idx = 0
                        while (idx < listSize) {
                            // For the "SESSION" source, the raw result is only printed. For any
                            // other source, pollResultAPI must be a LinkedTreeMap, which is Gson's
                            // form for a JSON object, and it is copied into pollResult.
                            if (fragment.pollSource == "SESSION") {
                                if (pollList[idx].pollResultAPI != null) {
                                    println("Session Poll Result => " + pollList[idx].pollResultAPI as ArrayList<*>)
                                }
                            } else {
                                pollList[idx].pollResult = pollList[idx].pollResultAPI as LinkedTreeMap<String, Any>
                            }
                            idx++
                        }
                        // Page 0 replaces pollItems and updates the empty state. The adapter is
                        // rebuilt only when NetworkChecker reports the device online; offline, the
                        // existing adapter is kept.
                        if (fragment.currentPage == 0) {
                            fragment.pollItems.clear()
                            fragment.pollItems.addAll(pollList)
                            fragment.showEmptyState(fragment.pollItems.isEmpty())
                            if (NetworkChecker.isOnline(fragment.requireContext())) {
                                fragment.pollAdapter = PollListAdapter(fragment.pollItems, fragment.getHostActivity(), fragment.getSourceType(), fragment, PollClickListener(fragment))
                                fragment.binding.rvPolls.adapter = fragment.pollAdapter
                            }
                        } else {
                            // Later pages are appended to the adapter's own pollListItems, not to
                            // fragment.pollItems. Nothing happens if no adapter exists.
                            val adapter = fragment.pollAdapter
                            if (adapter != null) {
                                adapter.pollListItems.addAll(pollList)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // This branch never advances currentPage; it only stops paging once
                    // currentPage reaches totalPages. A totalPages of 0 clears hasMoreData on page
                    // 0.
                    if (fragment.currentPage >= fragment.totalPages) fragment.hasMoreData = false
                } else {
                    // On error, the server message, or an empty string, is shown on the host
                    // activity's window.
                    val msg = response.error?.message ?: ""
                    SnackbarHelper.showSnackbar(fragment.requireActivity(), msg, fragment.requireActivity().window.decorView as ViewGroup, 3000)
                }
            }

            else -> {
                // Only kind 29, set by the ResultTarget constructor, reaches this branch. hasError
                // is set for every emission, including null, and a snackbar is shown only for a
                // non-null error.
                val fragment = target as ResultTarget
                val error = value as Error?
                fragment.hasError = true
                if (error != null) SnackbarHelper.showApiError(fragment.requireActivity(), error, "", false)
            }
        }
    }
}
