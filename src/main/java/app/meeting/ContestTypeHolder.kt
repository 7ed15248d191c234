/*
 * A fragment that shows one scheduled meeting; newInstance builds it and onViewCreated fills it
 * from listSchedule. onCreateView captures the binding, activity, context and view lifecycle owner
 * that later steps read. Between onStart and onStop the fragment is registered with EventBus, so a
 * slot picked in the reschedule sheet reaches onMeetingSlot. That method sends the reschedule and,
 * on success, writes the new times and status into the same ListitemItem object. Join clicks go to
 * d_2, built with this fragment.
 */
package app.meeting

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.event.BaseFragment
import com.google.android.exoplayer2.ui.d_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentMeetingJoinBinding
import com.torritra.models.meeting.ListitemItem
import com.torritra.viewmodels.meeting.MeetingJoinViewModel
import app.util.SnackbarHelper
import bottomsheets.MeetingSlotBottomSheet
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel
import events.MeetingSlotEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.TimeZoneProvider

/**
 * One booked meeting ([listSchedule]) with the user it is with and a join button; the button (d_2
 * kind 20) joins it through [meetingJoinViewModel], whose answer MeetingJoinObserver turns into
 * the call. [type] is the list the meeting came from (0 upcoming, 1 past). An upcoming meeting can
 * be moved to a slot picked in MeetingSlotBottomSheet.
 */
class ContestTypeHolder : BaseFragment() {

    companion object {
        const val TAG = "ContestTypeHolder"

        /**
         * The values are set directly on the new instance rather than passed in a Bundle;
         * onViewCreated reads them, so they must be set before the fragment is added.
         */
        @JvmStatic
        fun newInstance(meeting: ListitemItem, type: Int): ContestTypeHolder =
            ContestTypeHolder().also {
                it.listSchedule = meeting
                it.type = type
            }
    }

    /**
     * The meeting shown here; when it is null the name text is left empty and every slot event is
     * ignored.
     */
    var listSchedule: ListitemItem? = null
    /**
     * 0 shows both the join and reschedule buttons; any other value hides both.
     */
    var type: Int = 0
    var meetingId: String = ""
    var selectedSchedule: ListitemItem? = null
    var targetUserName: String = ""
    var isObserverAdded = false
    /**
     * Declared as the Lazy itself rather than delegated with by, so callers must read .value to
     * reach the view model, which is created on that first read.
     */
    val meetingJoinViewModel: Lazy<MeetingJoinViewModel> = viewModels()
    /**
     * Scoped to this fragment by viewModels(), so it survives view recreation and lives until the
     * fragment itself is destroyed.
     */
    private val meetingInteractionViewModel: MeetingInteractionViewModel by viewModels()
    /**
     * These three are set in onCreateView; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityToPass: Activity
    lateinit var contextToPass: Context
    lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated returns early when it is
     * null.
     */
    var binding: FragmentMeetingJoinBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val meetingBinding = FragmentMeetingJoinBinding.inflate(inflater, container, false)
        binding = meetingBinding
        activityToPass = requireActivity()
        contextToPass = requireContext()
        // The view's lifecycle owner ends at onDestroyView, earlier than the fragment's own
        // lifecycle.
        lifecycleOwner = viewLifecycleOwner
        return meetingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val meetingBinding = binding ?: return
        val user = listSchedule?.targetUser
        // Only the name parts that are present are joined: firstName "A" with a null lastName
        // gives "A", and both null give an empty text.
        meetingBinding.tvMeetingWith.text = listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
        meetingBinding.btnJoinMeeting.setText(R.string.JOIN_MEETING)
        meetingBinding.btnJoinMeeting.visibility = if (type == 0) View.VISIBLE else View.GONE
        meetingBinding.btnJoinMeeting.setOnClickListener(d_2(this))
        meetingBinding.btnReschedule.setText(R.string.sc_session_reschedule_meeting)
        meetingBinding.btnReschedule.visibility = if (type == 0) View.VISIBLE else View.GONE
        meetingBinding.btnReschedule.setOnClickListener {
            // The sheet is shown on the child fragment manager, so it belongs to this fragment; a
            // null meetingId is passed on as is.
            MeetingSlotBottomSheet(listSchedule?.meetingId).show(childFragmentManager, MeetingSlotBottomSheet.TAG)
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check is needed because EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering on every stop means slot events posted while the fragment is stopped are
        // not received.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * The slot picked in the slot sheet (MeetingSlotBottomSheet, n_2 kind 28) for this meeting: the
     * meeting moves there (MeetingInteractionViewModel.rescheduleMeeting, read in the user's time
     * zone), and the server's message or error shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeetingSlot(slot: MeetingSlotEvent) {
        // An event carrying another meetingId is for a different meeting and is dropped here.
        val meeting = listSchedule ?: return
        if (slot.meetingId != meeting.meetingId) return
        // The returned LiveData is observed with the view's lifecycle, so its observer is removed
        // when the view is destroyed.
        meetingInteractionViewModel.rescheduleMeeting(slot, TimeZoneProvider.getTimeZone(requireContext()))
            .observe(viewLifecycleOwner) { response ->
                val moved = response.success?.data
                // Success requires both a null error and non-null data; a success without data
                // falls to the else branch, whose error may then be null.
                if (response.error == null && moved != null) {
                    // The shown ListitemItem is changed in place, so any other holder of the same
                    // object sees the new times and status.
                    meeting.meetingStartTime = moved.meetingStartTime
                    meeting.meetingEndTime = moved.meetingEndTime
                    meeting.status = moved.status
                    // Shows the server's success message over the activity window's root view,
                    // with 3000 passed as the duration.
                    SnackbarHelper.showSnackbar(activityToPass, response.success?.message, activityToPass.window.decorView as ViewGroup, 3000)
                } else {
                    SnackbarHelper.showApiError(activityToPass, response.error, "")
                }
            }
    }

    override fun onDestroyView() {
        // Clearing the binding here stops the destroyed view from being kept alive by the
        // fragment, which can outlive its view.
        binding = null
        super.onDestroyView()
    }
}
