/*
 * A bottom sheet for asking another user for a meeting. It turns the window in userMeetingResponse
 * into one entry per day in the user's time zone, either the first open slot of that day or the
 * whole day, and shows the days in a DateSlotAdapter. The adapter's listener writes selectedDate,
 * selectedTime and meetingDuration, which the submit button sends through the view model's
 * requestMeeting and which the getters expose. All views are bound in onCreateDialog, so
 * setSubmitLoading, setMeetingBlocked and the radio helpers only work after the dialog has been
 * created.
 */
package app.schedule

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.constraintlayout.motion.widget.z_2
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import app.base.BaseActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.application.TorritraApplicationClass
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.MeetingDates
import com.torritra.models.MeetingOpenSlotsDate
import com.torritra.models.MeetingSlots
import com.torritra.models.usermeeting.OpenSlotsItem
import com.torritra.models.usermeeting.QuickSlotsItem
import com.torritra.models.usermeeting.UserMeetingResponse
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel

import config.ApiEnvironment as EventManager
import app.drawable.RoundedBackgroundFactory

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import kc.ScheduleMeetingBinding
import app.timezone.DateSlotAdapter
import util.PreferenceStore
import app.util.SnackbarHelper
import util.ThemePreferences as ThemePreferenceStore
import utils.TimeZoneProvider
import colors.ColorUtils

/**
 * fromQuickSlot sets the request type: "QUICK_SLOT" when true, "USER" when false.
 * userMeetingResponse gives the start and end of the days offered, and cameFrom is only read back
 * through sourceScreen.
 */
