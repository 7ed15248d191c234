/*
 * Counts down to a session's start once per second, writing the remaining time into timeView as
 * day, hour, minute and second parts. When the count ends it marks the session as started in
 * statusView and hides the countdown. It then has SessionDetailSheet recompute the registration
 * state and join visibility for actionView from agendaInfo, and finally shows the session-started
 * view.
 */
package app.schedule

import android.os.CountDownTimer
import android.view.View
import com.torritra.hrtech.R
import com.torritra.theme.views.CustomThemeTextView

class SessionCountdownTimer(
    private val timeView: CustomThemeTextView,
    private val fragment: SessionDetailSheet,
    private val statusView: CustomThemeTextView,
    private val actionView: CustomThemeTextView,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    /**
     * Splits the remaining milliseconds by integer division and remainder, largest unit first. For
     * example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
     */
    override fun onTick(millisUntilFinished: Long) {
        val oneMinute = 60L * 1000L
        val oneHour = 60L * oneMinute
        val oneDay = 24L * oneHour

        var remaining = millisUntilFinished
        val days = remaining / oneDay
        remaining %= oneDay

        val hours = remaining / oneHour
        remaining %= oneHour

        val minutes = remaining / oneMinute
        remaining %= oneMinute

        val seconds = remaining / 1000L

        // Ticks that arrive while the sheet is not added are skipped, since requireActivity would
        // throw then.
        if (timeView != null && fragment.isAdded) {
            // A zero unit is left out entirely, so 3,600,000 ms renders only the hour part, still
            // followed by its " :" separator.
            val dayString = if (days > 0L) {
                days.toString() + fragment.requireActivity().resources.getString(R.string.D) + " :"
            } else {
                ""
            }
            val hourString = if (hours > 0L) {
                hours.toString() + fragment.requireActivity().resources.getString(R.string.H) + " :"
            } else {
                ""
            }
            val minuteString = if (minutes > 0L) {
                minutes.toString() + fragment.requireActivity().resources.getString(R.string.M) + " :"
            } else {
                ""
            }
            val secondString = if (seconds > 0L) {
                seconds.toString() + fragment.requireActivity().resources.getString(R.string.S)
            } else {
                ""
            }

            timeView.text = "${dayString}${hourString}${minuteString}${secondString}"
            timeView.visibility = View.VISIBLE
            System.out.println("time remaining11 = ${timeView.text}")
        }
    }

    /**
     * If the fragment has no activity, the status text is set to null.
     */
    override fun onFinish() {
        val string = fragment.activity?.resources?.getString(R.string.SESSION_STARTED)
        statusView.text = string
        timeView.visibility = View.GONE
        fragment.updateRegistrationState(
            fragment.agendaInfo,
            actionView
        )
        fragment.updateJoinVisibility(
            fragment.agendaInfo,
            actionView
        )
        fragment.layoutBottomSheetBinding.sessionStartedView.visibility = View.VISIBLE
    }
}
