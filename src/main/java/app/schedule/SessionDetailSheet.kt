/*
 * Shows one session's details in a bottom sheet and drives its register, join/watch, schedule,
 * calendar and note actions. The companion's newInstance stores the session id, list item and
 * caller name in the arguments. onCreateDialog reads them back, builds the sheet, and decides
 * whether the user is the session's webinar host (isInPreview). It then starts the detail fetch
 * and draws registration and join state from the list item's AgendaInfo. Taps reach onClick, which
 * sends actions through the shared UserInteractionViewModel; each sender first drops earlier
 * observers and answers, then attaches observers that call back into this sheet. The register
 * button's tag, "REGISTER" or "REGISTER_PENDING", is what onClick reads to choose between register
 * and unregister.
 */
package app.schedule

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.analytics.AnalyticsEnum
import com.torritra.di.Store
import com.torritra.enumeration.SessionEnum
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.AgendaInfo
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionDetailRequest
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.viewmodels.profile.FilesActionViewModel
import com.torritra.viewmodels.session.SessionDetailViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import app.base.InterestsListObserver
import app.base.RegistrationObserver
import app.base.ResponseObserver
import app.event.FragmentInjectable
import app.event.HappeningNowFragment
import app.timezone.BoothCallback
import app.schedule.SpeakerProfileSheet
import network.NetworkUtils
import app.drawable.RoundedBackgroundFactory
import databinding.LayoutSessionListDetailBottomSheetBinding
import org.json.JSONObject
import colors.ColorUtils
import com.torritra.analytics.AnalyticsTracker
import util.PreferenceStore
import app.util.SnackbarHelper

/**
 * A bottom sheet fragment that is also the click listener for its own cancel, note, calendar,
 * schedule and register views, while the join button gets a DispatchingClickListener. Almost every
 * method touches binding, so it may only run after onCreateDialog has inflated it.
 */
