/*
 * Sets up the number pickers and the calendar in onViewCreated and keeps the picked day in
 * selectedDate. The confirm button stays disabled until the calendar reports a day, which is how
 * the day-first rule is kept. The dialog is a plain BottomSheetDialog on the fragment's theme, and
 * the view comes from onCreateView, so the binding exists by the time onViewCreated runs.
 */
package bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.schedule.BaseBottomSheetFragment
import com.google.android.exoplayer2.ui.n_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.SheetMeetingSlotBinding
import com.torritra.utils.CalendarView
import java.util.Date

/**
 * Picks a slot for the meeting [meetingId]: a day on the calendar, an hour (1-12), a minute and AM
 * or PM. Confirming (n_2 type 28) posts the slot as a MeetingSlotEvent and closes the sheet; a day
 * must be picked first.
 */
class MeetingSlotBottomSheet(val meetingId: String?) : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "MeetingSlotBottomSheet"
    }

    lateinit var layoutBottomSheetBinding: SheetMeetingSlotBinding
    /**
     * Null until the calendar's first pick; each later pick replaces it with that day's time.
     */
    var selectedDate: Date? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBottomSheetBinding = SheetMeetingSlotBinding.inflate(inflater, container, false)
        return layoutBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Twelve-hour clock: the hour runs 1 to 12 with AM or PM chosen separately, and the minute
        // runs 0 to 59.
        layoutBottomSheetBinding.npHour.minValue = 1
        layoutBottomSheetBinding.npHour.maxValue = 12
        layoutBottomSheetBinding.npMinute.minValue = 0
        layoutBottomSheetBinding.npMinute.maxValue = 59
        (layoutBottomSheetBinding.calendarView as CalendarView).onDateSelected = { picked ->
            selectedDate = picked.time
            layoutBottomSheetBinding.btnConfirmSlot.isEnabled = true
        }
        layoutBottomSheetBinding.btnConfirmSlot.setText(R.string.CONFIRM)
        // Enabled only from the calendar callback, so the button cannot be pressed before a day is
        // chosen.
        layoutBottomSheetBinding.btnConfirmSlot.isEnabled = false
        // onCreateDialog has already run by onViewCreated, so dialog is the BottomSheetDialog
        // built above and the cast holds.
        layoutBottomSheetBinding.btnConfirmSlot.setOnClickListener(n_2(this, dialog as BottomSheetDialog))
    }
}
