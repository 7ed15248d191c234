/*
 * Gives every screen a typed data binding and shared helpers built around the event's state call.
 * A screen calls setContentLayout before reading binding, then fetchStateCall, which swaps in a
 * fresh StateCallObserver so only the latest request's answer is handled. That answer lands in
 * stateCallResponse. The tab-label, visibility and theme helpers read it, so they return empty or
 * false until it arrives. View models are created lazily through the overridden default factory. A
 * single progress dialog is made, reused and cleared, and onDestroy dismisses it.
 */
package app.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.navigate.Profile
import com.torritra.models.sponsorAd.SponsorAdSelect
import com.torritra.models.statecall.StateCallRequest
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.viewmodels.statecall.StateCallViewModel
import com.torritra.viewmodels.user.UserViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import config.ApiEnvironment
import listeners.StateCallListener
import listeners.UserInteractionListener
import network.NetworkUtils
import util.PreferenceStore

/**
 * The base of the app's screens: the screen's name (screenTitle), its data binding, the event's
 * state call and what the screens read from its answer (tab labels, who sees a tab, the theme),
 * the language sheet, the language and time-zone update after a log-in, and a progress dialog.
 * Its view models come from the program's factory (ViewModelFactoryProvider).
 */
abstract class BaseActivity<T : ViewDataBinding>(val screenTitle: String = "") : AppCompatActivity() {

    /** The screen's binding, set by setContentLayout. */
    lateinit var binding: T

    /** The event's state, from the last state call answered without an error (StateCallObserver). */
    @JvmField
    var stateCallResponse: StateCallResponse? = null

    /** Handed to applyStateCallResponse with each answer: the screen redraws what it shows. */
    @JvmField
    var forceRefresh: Boolean = false

    /** The event's welcome video, when the state call names one (StateCallObserver). */
    @JvmField
    var tabName: String = ""

    /** The event's description popup, while it is open (the close button dismisses it). */
    var descDialog: Dialog? = null

    /** Whether the screen still waits for a signed upload address (UploadResponseObserver). */
    var signedUrlObserved: Boolean = false

    /** The sponsor ads already clicked on this screen, each tracked once. */
    val sponsorAdSelectList = ArrayList<SponsorAdSelect>()

    /**
     * The one dialog showProgressDialog made; null when none has been made or it was dismissed.
     */
    private var progressDialog: Dialog? = null

    /** The observer of the last state call this screen asked for (one at a time). */
    private var stateCallObserver: StateCallObserver? = null

    /** The event's state call; its answers reach stateCallResponse through StateCallObserver. */
    val stateCallViewModel: StateCallViewModel by lazy { ViewModelProvider(this)[StateCallViewModel::class.java] }