class ScheduleMeetingSheet(
    var userMeetingResponse: UserMeetingResponse,
    val quickSlot: QuickSlotsItem?,
    val targetUserName: String,
    val targetUserId: String,
    val fromQuickSlot: Boolean,
    val cameFrom: String
) : BaseBottomSheetFragment() {
    /**
     * The lateinit fields below are assigned in onCreateDialog, and reading any of them before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var bottomSheet: BottomSheetDialog
    lateinit var layoutBottomSheetBinding: ScheduleMeetingBinding
    lateinit var activityToPass: Activity
    lateinit var contextToPass: Context
    var meetingSlots: List<MeetingSlots> = ArrayList()
    /**
     * The duration in minutes sent with the request. It stays 15 until a slot is picked with
     * dateFilter false, and endTime uses it as well.
     */
    var meetingDuration = 15
    /**
     * Holds "yyyy-MM-dd" in the user's time zone once a slot is picked. Submit joins it with
     * selectedTime as selectedDate + "T" + selectedTime.
     */
    var selectedDate = ""
    /**
     * Set once in onCreateDialog from TimeZoneProvider.getTimeZoneName and sent unchanged with
     * every request.
     */
    var selectedTimeZone = ""
    /**
     * Holds the slot's start as "hh:mm a" with the space removed and upper-cased, e.g. "09:30 am"
     * becomes "09:30AM".
     */
    var selectedTime = ""
    /**
     * Scoped to this fragment by viewModels(), so each sheet instance gets its own
     * MeetingInteractionViewModel.
     */
    val viewModel: MeetingInteractionViewModel by viewModels()
    /**
     * Builds the whole sheet: behaviour and notch, colours, the message box, the submit flow, the
     * list of days, the radio group and the no-location notice. The sheet is returned only after
     * all of these are wired.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The dim flag added here is cleared again in onCancel and onDismiss.
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_schedule_meeting,
            null,
            false
        )
        bottomSheet.setContentView(layoutBottomSheetBinding.root)
        activityToPass = requireActivity()
        contextToPass = requireContext()
        // BottomSheetBehavior.from needs the container whose layout params carry the behaviour.
        // The root only has that parent after setContentView, so this line must stay after it.
        bottomSheetBehavior = BottomSheetBehavior.from((layoutBottomSheetBinding.root.parent) as View)

        // The notch starts at the full _10dp height, which onSlide then scales.
        val notchSize = resources.getDimension(R.dimen._10dp).toInt()
        layoutBottomSheetBinding.relNotch.layoutParams =
            layoutBottomSheetBinding.relNotch.layoutParams.apply { height = notchSize }

        // MATCH_PARENT is -1, the same value as BottomSheetBehavior.PEEK_HEIGHT_AUTO, so the
        // behaviour works out the peek height itself.
        bottomSheetBehavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), and
                // only the collapsed-to-expanded range resizes the notch. For example, with a
                // notch of 30px, an offset of 0.5 gives 15px and an offset of 1 gives 0.
                if (0.0 <= slideOffset && slideOffset <= 1.0) {
                    layoutBottomSheetBinding.relNotch.layoutParams =
                        layoutBottomSheetBinding.relNotch.layoutParams.apply {
                            height = (notchSize * (1 - slideOffset)).toInt()
                        }
                }
            }


            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                // Dismisses once the sheet is dragged fully hidden, so the fragment doesn't stay
                // alive with nothing on screen.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }
        }
        run {
            bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        }

        // Both colours default to color_e0e0e0 and switch to the skin's background and border
        // colours when the host supports multiskin. The cast throws if the host activity isn't a
        // BaseActivity.
        var color = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
        var colorStroke = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
        if ((requireActivity() as BaseActivity<*>).isMultiskinSupported()) {
            color = ColorUtils.getBackgroundColor(requireContext())
            colorStroke = ColorUtils.getBorderColor(requireContext(), 0)
        }
        layoutBottomSheetBinding.imgClose.setOnClickListener {
            dismiss()
        }
        layoutBottomSheetBinding.txtSubmit.setBackground(
            RoundedBackgroundFactory.create(
                ContextCompat.getColor(contextToPass, R.color.appColor),
                contextToPass.resources.getDimension(R.dimen._500sdp), 0,
                ContextCompat.getColor(
                    contextToPass, R.color.appColor

                ), 0
            )
        )
        layoutBottomSheetBinding.layoutMessageBox.setBackground(
            RoundedBackgroundFactory.create(
                color,
                contextToPass.resources.getDimension(R.dimen._10sdp), 1,
                colorStroke, 0
            )
        )
        // Starts out of the loading state: content and message box are shown, and the input and
        // submit button are enabled.
        setSubmitLoading(false)

        layoutBottomSheetBinding.layoutSlots.visibility = View.VISIBLE
        val gmtOffset =
            TimeZoneProvider.getGmtOffset(requireContext())
        val preferenceContext = requireContext()
        // Creates the PreferenceStore singleton on first use, backed by shared preferences named
        // from the app name and Store.preferenceSuffix in mode 0 (MODE_PRIVATE). The getString
        // call below therefore reads real preferences instead of a null store.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
            val preferenceStore = PreferenceStore.instance
            if (preferenceStore != null) {
                preferenceStore.preferences = preferenceContext.getSharedPreferences(
                    "TORRITRA_APP_" + preferenceContext.getString(io.agora.rtc.R.string.app_name) + '_' + Store.preferenceSuffix,
                    0
                )
            }
        }
        // The time-zone description is stored per event and falls back to an empty string.
        val timeZoneDesc = PreferenceStore.instance?.getString(
            "TimeZoneDesc_" + EventManager.getEventId(), ""
        ) ?: ""
        if (timeZoneDesc.length > 0) {
            var timeZone = timeZoneDesc.substring(0, timeZoneDesc.indexOf(")"))
            timeZone = timeZone.replace("(UTC ", "")
            timeZone = timeZone.replace(")", "")
        }
        // The picked day and time are read in the user's time zone, in which the slots are shown.
        selectedTimeZone = TimeZoneProvider.getTimeZoneName(requireContext())
        // This first label has no space after "GMT". The slot listener later rewrites it as "GMT "
        // plus the offset.
        layoutBottomSheetBinding.txtTimezone.text =
            resources.getString(R.string.TIMEZONE) + " GMT${gmtOffset}" + " "
        // The message is pre-filled with an invitation naming the target user, so the field starts
        // with text above the 10-character minimum.
        layoutBottomSheetBinding.etMessage.setText(
            resources.getString(
                R.string.I_WOULD_LIKE_TO_CONNECT_WITH_YOU,
                targetUserName
            )
        )
        layoutBottomSheetBinding.txtSubmit.setOnClickListener {
            val userId = targetUserId
            // The 10 to 300 check counts the raw text, spaces included, while the text sent to the
            // server is trimmed. A failing check leaves the error on the field and sends nothing.
            if (layoutBottomSheetBinding.etMessage.length() < 10 || layoutBottomSheetBinding.etMessage.length() > 300) {
                layoutBottomSheetBinding.tilMessage.setErrorEnabled(true)
                layoutBottomSheetBinding.tilMessage.setError(getString(R.string.INVALID_REASON_LENGTH))
                return@setOnClickListener
            } else {
                layoutBottomSheetBinding.tilMessage.setErrorEnabled(false)
            }
            // Loading hides the content and disables input so the request can't be sent twice. The
            // observer below switches loading off on every result.
            setSubmitLoading(true)
            // The first argument takes the form "yyyy-MM-ddThh:mmAM". The message is trimmed
            // before sending, and the observer is bound to this fragment's lifecycle.
            viewModel.requestMeeting(
                selectedDate + "T" + selectedTime,
                userId,
                if (fromQuickSlot) "QUICK_SLOT" else "USER",
                meetingDuration,
                selectedTimeZone,
                layoutBottomSheetBinding.etMessage.text.toString().trim()
            ).observe(this) {
                setSubmitLoading(false)
                // A null result only ends loading: no snackbar is shown and the sheet stays open.
                if (it != null) {
                    if (it.getStatus().getSuccess()) {
                        // The server's own status message is shown in place of the default text
                        // whenever it isn't null or empty.
                        var message = resources.getString(R.string.REQUEST_SENT_SUCCESSFULLY)
                        if (!it.getStatus().getMessage().isNullOrEmpty()) {
                            message = it.getStatus().getMessage().toString()
                        }
                        SnackBarUtil.showSnackbarTop(
                            requireActivity(),
                            message,
                            contextToPass,
                            layoutBottomSheetBinding.root,
                            fromQuickSlot
                        )
                        dismiss()
                    } else {
                        // On failure the sheet stays open with input re-enabled, so the user can
                        // edit and resend. The server's message is preferred over the default
                        // error text.
                        SnackBarUtil.showSnackbar(
                            requireActivity(),
                            if (!it.getStatus().getMessage().isNullOrEmpty()) it.getStatus()
                                .getMessage().toString() else getString(R.string.ERROR_WHILE_REQUESTING_MEETING),
                            contextToPass,
                            layoutBottomSheetBinding.root,
                            fromQuickSlot
                        )
                    }
                }
            }
        }
        if (userMeetingResponse != null) {
            if (!userMeetingResponse.getStartTimeMilli().isNullOrEmpty() && !userMeetingResponse.getEndTimeMilli()
                    .isNullOrEmpty()
            ) {
                // If the window began in the past, its start is moved to now so earlier days
                // aren't offered. Non-numeric millisecond strings make toLong throw
                // NumberFormatException.
                var from = userMeetingResponse.getStartTimeMilli()!!.toLong()
                if (from < System
                        .currentTimeMillis()
                ) {
                    from = System.currentTimeMillis()
                }
                val to = userMeetingResponse.getEndTimeMilli()!!.toLong()
                // The list accepts null items, which the slot search below skips.
                val openSlotsItemList = arrayListOf<OpenSlotsItem?>()
                if ((userMeetingResponse).getMeetingSettings() != null) {
                    val userMeetingSettings = (userMeetingResponse).getMeetingSettings()
                    if (userMeetingSettings?.getOpenSlots()?.isNotEmpty() == true) {
                        userMeetingResponse.getMeetingSettings()?.getOpenSlots()
                            ?.let { openSlotsItemList.addAll(it) }
                    }
                }
                val startDate = Date(from)
                val endDate = Date(to)
                val meetingDatesList = arrayListOf<MeetingDates>()
                val meetingOpenSlotsDateList = arrayListOf<MeetingOpenSlotsDate>()
                val mCalendar: Calendar = GregorianCalendar()
                mCalendar.time = startDate
                // The calendar walks in the user's time zone. The loop keeps the end day even when
                // the current time of day is past the end. For example, start day 1 at 10:00 and
                // end day 3 at 09:00 gives days 1, 2 and 3, because day 3 at 10:00 is not before
                // the end but formats to the same date.
                mCalendar.timeZone = TimeZoneProvider.getTimeZone(requireContext())
                // Walk day by day up to and including the end date
                while (mCalendar.time.before(endDate) || (TimeZoneProvider.formatDate(
                        mCalendar.timeInMillis,
                        requireContext()
                    ) == (TimeZoneProvider.formatDate(
                        endDate.time,
                        requireContext()
                    )))
                ) {
                    val dates = mCalendar.time
                    val eventId = EventManager.getEventId()
                    val themeContext = TorritraApplicationClass.getAppContext()!!
                    // The theme preference singleton is created lazily, the same way as
                    // PreferenceStore, only to read the event's locale. The locale falls back to
                    // "EN" when nothing is stored.
                    if (ThemePreferenceStore.instance == null) {
                        ThemePreferenceStore.instance = ThemePreferenceStore()
                        val themeStore = ThemePreferenceStore.instance
                        if (themeStore != null) {
                            themeStore.preferences = themeContext.getSharedPreferences(
                                "TORRITRA_APP_" + themeContext.getString(R.string.TORRITRA_THEME) + '_' + Store.preferenceSuffix,
                                0
                            )
                        }
                    }
                    val localeName = ThemePreferenceStore.instance?.getString(
                        "LOCALE_BY_EVENT_$eventId", "EN"
                    ) ?: "EN"
                    val locale = Locale(localeName)
                    val format = SimpleDateFormat("yyyy-MM-dd", locale)
                    format.timeZone = TimeZoneProvider.getTimeZone(requireContext())
                    // The day key is formatted in the same zone as the calendar, so it matches how
                    // each open slot's start and end are formatted below.
                    val selectedDay = format.format(dates)
                    var isSlotAvailable = false
                    if (openSlotsItemList.isNotEmpty()) {
                        // The first open slot lying entirely within this day is used
                        val openSlot =
                            openSlotsItemList.firstOrNull {
                                // A slot that crosses midnight formats to two different days and
                                // matches neither, so those days fall back to the whole-day
                                // window.
                                it != null && !it.getStartMilli().isNullOrEmpty() &&
                                    !it.getEndMilli().isNullOrEmpty() &&
                                    format.format(Date(it.getStartMilli()!!.toLong())) == selectedDay &&
                                    format.format(Date(it.getEndMilli()!!.toLong())) == selectedDay
                            }
                        if (openSlot != null) {
                            isSlotAvailable = true
                            val openSlotsDate = MeetingOpenSlotsDate(
                                (openSlot.getStartMilli() ?: "0").toLong(),
                                (openSlot.getEndMilli() ?: "0").toLong(),
                                date = dates,
                            )
                            meetingOpenSlotsDateList.add(openSlotsDate)
                            meetingDatesList.add(
                                MeetingDates(
                                    false, openSlotsDate
                                )
                            )
                        }
                    }
                    // Default window for a day with no open slot: from midnight at the
                    // start of the day to midnight at its end.
                    if (!isSlotAvailable) {
                        // The day's start: HOUR 0 with AM is midnight at the start of that day in
                        // the user's zone. The zone is set after the instant, so the fields are
                        // recomputed in that zone before being overwritten.
                        var mCalendar1 = Calendar.getInstance()
                        mCalendar1.timeInMillis = mCalendar.timeInMillis
                        mCalendar1.timeZone = TimeZoneProvider.getTimeZone(requireContext())
                        mCalendar1[Calendar.HOUR] = 0; // create for 12 o clock
                        mCalendar1[Calendar.MINUTE] = 0;
                        mCalendar1[Calendar.SECOND] = 0;
                        mCalendar1[Calendar.MILLISECOND] = 0;
                        mCalendar1[Calendar.AM_PM] = Calendar.AM
                        val newFrom = mCalendar1.timeInMillis
                        mCalendar1 = Calendar.getInstance()
                        mCalendar1.timeInMillis = mCalendar.timeInMillis
                        mCalendar1.timeZone = TimeZoneProvider.getTimeZone(requireContext())
                        // HOUR 12 with PM is outside HOUR's 0–11 range, and the lenient calendar
                        // rolls it to midnight of the next day. The window is therefore 24 hours,
                        // which the listener turns into a duration of 1440 minutes.
                        mCalendar1[Calendar.HOUR] = 12; // create for 12 o clock
                        mCalendar1[Calendar.MINUTE] = 0;
                        mCalendar1[Calendar.SECOND] = 0;
                        mCalendar1[Calendar.MILLISECOND] = 0;
                        mCalendar1[Calendar.AM_PM] = Calendar.PM
                        val newTo = mCalendar1.timeInMillis
                        val openSlotsDate = MeetingOpenSlotsDate(
                            newFrom,
                            newTo,
                            date = dates
                        )
                        meetingOpenSlotsDateList.add(openSlotsDate)
                        meetingDatesList.add(
                            MeetingDates(
                                false, openSlotsDate
                            )
                        )
                    }
                    // Adding DATE, rather than adding 24 hours of milliseconds, keeps the same
                    // wall-clock time across daylight-saving changes.
                    mCalendar.add(Calendar.DATE, 1)
                }
                // The adapter is set only when at least one day was built, so an empty window
                // leaves the list without an adapter.
                if (meetingDatesList.isNotEmpty()) {
                    val callback: DateSlotAdapter.SlotListener =
                        object : DateSlotAdapter.SlotListener {
                            override fun onSelected(
                                meetingOpenSlotsItem: MeetingOpenSlotsDate,
                                dateFilter: Boolean
                            ) {
                                // Duration is the slot length in whole minutes: a 10:00–10:45 slot
                                // gives 2,700,000 ms / 60,000 = 45, and a whole-day window gives
                                // 1440. A dateFilter selection keeps the previous duration. A
                                // missing end falls back to the window's end, and a missing start
                                // falls back to 0.
                                if (!dateFilter) {
                                    // The meeting lasts the picked slot, from its start to its end.
                                    meetingDuration =
                                        (((meetingOpenSlotsItem.endTime ?: to) - (meetingOpenSlotsItem.startTime ?: 0)) / (60 * 1000)).toInt()
                                }
                                selectedDate =
                                    getDate(
                                        meetingOpenSlotsItem.startTime ?: 0, "yyyy-MM-dd",
                                        TimeZoneProvider.getTimeZone(requireContext())
                                    )
                                // The start time is formatted as "hh:mm a" in the user's zone, and
                                // the space is then removed: "09:30 AM" becomes "09:30AM".
                                val fromTime = runCatching {
                                    getDate(
                                        meetingOpenSlotsItem.startTime ?: 0, "hh:mm a",
                                        TimeZoneProvider.getTimeZone(requireContext())
                                    )
                                }.getOrElse {
                                    getDate(
                                        meetingOpenSlotsItem.startTime ?: 0, "hh:mm a",
                                        TimeZoneProvider.getTimeZone(requireContext())
                                    )
                                }.replace(" ", "")
                                val formatDate = TimeZoneProvider.formatDate(
                                    meetingOpenSlotsItem.startTime ?: 0L,
                                    requireContext()
                                )
                                // The time-zone label is refreshed with a space after "GMT" only
                                // when the slot's start formats to a non-empty date.
                                if (formatDate.isNotEmpty()) {
                                    var timeZoneGmt = TimeZoneProvider.getGmtOffset(requireContext())
                                    timeZoneGmt = "GMT $timeZoneGmt"
                                    layoutBottomSheetBinding.txtTimezone.text =
                                        resources.getString(R.string.TIMEZONE) + "$timeZoneGmt"
                                }
                                selectedTime = fromTime.uppercase()

                            }
                        }
                    // The adapter gets this class's simple name as its source tag, plus the
                    // activity, the context and the listener that fills in the selection fields.
                    layoutBottomSheetBinding.rvDates.adapter = DateSlotAdapter(
                        meetingDatesList,
                        ScheduleMeetingSheet::class.java.simpleName, activityToPass,
                        contextToPass,
                        callback
                    )
                    // Posting defers the scroll until the list has been laid out, since
                    // scrollToPosition before layout has nothing to scroll.
                    layoutBottomSheetBinding.rvDates.post {
                        layoutBottomSheetBinding.rvDates.layoutManager?.scrollToPosition(0)
                    }
                    // Then the day of the quick slot the sheet was opened on is picked.
                    layoutBottomSheetBinding.rvDates.post(z_2(this, meetingDatesList))
                }
            }
        }
        // The first radio button starts checked and ticked, and every other button's tick is
        // removed.
        if (layoutBottomSheetBinding.radioGrpMeetingSlot.childCount > 0) {
            (layoutBottomSheetBinding.radioGrpMeetingSlot.getChildAt(0) as RadioButton).also {
                it.isChecked = true
                setRadioChecked(it, true)
                clearOtherRadios(layoutBottomSheetBinding.radioGrpMeetingSlot, it.id)
            }

        }
        // On each change, this listener only removes the tick from every button whose id differs
        // from the newly checked one.
        layoutBottomSheetBinding.radioGrpMeetingSlot.setOnCheckedChangeListener { rGroup, id ->
            clearOtherRadios(layoutBottomSheetBinding.radioGrpMeetingSlot, id)
        }
        // LengthFilter caps typed or pasted edits at 300 characters, the same upper bound the
        // submit check uses.
        layoutBottomSheetBinding.etMessage.filters = arrayOf(
            InputFilter.LengthFilter(300)
        )
        layoutBottomSheetBinding.txtCharCount.text = "300"
        // The initial "300" is replaced straight away by 300 minus the pre-filled text length,
        // e.g. 40 characters gives 260. This first count is untrimmed, while the watcher counts
        // trimmed text.
        layoutBottomSheetBinding.txtCharCount.text =
            (300 - layoutBottomSheetBinding.etMessage.text.toString().length).toString()
        layoutBottomSheetBinding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            // The count uses trimmed length. A length of 0 shows the empty-reason error, 1 to 9
            // shows the length error, and 10 or more clears the error. At 295 characters the
            // counter reads 5 in overlay_label; at 300 it reads 0 in error_red.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                var textSize = 0
                val text = charSequence.toString().trim()
                if (text.isNotEmpty()) {
                    textSize = text.length
                }
                if (textSize <= 0) {
                    layoutBottomSheetBinding.tilMessage.setErrorEnabled(true)
                    layoutBottomSheetBinding.tilMessage.error = getString(R.string.INVALID_REASONING_FOR_MEETING)
                }else if(textSize in 1..9){
                    layoutBottomSheetBinding.tilMessage.setErrorEnabled(true)
                    layoutBottomSheetBinding.tilMessage.error = getString(R.string.INVALID_REASON_LENGTH)
                } else {
                    layoutBottomSheetBinding.tilMessage.setErrorEnabled(false)
                }

                val remaining = 300 - textSize
                layoutBottomSheetBinding.txtCharCount.text = remaining.toString()
                if (remaining > 0) {
                    layoutBottomSheetBinding.txtCharCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.overlay_label))
                } else {
                    layoutBottomSheetBinding.txtCharCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.error_red))
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Alignment 2 is ImageSpan.ALIGN_CENTER, so the icon is centred vertically on the line of
        // text.
        val drawable = ImageSpan(
            (requireContext()),
            R.drawable.ic_physical_meet_error,
            2
        )
        val spannable =
            SpannableString(
                "${getString(R.string.EXTRA_SPACE)} ${
                    getString(
                        R.string.NO_MEETING_LOCATIONS_AVAILABLE,
                        targetUserName
                    )
                }"
            )
        // The span covers index 0 to 1, so the icon replaces the first character of the text, the
        // start of the EXTRA_SPACE string, and the notice follows after it.
        spannable.setSpan(
            drawable,
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The notice is built here in every case; nothing in this method sets its visibility.
        layoutBottomSheetBinding.txtNoLocations.text = spannable

        return bottomSheet
    }

    /**
     * True hides the content and message box and disables input and submit; false shows and
     * enables them again. INVISIBLE keeps the views' space, so the sheet height doesn't jump. A
     * false call re-enables submit even after setMeetingBlocked(true).
     */
    fun setSubmitLoading(value:Boolean){
        if(value){
            layoutBottomSheetBinding.layoutContent.visibility = View.INVISIBLE
            layoutBottomSheetBinding.layoutMessageBox.visibility = View.INVISIBLE
            layoutBottomSheetBinding.etMessage.isEnabled = false
            layoutBottomSheetBinding.txtSubmit.isEnabled = false
            SnackbarHelper.setLoading(requireContext(),layoutBottomSheetBinding.txtSubmit,false)
        }else{
            layoutBottomSheetBinding.layoutContent.visibility = View.VISIBLE
            layoutBottomSheetBinding.layoutMessageBox.visibility = View.VISIBLE
            layoutBottomSheetBinding.etMessage.isEnabled = true
            layoutBottomSheetBinding.txtSubmit.isEnabled = true
            SnackbarHelper.setLoading(requireContext(),layoutBottomSheetBinding.txtSubmit,true)
        }
    }

    /**
     * Checked buttons get a tick on the end side, tinted with the skin's accent colour when
     * multiskin is on and color_e0e0e0 otherwise. Unchecked buttons lose all compound drawables.
     */
    fun setRadioChecked(rb: RadioButton, isChecked: Boolean) {
        rb.setChecked(isChecked)
        if (isChecked) {
            var color = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
            if ((requireActivity() as BaseActivity<*>).isMultiskinSupported()) {
                color = ColorUtils.getAccentColor(requireContext())
            }
            rb.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_radio_tick, 0)
            val compoundDrawables = rb.compoundDrawables
            // Every compound drawable slot is tinted, but only the end slot holds a drawable after
            // the call above. SRC_ATOP keeps the tick's shape and replaces its colour.
            for (i in compoundDrawables.indices) {
                compoundDrawables[i]?.let { drawable ->
                    drawable.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            color,
                            BlendModeCompat.SRC_ATOP
                        )
                    )
                }
            }
        } else {
            rb.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Children that aren't RadioButtons are skipped, and the button with checkedId is left
     * unchanged. An empty group does nothing.
     */
    fun clearOtherRadios(
        group: RadioGroup,
        checkedId: Int
    ) {
        val childCount = group.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = group.getChildAt(i)
                if (childAt is RadioButton) {
                    val rb = childAt
                    if (rb.id != checkedId) {
                        setRadioChecked(rb, false)
                    }
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The dim flag added in onCreateDialog is cleared on cancel as well as on dismiss, since
        // both ways of closing end here. window!! throws if the dialog has no window.
        bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    companion object {
        /**
         * Evaluates to "ScheduleMeetingSheet".
         */
        val TAG = ScheduleMeetingSheet::class.java.simpleName
    }

    /**
     * [blocked]: the meeting cannot be asked for here (no location where the event requires one),
     * so the submit button is disabled; otherwise it is usable.
     */
    fun setMeetingBlocked(blocked: Boolean) {
        // 0.5 alpha shows the disabled state. A later setSubmitLoading(false) turns the button
        // back on without restoring full alpha.
        layoutBottomSheetBinding.txtSubmit.isEnabled = !blocked
        layoutBottomSheetBinding.txtSubmit.alpha = if (blocked) 0.5f else 1f
    }

    /** The user asked, the screen the sheet came from, and the slot picked, under the names the send button reads. */
    val attendeeId: String
        get() = targetUserId
    val attendeeName: String
        get() = targetUserName
    val sourceScreen: String
        get() = cameFrom
    /**
     * meetingDate, startTime and slotDuration return empty strings and 15 until a slot is picked.
     */
    val meetingDate: String
        get() = selectedDate
    val startTime: String
        get() = selectedTime
    val slotDuration: Int
        get() = meetingDuration

    /** The end of the slot picked ("hh:mm AM"): its start ("hh:mmAM", no space) plus the meeting's duration. */
    val endTime: String
        get() {
            // The start is parsed from "hh:mma" with English AM/PM markers. If selectedTime is
            // empty or doesn't parse, it is returned unchanged.
            val format = java.text.SimpleDateFormat("hh:mm a", java.util.Locale.ENGLISH)
            val start = runCatching { java.text.SimpleDateFormat("hh:mma", java.util.Locale.ENGLISH).parse(selectedTime.trim()) }.getOrNull() ?: return selectedTime
            // The parsed time sits on the epoch day in the default zone, so the result wraps past
            // midnight: "11:30PM" plus 60 minutes gives "12:30 AM", and "09:30AM" plus 45 gives
            // "10:15 AM".
            return format.format(java.util.Date(start.time + meetingDuration * 60_000L)).uppercase()
        }

    /**
     * The sheet opened from an attendee's quick slots (ClickActionListener code 3): the meeting
     * window is the [quickSlot]'s own (none for the "view more" item), asked of [attendeeId] by
     * the name [attendeeName]; the picture and time zone are the row's and the sheet doesn't show
     * them.
     */
    constructor(
        attendeeId: String,
        quickSlot: QuickSlotsItem?,
        attendeeName: String,
        attendeeImage: String,
        timeZone: String,
        fromScreen: String
    ) : this(
        UserMeetingResponse(quickSlot?.meetingStartTimeMilli, quickSlot?.meetingEndTimeMilli),
        quickSlot,
        attendeeName,
        attendeeId,
        quickSlot != null,
        fromScreen
    )

    /** The quick slot the sheet was opened on (z_2 kind 23 picks its date once the dates load). */
    val selectedSlot: QuickSlotsItem?
        get() = quickSlot
}