class SessionDetailSheet : BaseBottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateDialog; reading it earlier throws UninitializedPropertyAccessException,
     * so every view helper here depends on the dialog having been created first.
     */
    lateinit var binding: LayoutSessionListDetailBottomSheetBinding
    /**
     * Taken from the binding root's parent after setContentView; getBottomSheetBehavior hands it
     * out.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * The dialog returned by onCreateDialog; the sheet callback restyles it through
     * CollapsedSheetStyle or ExpandedSheetStyle on each state change.
     */
    private lateinit var bottomSheet: BottomSheetDialog
    /**
     * Copied from agendaItem near the end of onCreateDialog; the join, unregister and schedule
     * decisions read it, and it stays null when no list item was passed.
     */
    @JvmField var agendaInfo: AgendaInfo? = null
    /**
     * The running start countdown, if any; onDestroy cancels it.
     */
    private var timer: CountDownTimer? = null
    /**
     * True only when the user's stored HOST_ID equals the session's non-zero webinar host id; it
     * skips the stream and registration gates in updateJoinVisibility and hides registration in
     * updateRegistrationState.
     */
    @JvmField var isInPreview = false
    private val userInteractionViewModel by viewModels<UserInteractionViewModel>()
    /**
     * Sent in every interaction and in the detail request; it is 0 until newInstance or the
     * restored arguments set it.
     */
    @JvmField var agendaId = 0
    /**
     * The list row the sheet was opened for; its isRegistred, registrationStatus,
     * registrationLimit and isRegistrationUnlimited fields drive the register button.
     */
    @JvmField var agendaItem: AgendaItemItem? = null
    /**
     * Points at binding.txtRegister once onCreateDialog has run; onClick passes it with !! to
     * registerSession, so a register tap before that would throw.
     */
    private var registerView: TextView? = null
    @JvmField var speakerAdapter: BoothCallback? = null
    private val sessionDetailViewModel by viewModels<SessionDetailViewModel>()
    private val fileActionViewModel by viewModels<FilesActionViewModel>()
    /**
     * Simple class name of the screen that opened the sheet; trackEvent maps it to the analytics
     * source, and an empty or unknown name falls to "session".
     */
    private var cameFrom = ""

    /**
     * Tracks an analytics event for the given session action.
     */
    fun trackEvent(s: String) {

        // Only the seven known names pass through unchanged; any other string is logged with an
        // empty action name. For example "join session" stays "join session", while "Join Session"
        // becomes "".
        val action = when (s) {

            "watch session" -> {
                "watch session"
            }
            "unregister session" -> {
                "unregister session"
            }
            "click take note" -> {
                "click take note"
            }
            "add session to schedule" -> {
                "add session to schedule"
            }
            "join session" -> {
                "join session"
            }
            "add session to calendar" -> {
                "add session to calendar"
            }
            "register session" -> {
                "register session"
            }
            else -> {
                ""
            }
        }

        // The Bundle is sent empty; all event properties go into the JSON object.
        val category = Bundle()
        val prop = JSONObject()

        // Unregister events carry no source. Every other event gets one by comparing cameFrom with
        // the simple names of the three known caller classes.
        if (s != "unregister session") {
            when (cameFrom) {
                FragmentInjectable::class.java.simpleName -> {
                    prop.put("source", "reception")
                }
                HappeningNowFragment::class.java.simpleName -> {
                    prop.put("source", "whats happening")
                }
                SpeakerProfileSheet::class.java.simpleName -> {
                    prop.put("source", "speaker view")
                }
                else -> {
                    prop.put("source", "session")
                }
            }
        }

        prop.put("session id", agendaId)

        // With no agendaItem the title is null, and JSONObject.put with a null value removes the
        // key, so the event then carries no session name.
        prop.put("session name", agendaItem?.title)

        // Only the calendar event names a calendar type, and it is fixed to "google".
        if (s == "add session to calendar") {
            prop.put(
                "calendar type", "google"
            )
        }

        // The event is logged in the Amplitude mode with this sheet's class name passed beside the
        // action.
        AnalyticsTracker(10)
            .logEvent(
                requireActivity(),
                AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                action,
                SessionDetailSheet::class.java.simpleName,
                category,
                prop
            )
    }

    companion object {

        /**
         * Simple class name, usable as a fragment tag when showing the sheet.
         */
        val TAG: String = SessionDetailSheet::class.java.simpleName

        /**
         * newInstance is the only place that sets agendaId, agendaItem and cameFrom. They are also
         * kept in the arguments, which onCreateDialog reads back when the system re-creates the sheet.
         */
        fun newInstance(
            id: Int,
            agendaItem: AgendaItemItem?,
            cameFrom: String
        ): SessionDetailSheet {
            val bottomSheetFragment = SessionDetailSheet()
            bottomSheetFragment.agendaId = id
            bottomSheetFragment.agendaItem = agendaItem
            bottomSheetFragment.cameFrom = cameFrom
            // The same three values go into the arguments so that the restore step in
            // onCreateDialog finds them; agendaItem is stored with putParcelable and read back
            // with getParcelable.
            bottomSheetFragment.arguments = Bundle().apply {
                putInt("agendaId", id); putParcelable("agendaItem", agendaItem); putString("cameFrom", cameFrom)
            }
            return bottomSheetFragment
        }

        /** The sheet's maker, as the merged observers read it before they use the sheet. */
        @JvmField
        val factory = Factory()
    }

    /**
     * Earlier actions' observers and answers are dropped, so the next action's answer is handled
     * once, by its own observers.
     */
    private fun dropEarlierAnswers() {
        // Observers are removed before the values are nulled, so the stale observers never see the
        // cleared values; only observers owned by this fragment are removed.
        userInteractionViewModel.responseLiveData.removeObservers(this)
        userInteractionViewModel.errorLiveData.removeObservers(this)
        // LiveData replays its latest value to a newly attached active observer, so clearing it
        // keeps the next observer from handling the previous action's answer. Setting value
        // directly has to happen on the main thread.
        userInteractionViewModel.responseLiveData.value = null
        userInteractionViewModel.errorLiveData.value = null
    }

    /**
     * Each call replaces the sheet's response/error observer pair on the view model's LiveData,
     * tied to this fragment's lifecycle.
     */
    fun sendAgendaAction(action: String) {
        // Only the agenda id is filled in; the action string travels beside the request to the
        // view model rather than inside it.
        val request = UserInteractionRequest()

        request.agendaId = this.agendaId

        val payload = Payload(request)

        val interactionRequest = Request(payload)

        // Clearing must come before the new observers attach below, or they would receive the
        // earlier answer still held by the LiveData.
        dropEarlierAnswers()
        userInteractionViewModel.sendInteraction(
            NetworkUtils.getHeaders(requireContext()),
            interactionRequest,
            action
        )

        // Both observers are tied to this fragment's lifecycle and stop receiving once it is
        // destroyed; the success observer gets the action name along with this sheet.
        userInteractionViewModel.responseLiveData.observe(this, InterestsListObserver(action, this))

        // Errors go to SessionSheetObserver built with 0, while the detail fetch in onCreateDialog
        // uses one built with 1.
        userInteractionViewModel.errorLiveData.observe(
            this,
            SessionSheetObserver(this, 0)
        )
    }

    /**
     * Draws the register button with colorWithAlpha of the primary font color at 30 and turns off
     * click, enable and focus together, so a tap can no longer reach the tag check in onClick.
     */
    fun disableRegisterButton() {
        binding.txtRegister.background = RoundedBackgroundFactory.create(
            ColorUtils.colorWithAlpha(
                requireContext(),
                getString(R.string.PRIMARY_FONT_COLOR), 30
            ),
            requireContext().resources.getDimension(R.dimen._500sdp),
            0,
            ColorUtils.colorWithAlpha(
                requireContext(),
                getString(R.string.SECONDARY_FONT_COLOR)
            ),
            0
        )

        binding.txtRegister.isClickable = false
        binding.txtRegister.isEnabled = false
        binding.txtRegister.isFocusable = false
    }

    /**
     * Counterpart of disableRegisterButton: accent fill, the same corner radius and stroke color,
     * and all three input flags back on. It changes neither visibility nor tag, so callers set
     * those themselves.
     */
    fun enableRegisterButton() {
        binding.txtRegister.background = RoundedBackgroundFactory.create(
            ColorUtils.colorWithAlpha(requireContext(), getString(R.string.ACCENT_COLOR)),
            requireContext().resources.getDimension(R.dimen._500sdp),
            0,
            ColorUtils.colorWithAlpha(
                requireContext(),
                getString(R.string.SECONDARY_FONT_COLOR)
            ),
            0
        )

        binding.txtRegister.isClickable = true
        binding.txtRegister.isEnabled = true
        binding.txtRegister.isFocusable = true
    }

    /**
     * Throws if called before onCreateDialog has assigned the behavior.
     */
    fun getBottomSheetBehavior(): BottomSheetBehavior<*> {
        return bottomSheetBehavior
    }

    /**
     * Passing true hides the calendar and schedule frames, and false shows them.
     */
    fun setBottomViewsVisible(visible: Boolean) {
        if (visible) {
            binding.frmCalendar.visibility = View.GONE
            binding.frmAdd.visibility = View.GONE
        } else {
            binding.frmCalendar.visibility = View.VISIBLE
            binding.frmAdd.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the join view's text, tag, background, visibility and clickability from the session
     * times. The tag is cleared first, so a branch that sets none leaves it empty. startTimeMilli
     * must be non-null because of the !! reads, and endTimeMilli too once the first case fails; a
     * non-numeric value throws from toLong.
     */
    fun updateJoinButton(info: AgendaInfo?, joinTxt: TextView) {
        joinTxt.tag = ""
        if (info != null) {
            // First case: the start lies later than now. The button is shown, tagged Join and made
            // unclickable, and the stream checks below may make it clickable again.
            if (info.startTimeMilli!!.toLong() > SnackbarHelper.currentTimeMillis()) {
                joinTxt.visibility = View.VISIBLE
                joinTxt.tag = resources.getString(R.string.JOIN_SESSION)
                SnackbarHelper.setButtonClickable(requireContext(), joinTxt, false)

                val startMillis = (info.startTimeMilli ?: "0").toLong()
                val endMillis = (info.startTimeMilli ?: "0").toLong()
                val currentMillis = SnackbarHelper.currentTimeMillis()

                val isSessionEndedNew = currentMillis > endMillis
                val isSessionLiveNew = currentMillis in startMillis until endMillis
                val isSessionNotStartedNew = currentMillis < startMillis
                // The recording link is used once the ended flag is set, otherwise the live stream
                // link; a null link becomes an empty string.
                val link = if (isSessionEndedNew) {
                    info.streamRecordingLink.orEmpty()
                } else {
                    info.streamLink.orEmpty()
                }

                // A streamTypeId of 6 is handled as the external kind, which has its own branch
                // below.
                val isExternal = info.streamTypeId == 6
                val isStream = info.isStream.orEmpty()
                // Without isStream equal to "1", the else at the end hides the button at once.
                var buttonEnable = isStream == "1"
                if (buttonEnable) {
                    val playerTypeId = info.playerTypeId.orEmpty()
                    // The extension is read only when the link contains ".mp4", as the lowercased
                    // text after the last dot. For "video/clip.mp4" it is "mp4". For
                    // "video/clip.mp4?t=5" it is "mp4?t=5", which does not match, so such a link
                    // counts only if it also contains "m3u8" or "mux".
                    val ext = if (link.contains(".mp4")) {
                        link.substringAfterLast(".").lowercase()
                    } else {
                        ""
                    }
                    val streamLinkMuxAndMp4 =
                        link.contains("m3u8") || link.contains("mux") || ext == "mp4"

                    // A self-host value of "2" with player type "3" or "2" sets these two flags;
                    // they only feed the panel test below.
                    val youtubeLiveStream =
                        info.isSelfHosted.orEmpty() == "2" && playerTypeId == "3"

                    val vimoeLiveStream =
                        info.isSelfHosted.orEmpty() == "2" && playerTypeId == "2"

                    // extractYoutubeId must not return null here because of the !!; a non-empty id
                    // marks the link as YouTube.
                    val youtubeUrlId = SnackbarHelper.extractYoutubeId(link)

                    val youtube = youtubeUrlId!!.isNotEmpty()

                    val vimoeLiveStreamLinkWouldBe = link.contains("vimeo")


                    var helpBtn = ""
                    var helpBtnClickAble = false

                    // The panel case needs a self-host value other than "0", a non-external stream
                    // type, and a link that none of the YouTube, Vimeo, m3u8, Mux or mp4 checks
                    // matched. The branches after it are tried in order; when none applies, the
                    // label is set to an empty string and the button stays unclickable.
                    val panelCondition =
                        info.isSelfHosted.orEmpty() != "0" && isExternal.not() &&
                                !vimoeLiveStream && !youtube && !vimoeLiveStreamLinkWouldBe && !youtubeLiveStream && !streamLinkMuxAndMp4
                    if (panelCondition) {

                        helpBtn = if (isSessionNotStartedNew || isSessionLiveNew) {
                            resources.getString(R.string.JOIN_SESSION)
                        } else {
                            resources.getString(R.string.WATCH_SESSION)
                        }

                        // In the panel case only a live session, or an ended one with a non-blank
                        // link, is clickable.
                        helpBtnClickAble = if (isSessionLiveNew) {
                            true
                        } else isSessionEndedNew && link.trim().isNotEmpty()
                    } else if (isExternal) {

                        // External streams are clickable in every phase; only the label changes.
                        helpBtn = if (isSessionNotStartedNew) {
                            resources.getString(R.string.VIEW_DETAIL)
                        } else if (isSessionLiveNew) {
                            resources.getString(R.string.JOIN_SESSION)
                        } else {
                            resources.getString(R.string.WATCH_SESSION)
                        }

                        helpBtnClickAble = true

                    } else if (info.isSelfHosted.orEmpty() == SessionEnum.SessionSelfHostType.ZOOM_WEBINAR.value) {

                        // Zoom webinar: the label reads Watch only after the end with a link. The
                        // webinar host (isInPreview) can click at any time, others only while live
                        // or for an ended session with a link.
                        helpBtn =
                            if (isSessionEndedNew && link.isNotEmpty()) {
                                resources.getString(R.string.WATCH_SESSION)
                            } else {
                                resources.getString(R.string.JOIN_SESSION)
                            }

                        helpBtnClickAble = if (isSessionLiveNew) {
                            true
                        } else isInPreview || (isSessionEndedNew && link.isNotEmpty())
                    } else if (info.isSelfHosted.orEmpty() == SessionEnum.SessionSelfHostType.YOUTUBE_VIMEO.value ||
                        info.isSelfHosted.orEmpty() == SessionEnum.SessionSelfHostType.MUX.value
                    ) {
                        // The YouTube/Vimeo and Mux self-host values share one branch, clickable
                        // whenever the link is non-blank.
                        helpBtn = if (isSessionNotStartedNew) {
                            resources.getString(R.string.VIEW_DETAIL)
                        } else if (isSessionLiveNew) {
                            resources.getString(R.string.JOIN_SESSION)
                        } else {
                            resources.getString(R.string.WATCH_SESSION)
                        }
                        helpBtnClickAble = link.trim().isNotEmpty()
                    }

                    SnackbarHelper.setButtonClickable(
                        requireContext(),
                        joinTxt,
                        helpBtnClickAble
                    )
                    joinTxt.text = helpBtn

                    // Even when a label was chosen, an ended session with a blank link hides the
                    // button.
                    if (isSessionEndedNew && link.trim().isEmpty()) {
                        joinTxt.visibility = View.GONE
                    }
                } else {
                    joinTxt.visibility = View.GONE
                }
            } else if (info.startTimeMilli!!.toLong() <= SnackbarHelper.currentTimeMillis() && SnackbarHelper.currentTimeMillis() <= info.endTimeMilli!!.toLong()) {
                joinTxt.background = SnackbarHelper.roundedBackground(
                    ColorUtils.colorWithAlpha(requireContext(), getString(R.string.ACCENT_COLOR)),
                    ColorUtils.colorWithAlpha(
                        requireContext(),
                        getString(R.string.SECONDARY_FONT_COLOR)),
                    0,
                    requireContext().resources.getDimension(R.dimen._500sdp),
                    0
                )

                joinTxt.visibility = View.VISIBLE
                joinTxt.text = resources.getString(R.string.JOIN_SESSION)
                joinTxt.tag = resources.getString(R.string.JOIN_SESSION)
                SnackbarHelper.setButtonClickable(
                    requireContext(),
                    joinTxt,
                    true
                )
            } else if (SnackbarHelper.currentTimeMillis() > info.startTimeMilli!!.toLong() && SnackbarHelper.currentTimeMillis() > info.endTimeMilli!!.toLong()) {
                joinTxt.background = SnackbarHelper.roundedBackground(
                    ColorUtils.colorWithAlpha(requireContext(), getString(R.string.ACCENT_COLOR)),
                    ColorUtils.colorWithAlpha(requireContext(), getString(R.string.ACCENT_COLOR)),
                    0,
                    requireContext().resources.getDimension(R.dimen._500sdp),
                    0
                )

                if (!info.streamRecordingLink.isNullOrEmpty()) {
                    joinTxt.visibility = View.VISIBLE
                    joinTxt.text = resources.getString(R.string.WATCH_SESSION)
                } else {
                    joinTxt.visibility = View.GONE
                    joinTxt.text = resources.getString(R.string.JOIN_SESSION)
                    joinTxt.tag = resources.getString(R.string.JOIN_SESSION)
                }
            }
        }
    }

    /**
     * Decides whether updateJoinButton may run. A regular user needs isStream "1". When
     * isAttendeeRegistration is also "1", the list item must say isRegistred "YES" with a status
     * other than PENDING or REJECTED, or the button is hidden. The webinar host goes straight to
     * updateJoinButton. Example: isStream "1", registration "1", isRegistred "YES", status
     * "PENDING" hides it.
     */
    fun updateJoinVisibility(
        info: AgendaInfo?,
        joinTxt: TextView,
    ) {
        if (isInPreview.not()) {
            val isAbleToJoin = info?.isStream != null && info.isStream == "1"
            if (isAbleToJoin) {
                val isRegistrationApplicable =
                    info?.isAttendeeRegistration != null && info.isAttendeeRegistration == "1"
                if (isRegistrationApplicable) {
                    if (agendaItem?.isRegistred != null && agendaItem?.isRegistred == "YES" &&
                        agendaItem?.registrationStatus != "PENDING" && agendaItem?.registrationStatus != "REJECTED"
                    ) {
                        updateJoinButton(info, joinTxt)
                    } else {
                        joinTxt.visibility = View.GONE
                    }
                } else {
                    updateJoinButton(info, joinTxt)
                }
            } else {
                joinTxt.visibility = View.GONE
            }
        } else {
            updateJoinButton(info, joinTxt)
        }
    }

    /**
     * Asks for Zoom join data for a meeting or webinar id and lets ZoomMeetingObserver act on the
     * answer with the two flags. An empty link sends nothing and attaches no observers. Errors go
     * to ResponseObserver rather than to the sheet's own error observers.
     */
    fun requestZoomMeeting(link: String, isZoom: Boolean, isCustomTabSupported: Boolean) {
        if (link.isNotEmpty()) {
            val interactionRequest = UserInteractionRequest()
            // The link fills meeting_id for a meeting and webinarId for a webinar, and the action
            // name follows the same choice.
            val action: String = if (isZoom) {
                interactionRequest.meeting_id = link
                "SESSION_ZOOM_TORRITRA_MEETING"
            } else {
                interactionRequest.webinarId = link
                "SESSION_ZOOM_WEBINAR"
            }
            val payload = Payload(interactionRequest)
            val interestsRequest = Request(payload)
            dropEarlierAnswers()
            userInteractionViewModel.sendInteraction(
                NetworkUtils.getHeaders(requireContext()),
                interestsRequest,
                action
            )
            userInteractionViewModel.responseLiveData.observe(
                this,
                ZoomMeetingObserver(isZoom, isCustomTabSupported, this)
            )
            userInteractionViewModel.errorLiveData.observe(
                this,
                ResponseObserver(this)
            )
        }
    }

    /**
     * Opens the link in a custom tab with a toolbar colored from purple_200; an empty link does
     * nothing.
     */
    fun openInCustomTab(link: String) {
        if (link.isNotEmpty()) {
            val builder = CustomTabsIntent.Builder()
            // OR-ing with -0x1000000, which is 0xFF000000, forces the alpha byte to fully opaque,
            // so a translucent color such as 0x80112233 becomes 0xFF112233.
            val params = CustomTabColorSchemeParams.Builder().setToolbarColor(
                ContextCompat.getColor(requireContext(), R.color.purple_200)
                    or -0x1000000
            )
            builder.setDefaultColorSchemeParams(params.build())
            builder.setInstantAppsEnabled(true)
            builder.setShareState(CustomTabsIntent.SHARE_STATE_DEFAULT)
            val customTabsIntent = builder.build()
            // setPackage limits the intent to the Chrome package instead of any browser that can
            // show custom tabs.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(requireActivity(), Uri.parse(link))
        }
    }

    /**
     * Sends a register or unregister request, named by s, for the given id. RegistrationObserver
     * gets the action name and the button view to redraw, and errors go to
     * SessionSheetUpdateObserver. Like the other senders, it drops earlier answers first.
     */
    fun registerSession(agendaId: Int, s: String, regTxt: TextView) {
        val request = UserInteractionRequest()

        request.agendaId = agendaId

        val payload = Payload(request)

        val interactionRequest = Request(payload)

        dropEarlierAnswers()
        userInteractionViewModel.sendInteraction(
            NetworkUtils.getHeaders(requireContext()),
            interactionRequest,
            s
        )

        userInteractionViewModel.responseLiveData.observe(
            this,
            RegistrationObserver(
                this, s, regTxt
            )
        )

        userInteractionViewModel.errorLiveData.observe(
            this,
            SessionSheetUpdateObserver(this, 0)
        )
    }

    /**
     * Draws the register button and status line from the session's registration window and the
     * list item's registration fields. For the webinar host it hides registration entirely.
     * Otherwise agendaItem must be non-null because of the !! reads, which onCreateDialog checks
     * before calling it.
     */
    fun updateRegistrationState(
        info: AgendaInfo?,
        regTxt: TextView,
    ) {
        if (isInPreview.not()) {
            // toString turns a null field into "null", which matches none of the compared values,
            // so a null isRegistred is treated as not registered.
            val isRegistered =
                agendaItem!!.isRegistred.toString()
            val registrationStatus: String = agendaItem!!.registrationStatus.toString()

            // The button is shown only when isAttendeeRegistration is non-empty and not "0";
            // otherwise the button and its container are hidden, though the branches below still
            // set texts and tags.
            if (info?.isAttendeeRegistration != null && info.isAttendeeRegistration!!.isNotEmpty() && info.isAttendeeRegistration.toString() != "0") {
                binding.txtRegister.visibility = View.VISIBLE
            } else {
                binding.txtRegister.visibility = View.GONE
                binding.registrationContainer.visibility = View.GONE
            }
            val currentTime = SnackbarHelper.currentTimeMillis()
            // Without both registration start and end times nothing more is drawn, so the button
            // keeps whatever text, tag and state it had.
            if (info?.registrationStartTimeMilli != null && info.registrationStartTimeMilli!!
                    .isNotEmpty() && info.registrationEndTimeMilli != null && info.registrationEndTimeMilli!!
                    .isNotEmpty()
            ) {
                val regStartTime = info.registrationStartTimeMilli!!.toLong()
                val regEndTime = info.registrationEndTimeMilli!!.toLong()
                // Only isRegistrationStatusOpen equal to 1 uses the time window; any other value
                // shows Registration closed with the button disabled, in the else at the end.
                if (info.isRegistrationStatusOpen != null && info.isRegistrationStatusOpen == 1) {
                    if (currentTime < regStartTime) { // reg has not started yet

                        // A registered user's badge is drawn by updateRegistrationStatus in every
                        // phase; an empty status leaves the views as they were.
                        if (isRegistered == "YES") {
                            if (registrationStatus.isNotEmpty()) {
                                updateRegistrationStatus(
                                    registrationStatus,
                                    regTxt
                                )
                            }
                        } else {
                            binding.txtRegister.text = resources.getString(R.string.REGISTER)
                            binding.txtRegistrationStatus.visibility = View.VISIBLE
                            binding.txtRegistrationStatus.text = resources.getString(R.string.REGISTRATION_STARTING_SOON)
                            binding.seatsIndicator.visibility = View.VISIBLE
                            binding.txtRegister.tag = "REGISTER"
                            disableRegisterButton()
                        }
                    } else if (currentTime in regStartTime until regEndTime) { // registration in progress

                        if (isRegistered == "YES") {
                            if (registrationStatus.isNotEmpty()) {
                                updateRegistrationStatus(
                                    registrationStatus,
                                    regTxt
                                )
                            }
                        } else {
                            // While the window is open, a waitlist value of "1" enables Register
                            // without looking at the seat limit.
                            if (info.isWaitlistRegistration != null && info.isWaitlistRegistration == "1") {

                                binding.txtRegister.visibility = View.VISIBLE
                                binding.txtRegister.text =
                                    requireActivity().resources.getString(R.string.REGISTER)
                                binding.txtRegistrationStatus.visibility = View.GONE

                                enableRegisterButton()

                                binding.txtRegister.tag = "REGISTER"
                            } else if (agendaItem?.registrationLimit != null && agendaItem?.registrationLimit.toString()
                                    .isNotEmpty()
                            ) {
                                // The limit must parse as an Int here. A limit of 0 leaves
                                // Register enabled only when isRegistrationUnlimited is "true" or
                                // isWaitlistAfterLimit is "1"; with neither, No seat left is shown
                                // and the button is disabled.
                                if (agendaItem?.registrationLimit!!.toInt() == 0) {
                                    if (agendaItem?.isRegistrationUnlimited == "true") {


                                        binding.txtRegister.visibility = View.VISIBLE
                                        binding.txtRegister.text =
                                            requireActivity().resources.getString(R.string.REGISTER)

                                        binding.txtRegistrationStatus.setTextColor(
                                            ContextCompat.getColor(
                                                requireContext(),
                                                R.color.color_808080
                                            )
                                        )
                                        binding.txtRegistrationStatus.background =
                                            SnackbarHelper.roundedBackground(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.white
                                                ),
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.white
                                                ),
                                                1,
                                                requireActivity().resources.getDimension(R.dimen._12sdp),
                                                0
                                            )
                                        enableRegisterButton()

                                        binding.txtRegister.tag = "REGISTER"
                                    } else {
                                        if (info.isWaitlistAfterLimit != null && info.isWaitlistAfterLimit == "1") {

                                            binding.txtRegister.visibility = View.VISIBLE
                                            binding.txtRegister.text =
                                                requireActivity().resources.getString(R.string.REGISTER)

                                            binding.txtRegistrationStatus.setTextColor(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.color_808080
                                                )
                                            )
                                            binding.txtRegistrationStatus.background = SnackbarHelper.roundedBackground(
                                                    ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.white
                                                    ),
                                                    ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.white
                                                    ),
                                                    1,
                                                    requireActivity().resources.getDimension(R.dimen._12sdp),
                                                    0
                                                )
                                            enableRegisterButton()

                                            binding.txtRegister.tag = "REGISTER"
                                        } else {
                                            binding.seatsIndicator.visibility = View.GONE
                                            binding.txtRegistrationStatus.text =
                                                requireActivity().resources.getString(R.string.NO_SEAT_LEFT)
                                            disableRegisterButton()
                                            binding.txtRegistrationStatus.visibility = View.VISIBLE

                                        }
                                    }
                                } else {


                                    binding.txtRegister.text =
                                        requireActivity().resources.getString(R.string.REGISTER)

                                    binding.txtRegistrationStatus.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.color_808080
                                        )
                                    )
                                    binding.txtRegistrationStatus.background = SnackbarHelper.roundedBackground(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.white
                                        ),
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.white
                                        ),
                                        1,
                                        requireActivity().resources.getDimension(R.dimen._12sdp),
                                        0
                                    )


                                    // The seat text is formatCount of the limit, and the "0" test
                                    // compares that formatted text. For a limit of "25", the
                                    // status shows the seats-left string filled with
                                    // formatCount(25) and the button is enabled.
                                    val seatsLeft =
                                        SnackbarHelper.formatCount(
                                            agendaItem?.registrationLimit?.toIntOrNull() ?: 0
                                        )

                                    if (seatsLeft == "0") {
                                        binding.seatsIndicator.visibility = View.GONE
                                        binding.txtRegistrationStatus.text =
                                            requireActivity().resources.getString(R.string.NO_SEAT_LEFT)
                                        disableRegisterButton()
                                        binding.txtRegistrationStatus.visibility = View.VISIBLE
                                    } else {

                                        binding.txtRegistrationStatus.visibility = View.VISIBLE
                                        binding.txtRegistrationStatus.text = requireActivity().resources.getString(R.string.COUNT_SEATS_LEFT,
                                                seatsLeft)
                                        binding.seatsIndicator.visibility = View.VISIBLE

                                        enableRegisterButton()
                                    }
                                    binding.txtRegister.visibility = View.VISIBLE

                                    binding.txtRegister.tag = "REGISTER"

                                }
                            } else {
                                // No limit given: Register is enabled, and the status line is
                                // hidden and emptied.
                                binding.txtRegister.visibility = View.VISIBLE
                                binding.txtRegister.text = requireActivity().resources.getString(R.string.REGISTER)
                                binding.txtRegistrationStatus.visibility = View.GONE
                                binding.txtRegistrationStatus.text = ""
                                binding.txtRegistrationStatus.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.color_808080
                                    )
                                )
                                binding.txtRegistrationStatus.background = SnackbarHelper.roundedBackground(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.white
                                        ),
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.white
                                        ),
                                        1,
                                        requireActivity().resources.getDimension(R.dimen._12sdp),
                                        0
                                    )

                                enableRegisterButton()

                                binding.txtRegister.tag = "REGISTER"
                            }
                        }
                    } else if (currentTime > regEndTime) { // reg closed
                        // After the window closes, unregistered users see Registration closed with
                        // the button disabled, while registered users still see their badge.
                        if (isRegistered == "YES") {
                            if (registrationStatus.isNotEmpty()) {
                                updateRegistrationStatus(
                                    registrationStatus,
                                    regTxt
                                )
                            }
                        } else {
                            binding.txtRegister.text = resources.getString(R.string.REGISTER)
                            binding.txtRegistrationStatus.visibility = View.VISIBLE
                            binding.txtRegistrationStatus.text = resources.getString(R.string.REGISTRATION_CLOSED)

                            disableRegisterButton()
                        }
                    }
                } else {
                    binding.txtRegister.text = resources.getString(R.string.REGISTER)
                    binding.txtRegistrationStatus.visibility = View.VISIBLE
                    binding.txtRegistrationStatus.text = resources.getString(R.string.REGISTRATION_CLOSED)

                    disableRegisterButton()
                }
            }
        } else {
            // For the host, the whole registration block is hidden and the button disabled.
            binding.txtRegister.visibility = View.GONE
            binding.registrationContainer.visibility = View.GONE
            disableRegisterButton()
        }
    }

    /**
     * Draws the badge for "PENDING", "REJECTED" or "ACCEPTED"; any other string changes nothing.
     * Pending and accepted both set the tag "REGISTER_PENDING", which onClick treats as an
     * unregister tap, and show Un-register only when isLetUnregister is "1". Rejected hides the
     * button and leaves its tag unchanged.
     */
    fun updateRegistrationStatus(s: String, regTxt: TextView) {
        if (s == "PENDING") {
            if (agendaInfo?.isLetUnregister != null && agendaInfo?.isLetUnregister == "1") {
                binding.txtRegister.text = resources.getString(R.string.UN_REGISTER)
                binding.txtRegister.visibility = View.VISIBLE
            } else {
                binding.txtRegister.visibility = View.GONE
            }

            binding.txtRegistrationStatus.visibility = View.VISIBLE
            binding.txtRegistrationStatus.text = resources.getString(R.string.REGISTRATION_PENDING)
            binding.txtRegistrationStatus.visibility = View.VISIBLE
            binding.txtRegistrationStatus.setTextColor(
                Color.WHITE
            )

            binding.txtRegistrationStatus.background = RoundedBackgroundFactory.create(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_f4be32
                ),
                requireActivity().resources.getDimension(R.dimen._12sdp),
                1,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_f4be32
                ),
                0
            )

            enableRegisterButton()
            // With this tag, the next tap on the visible Un-register button sends
            // SESSION_UNREGISTER.
            binding.txtRegister.tag = "REGISTER_PENDING"

            binding.seatsIndicator.visibility = View.GONE
        } else if (s == "REJECTED") {
            binding.txtRegister.visibility = View.GONE
            binding.seatsIndicator.visibility = View.GONE

            // The container is made visible so the rejected badge shows even when
            // updateRegistrationState had hidden it.
            binding.registrationContainer.visibility = View.VISIBLE

            binding.txtRegistrationStatus.visibility = View.VISIBLE
            binding.txtRegistrationStatus.text = resources.getString(R.string.REGISTRATION_REJECTED)
            binding.txtRegistrationStatus.visibility = View.VISIBLE
            binding.txtRegistrationStatus.setTextColor(
                Color.WHITE
            )
            binding.seatsIndicator.visibility = View.GONE
            binding.txtRegistrationStatus.background = RoundedBackgroundFactory.create(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_ef574c
                ),
                requireActivity().resources.getDimension(R.dimen._12sdp),
                1,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_ef574c
                ),
                0
            )
        }

        // This is a separate if rather than part of the chain above; the three values are
        // distinct, so at most one block runs per call.
        if (s == "ACCEPTED") {

            binding.txtRegister.visibility = View.VISIBLE

            if (agendaInfo?.isLetUnregister != null && agendaInfo?.isLetUnregister == "1") {
                binding.txtRegister.text = resources.getString(R.string.UN_REGISTER)
                binding.txtRegister.visibility = View.VISIBLE

            } else {
                binding.txtRegister.visibility = View.GONE
            }

            binding.txtRegistrationStatus.visibility = View.VISIBLE
            binding.txtRegistrationStatus.text = resources.getString(R.string.REGISTRATION_CONFIRMED)
            binding.txtRegistrationStatus.setTextColor(
                Color.WHITE
            )

            binding.txtRegistrationStatus.background = RoundedBackgroundFactory.create(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_6cb851
                ),
                requireActivity().resources.getDimension(R.dimen._12sdp),
                1,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_6cb851
                ),
                0
            )


            enableRegisterButton()
            binding.txtRegister.tag = "REGISTER_PENDING"

            binding.seatsIndicator.visibility = View.GONE

            // For accepted registrations the join button is refreshed too.
            updateJoinVisibility(
                info = agendaInfo,
                joinTxt = binding.txtJoinSession
            )
        }
    }

    /**
     * Handles taps on the five views wired at the end of onCreateDialog; any other id falls
     * through and does nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {

            R.id.cancelBtn -> {
                // dismiss commits a fragment transaction, so it is only called while resumed, not
                // after the state may have been saved.
                if (isResumed) {
                    dismiss()
                }
            }

            R.id.frmAdd -> {

                // The frame is disabled at once so repeated taps cannot send a second add or
                // remove; nothing in this method enables it again.
                binding.frmAdd.isEnabled = false
                binding.frmAdd.isFocusable = false
                binding.frmAdd.isClickable = false
                // isInMySchedule "true" sends the remove action, and anything else sends the add
                // action; only adding is logged to analytics. The icon and frame are redrawn right
                // away, before any answer arrives, and agendaInfo itself is not changed here.
                if (agendaInfo?.isInMySchedule == "true") {
                    sendAgendaAction("SESSION_REMOVE_MY_SCHEDULE")
                    // The toast only shows when its string resource is non-empty; the same guard
                    // is used for the add and calendar messages.
                    if (requireActivity().getString(R.string.AGENDA_REMOVED_FROM_CALENDAR)
                            .isNotEmpty()
                    ) {
                        Toast.makeText(
                            requireActivity(),
                            requireActivity().getString(R.string.AGENDA_REMOVED_FROM_CALENDAR),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    binding.imgAddSchedule.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_add_my_session
                        )
                    )
                    binding.imgAddSchedule.setColorFilter(
                        ColorUtils.accentColor(
                            requireActivity()
                        )
                    )
                    binding.frmAdd.background =
                        RoundedBackgroundFactory.create(
                            ColorUtils.backgroundColor(requireActivity()),
                            resources.getDimension(R.dimen._100sdp),
                            2,
                            ColorUtils.colorWithAlpha(
                                requireActivity(),
                                requireActivity().getString(R.string.PRIMARY_FONT_COLOR),
                                60
                            ),
                            0
                        )
                } else {
                    trackEvent("add session to schedule")

                    sendAgendaAction("SESSION_ADD_MY_SCHEDULE")
                    if (requireActivity().getString(R.string.AGENDA_ADDED_TO_CALENDAR)
                            .isNotEmpty()
                    ) {
                        Toast.makeText(
                            requireActivity(),
                            requireActivity().getString(R.string.AGENDA_ADDED_TO_CALENDAR),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    binding.imgAddSchedule.setColorFilter(
                        ColorUtils.selectedIconColor(
                            requireActivity()
                        )
                    )
                    binding.frmAdd.background =
                        RoundedBackgroundFactory.create(
                            ColorUtils.accentColor(requireActivity()),
                            resources.getDimension(R.dimen._100sdp),
                            1,
                            ColorUtils.colorWithAlpha(
                                requireActivity(),
                                requireActivity().getString(R.string.ACCENT_COLOR),
                                60
                            ),
                            0
                        )
                    binding.imgAddSchedule.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_add_my_session_success
                        )
                    )
                }
            }
            R.id.frmCalendar -> {
                if (agendaItem != null) {
                    trackEvent("add session to calendar")
                }
                val item = agendaItem
                try {
                    // ACTION_EDIT with the calendar event MIME type asks a calendar app for a new
                    // event editor. The begin and end extras are only added when the millisecond
                    // strings parse as Long.
                    val intent = Intent(Intent.ACTION_EDIT)
                    intent.type = "vnd.android.cursor.item/event"
                    item?.agendaInfo?.startTimeMilli?.toLongOrNull()?.let {
                        intent.putExtra(
                            "beginTime",
                            it
                        )
                    }
                    // The calendar event is created as a one-time timed event.
                    intent.putExtra("allDay", false)
                    item?.agendaInfo?.endTimeMilli?.toLongOrNull()?.let {
                        intent.putExtra(
                            "endTime",
                            it
                        )
                    }
                    intent.putExtra("title", item?.title)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only a missing calendar app gives the user a message; any other exception is
                    // only printed.
                    if (e is ActivityNotFoundException) {
                        if (requireActivity().getString(R.string.CALENDAR_APP_NOT_FOUND)
                                .isNotEmpty()
                        ) {
                            Toast.makeText(
                                requireActivity(),
                                requireActivity().getString(R.string.CALENDAR_APP_NOT_FOUND),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                }
            }

            R.id.frmNote -> {
                trackEvent("click take note")
                // The note dialog gets the agenda id as text and the kind "AGENDA", and is shown
                // in the child fragment manager so it belongs to this sheet.
                val frag = NoteDialogFragment(
                    agendaId.toString(),
                    "AGENDA"
                )
                frag.show(childFragmentManager, NoteDialogFragment.TAG)
            }

            R.id.txtRegister -> {
                // The tag set by updateRegistrationState or updateRegistrationStatus picks the
                // action; any other tag makes the tap do nothing.
                if (binding.txtRegister.tag == "REGISTER") {
                    trackEvent("register session")

                    registerSession(
                        agendaId, "SESSION_REGISTER", registerView!!
                    )
                } else if (binding.txtRegister.tag == "REGISTER_PENDING") {
                    // The status line is hidden at once, before the unregister answer arrives.
                    binding.txtRegistrationStatus.visibility = View.GONE
                    trackEvent("unregister session")

                    registerSession(
                        agendaId, "SESSION_UNREGISTER", registerView!!
                    )
                }
            }
        }
    }

    /**
     * Builds the sheet in a set order: restore fields from the arguments, create and style the
     * dialog, inflate and attach the layout, and take its behavior. It then works out host status,
     * sizes the sheet, attaches observers and sends the detail request. Last, it draws
     * registration and join state and wires the click listeners.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when the sheet was not made by newInstance. Reading here also
        // restores the fields after the system re-creates the fragment, when the plain field
        // assignments from newInstance are gone.
        requireArguments().let {
            agendaId = it.getInt("agendaId"); agendaItem = it.getParcelable("agendaItem"); cameFrom = it.getString("cameFrom", "")
        }
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        CollapsedSheetStyle.applyTo(bottomSheet, 2)

        // Inflated with no parent and attached by setContentView; only after that is the root's
        // parent the sheet container whose BottomSheetBehavior is fetched, so these steps cannot
        // swap.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_session_list_detail_bottom_sheet,
            null, false
        )
        bottomSheet.setContentView(binding.root)
        val parent = binding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        // b is the notch's full height in pixels; onSlide scales it down as the sheet expands.
        val b = resources.getDimension(R.dimen._10dp).toInt()
        val notchParams = binding.relNotch.layoutParams
        notchParams.height = b
        binding.relNotch.layoutParams = notchParams

        // Lazily creates the shared preference store on first use.
        val prefsContext = requireContext()
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
            val store = PreferenceStore.instance
            if (store != null) {
                // Mode 0 is Context.MODE_PRIVATE; the file name joins a fixed prefix, an app name
                // string and Store.preferenceSuffix.
                store.preferences = prefsContext.getSharedPreferences(
                    "TORRITRA_APP_" + prefsContext.getString(io.agora.rtc.R.string.app_name) + '_' + Store.preferenceSuffix,
                    0
                )
            }
        }
        // HOST_ID reads as 0 when it was never stored.
        val userHostId = PreferenceStore.instance!!.getInt("HOST_ID", 0)
        // webinarHostId must parse as an Int when present, and a missing id gives 0. Example: id
        // "42" with a stored HOST_ID of 42 makes isInPreview true, while a missing id with nothing
        // stored gives 0 and 0, which stays false.
        val HOST_ID = if (agendaItem?.agendaInfo?.webinarHostId != null) {
            (agendaItem?.agendaInfo?.webinarHostId?.toInt()!!)
        } else {
            0
        }
        // The session's webinar host sees it as its host (the polls' creator view).
        isInPreview = HOST_ID != 0 && HOST_ID == userHostId
        // Two thirds of the full screen height, with integer division: 2400 px gives 2400 - 800 =
        // 1600, and 2000 px gives 2000 - 666 = 1334.
        val height =
            Resources.getSystem().displayMetrics.heightPixels -
                    (Resources.getSystem().displayMetrics.heightPixels / 3)

        bottomSheetBehavior.setPeekHeight(height)

        // The root gets the same minimum height, so the collapsed sheet is filled up to the peek
        // height even with short content.
        binding.root.minimumHeight = height

        // The peek height is set before STATE_COLLAPSED, so the sheet opens at two thirds of the
        // screen.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheetDialogView: View, slideOffset: Float) {
                // BottomSheetBehavior reports 0 to 1 between collapsed and expanded and negative
                // values toward hidden; only the upper range is used. At 0.5 the header is half
                // opaque and the notch half of b, so if b were 30 px it would become 15.
                if (0.0 <= slideOffset && slideOffset <= 1.0f) {
                    binding.headerView.alpha = slideOffset

                    val temp = 1 - slideOffset
                    val params = binding.relNotch.layoutParams
                    params.height = (temp * b).toInt()
                    binding.relNotch.layoutParams = params
                }
            }

            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                // Every state other than expanded gets the collapsed style, including dragging and
                // settling.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    ExpandedSheetStyle.applyTo(bottomSheet, 2)
                } else {
                    CollapsedSheetStyle.applyTo(bottomSheet, 2)
                }
                // Swiping the sheet down to hidden dismisses the fragment, again only while
                // resumed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (isResumed) {
                        dismiss()
                    }
                }
            }
        })

        bottomSheet.setOnShowListener(
            ViewCounter(this)
        )

        binding.txtLiveBadge.background = RoundedBackgroundFactory.create(
            ContextCompat.getColor(requireActivity(), R.color.color_ff0002),
            requireActivity().resources.getDimension(R.dimen._3sdp),
            0,
            ContextCompat.getColor(requireActivity(), R.color.color_ff0002),
            0
        )

        // Initial tag and app-colored background; updateRegistrationState and the enable/disable
        // helpers may replace both once there is a list item.
        binding.txtRegister.tag = "register"

        binding.txtRegister.background = RoundedBackgroundFactory.create(
            ContextCompat.getColor(requireActivity(), R.color.appColor),
            requireActivity().resources.getDimension(
                R.dimen._500sdp
            ),
            0,
            ContextCompat.getColor(requireActivity(), R.color.appColor),
            0
        )

        // The detail answer goes to SessionSheetUpdateObserver, observed with the activity as
        // lifecycle owner, and errors go to SessionSheetObserver with this fragment as owner.
        sessionDetailViewModel.responseLiveData.observe(
            requireActivity(), SessionSheetUpdateObserver(
                this, 1
            )
        )

        sessionDetailViewModel.errorLiveData.observe(
            this,
            SessionSheetObserver(this, 1)
        )

        // The detail request carries the agenda id and is_stream set to true.
        val interactionRequest = SessionDetailRequest()
        val id = agendaId.toString()
        if (id.isNotEmpty()) {
            interactionRequest.agenda_id = agendaId
        }

        interactionRequest.is_stream = true
        val payload = Payload(interactionRequest)

        val interestsRequest = Request(payload)

        // The observers are attached above, before this fetch starts, so even an answer delivered
        // at once is received.
        sessionDetailViewModel.fetchSessionDetail(
            NetworkUtils.getHeaders(requireActivity()),
            interestsRequest
        )

        // The session's schedule and registration state, as its list row gave it.
        agendaInfo = agendaItem?.agendaInfo
        // Set before the first registration draw so that register taps can pass it to
        // registerSession.
        registerView = binding.txtRegister
        // Registration and join state are only drawn when a list item was passed, since
        // updateRegistrationState reads agendaItem with !!.
        if (agendaItem != null) updateRegistrationState(agendaInfo, binding.txtRegister)
        // The join button has its own listener, while the other five views go through onClick
        // below.
        binding.txtJoinSession.setOnClickListener(DispatchingClickListener(this, binding.txtJoinSession))
        if (agendaItem != null) showJoinState()

        binding.cancelBtn.setOnClickListener(this)
        binding.frmNote.setOnClickListener(this)
        binding.frmCalendar.setOnClickListener(this)
        binding.frmAdd.setOnClickListener(this)
        binding.txtRegister.setOnClickListener(this)

        return bottomSheet
    }

    /**
     * The join / watch button for the session's phase (updateJoinVisibility); before the start a
     * countdown runs, whose end gives the sheet its started state.
     */
    fun showJoinState() {
        updateJoinVisibility(agendaInfo, binding.txtJoinSession)
        // Milliseconds until the start. A missing or non-numeric start gives 0 minus now, which is
        // negative, so no countdown runs. Example: a start 90000 ms ahead runs a 90-second
        // countdown.
        val untilStart = (agendaInfo?.startTimeMilli?.toLongOrNull() ?: 0L) - SnackbarHelper.currentTimeMillis()
        if (untilStart > 0) {
            // The countdown gets the remaining-time, status and join views plus this sheet, and is
            // kept in timer so onDestroy can stop it.
            timer = SessionCountdownTimer(binding.txtTimeRemaining, this, binding.txtSessionStatus, binding.txtJoinSession, untilStart).start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so it does not keep updating views of a destroyed sheet.
        timer?.cancel()
    }

    /** The sheet's binding, under the name its countdown uses. */
    val layoutBottomSheetBinding: LayoutSessionListDetailBottomSheetBinding
        get() = binding

    /** What [factory] is: the merged observers only read it. */
    class Factory
}