    /** The user's calls (log-in, app-update check); Java callers read it as getUserViewModel(). */
    val userViewModel: UserViewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }

    /**
     * Kept private so that only updateLanguageTimezone observes it, and that method clears earlier
     * observers first.
     */
    private val userInteractionViewModel: UserInteractionViewModel by lazy {
        ViewModelProvider(this)[UserInteractionViewModel::class.java]
    }

    /** The view models come from the program's factory; the platform's one when none is given. */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        viewmodel.ViewModelFactoryProvider.getFactory(this) ?: super.getDefaultViewModelProviderFactory()

    /** Shows the layout and keeps its binding. */
    fun setContentLayout(@LayoutRes layout: Int) {
        // binding is lateinit, so reading it before this call throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, layout)
    }

    /**
     * Asks for the state of event type; the answer goes through StateCallObserver (kept in
     * stateCallResponse, stored in the preferences, handed to listener and applyStateCallResponse).
     * With no network nothing is asked.
     */
    fun fetchStateCall(
        context: Context,
        token: String? = NetworkUtils.getAuthToken(context),
        type: Int = ApiEnvironment.getEventId(),
        withProgress: Boolean = true,
        screenName: String = screenTitle,
        listener: StateCallListener? = null
    ) {
        // Offline, no observer is swapped and no call is made: the previous observer stays
        // attached and listener never hears back.
        if (!NetworkUtils.isNetworkAvailable(context)) return
        val viewModel = stateCallViewModel
        // Removing the previous observer means an earlier request's answer no longer reaches its
        // old listener or screen name; only the latest fetch is handled.
        stateCallObserver?.let { viewModel.stateCallResponse.removeObserver(it) }
        // The observer learns only whether the token is null or empty; the token itself is not
        // passed further.
        val observer = StateCallObserver(this, listener, screenName, type, token.isNullOrEmpty(), context)
        stateCallObserver = observer
        // With this activity as lifecycle owner, answers are delivered only while the screen is
        // started, and the observer is removed on destroy.
        viewModel.stateCallResponse.observe(this, observer)
        // The payload is an empty StateCallRequest; type picks the event and defaults to the
        // configured event id.
        viewModel.getStateCall(withProgress, type, Request(Payload(StateCallRequest())))
    }

    /** What the screen does with a state call's answer, once it is kept and stored. */
    open fun applyStateCallResponse(context: Context, response: StateCallResponse?, forceRefresh: Boolean) {}

    /** The session the screen shows, for the sponsor-ad clicks it tracks; null where it shows none. */
    open fun currentSessionId(): String? = null

    /** Where the screen goes once the state call has answered with a token (the splash screen). */
    open fun navigateNext() {}

    /** The label of a subsection of a tab of the event (e.g. PEOPLE's SPEAKERS); empty when it has none. */
    fun findSubsectionLabel(section: String, subsection: String): String =
        stateCallResponse?.webTab
            ?.firstOrNull { it?.eventSectionMetaName == section }
            ?.eventSubsections
            ?.firstOrNull { it?.eventSubectionMetaName == subsection }
            ?.eventSubectionMetaName ?: ""

    /** The label of one of the event's tabs (e.g. AGENDA); empty when the event has no such tab. */
    fun getMobileTabLabel(name: String): String =
        stateCallResponse?.webTab?.firstOrNull { it?.eventSectionMetaName == name }?.eventSectionMetaName ?: ""

    /**
     * Whether a tab shown to the roles visibleTo is shown to the user: any role when none is
     * named, else the user's role (stored at log-in, a speaker by the profile).
     */
    fun isVisibleTo(visibleTo: List<String>?, profile: Profile): Boolean {
        // A null or empty role list means the tab is for everyone.
        if (visibleTo.isNullOrEmpty()) return true
        // A profile with a speaker_id counts as SPEAKER whatever is stored. Otherwise the stored
        // USER_ROLE is used, falling back to ATTENDEE when it is missing or empty or the store is
        // unavailable.
        val role = if (!profile.speaker_id.isNullOrEmpty()) "SPEAKER"
        else PreferenceStore.getInstance(this)?.getString("USER_ROLE", "ATTENDEE")?.ifEmpty { "ATTENDEE" } ?: "ATTENDEE"
        // The match ignores case: visibleTo ["speaker"] with role SPEAKER gives true, and
        // ["EXHIBITOR"] with ATTENDEE gives false.
        return visibleTo.any { it.equals(role, true) }
    }

    /** Keeps the logged-in user's name and picture, as the log-in does, after a profile edit. */
    fun saveUserProfile(firstName: String, lastName: String, profileThumb: String) {
        // Without a preference store nothing is saved and nothing is reported.
        val preferences = PreferenceStore.getInstance(this) ?: return
        preferences.putString("LoggedInUserFirstName", firstName)
        preferences.putString("LoggedInUserLastName", lastName)
        preferences.putString("LoggedInUserProfileThumb", profileThumb)
    }

    /** Whether the event lets its screens take the event's own colours (isWebappMultiskinSupport). */
    fun isMultiskinSupported(): Boolean =
        stateCallResponse?.isWebappMultiskinSupport.equals("YES", true)

    /** Whether the event's theme is applied to the screens (the same setting). */
    fun isThemeApplied(): Boolean = isMultiskinSupported()

    /**
     * Tells the platform the language and time zone the user picked (sent in the calls' language
     * header), after a log-in or a sign-up (isFacebookLogin: through Facebook); listener hears the
     * answer.
     */
    fun updateLanguageTimezone(isFacebookLogin: Boolean, listener: UserInteractionListener) {
        val viewModel = userInteractionViewModel
        // Clearing both LiveData observers first keeps repeated calls from stacking listeners; an
        // earlier listener stops hearing answers.
        viewModel.responseLiveData.removeObservers(this)
        viewModel.errorLiveData.removeObservers(this)
        // Success and error arrive on separate LiveData, so listener hears whichever one posts.
        viewModel.responseLiveData.observe(this) { listener.onSuccess(it) }
        viewModel.errorLiveData.observe(this) { listener.onError(it) }
        // The body is an empty UserInteractionRequest; the action string picks the interaction,
        // and the headers from NetworkUtils are sent with it.
        viewModel.sendInteraction(NetworkUtils.getHeaders(this), Request(Payload(UserInteractionRequest())), "UPDATE_LANGUAGE_TIMEZONE")
    }

    /** Shows the screen's loading state (the progress dialog), or ends it. */
    open fun showLoading(show: Boolean) {
        // A subclass that overrides this keeps the dialog behaviour only if it calls super.
        if (show) showProgressDialog(this) else dismissProgressDialog()
    }

    /** Ends the screen's loading state. */
    open fun hideLoading() = showLoading(false)

    /** Shows a progress dialog over the screen until dismissProgressDialog. */
    open fun showProgressDialog(context: Context) {
        // A dialog already showing is kept, so repeated calls don't stack dialogs; one that is no
        // longer showing is replaced.
        if (progressDialog?.isShowing == true) return
        progressDialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            // Not cancelable, so back presses and outside taps leave it open; only
            // dismissProgressDialog ends it.
            setCancelable(false)
            // The transparent window background leaves only the spinner visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    /**
     * With no dialog this does nothing; clearing the field makes the next show build a new dialog.
     */
    open fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the destroyed
        // activity.
        dismissProgressDialog()
        super.onDestroy()
    }

    /**
     * Null until getLoaderBinding first inflates it; after that the same binding is returned each
     * time.
     */
    private var loaderBinding: com.torritra.hrtech.databinding.LayoutLoaderBinding? = null

    /**
     * The screen's loader (a progress bar that waits before it shows), made on first use; the
     * room and list observers hide it once their answer has come.
     */
    fun getLoaderBinding(): com.torritra.hrtech.databinding.LayoutLoaderBinding =
        loaderBinding ?: com.torritra.hrtech.databinding.LayoutLoaderBinding.inflate(layoutInflater)
            .also { loaderBinding = it }

    /**
     * Asks for the meeting availability of user [userId] for the logged-in user, its days counted
     * in the user's time zone as the meeting sheet counts them, and hands it to [callback] (null
     * when it could not be had).
     */
    fun fetchUserMeeting(userId: String, callback: app.callback.UserMeetingCallback) {
        // The result is observed with this activity as lifecycle owner, so the callback runs only
        // while the screen is started and stops on destroy.
        androidx.lifecycle.ViewModelProvider(this)[com.torritra.viewmodels.meeting.MeetingInteractionViewModel::class.java]
            .fetchUserMeeting(userId, utils.TimeZoneProvider.getTimeZoneName(this))
            .observe(this) { callback.onUserMeeting(it) }
    }

    /** The activity's live socket (chat and polls), which the log-out closes. */
    fun getSocketViewModel(): com.torritra.socket.SocketViewModel =
        androidx.lifecycle.ViewModelProvider(this)[com.torritra.socket.SocketViewModel::class.java]
}
