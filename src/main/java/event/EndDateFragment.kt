/*
 * Shows a form with start and end date-time fields and fills them from three sources: the
 * selectedDates arguments, the host MainActivity's event settings, and DateSelectedEvent messages
 * from EventBus. onCreateView must run first, because it sets binding and caches the activity and
 * context that every later method uses. Clicking a field opens a DateAndTimePickerDialog whose
 * arguments carry a field tag, the format and both current field values. onMessageEvent writes a
 * received value into the field whose tag matches, and it runs only while the fragment is started
 * and registered.
 */
package event

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.torritra.hrtech.R
import com.torritra.ui.activity.main.MainActivity

import org.greenrobot.eventbus.EventBus
import databinding.LayoutTimeDateSelectionFragmentBinding
import messages.DateSelectedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.SnackbarHelper
import utils.TimeZoneProvider
import java.util.TimeZone

class EndDateFragment() : Fragment() {
    // Kept in the arguments, so a page the system re-creates shows the same dates.
    constructor(selectedDates: ArrayList<String>) : this() { arguments = Bundle().apply { putStringArrayList("selectedDates", selectedDates) } }
    /**
     * Read from the arguments on every access. If the no-argument constructor is used and no
     * arguments are set, requireArguments throws IllegalStateException; if the list is missing,
     * the !! check fails.
     */
    val selectedDates: ArrayList<String> get() = requireArguments().getStringArrayList("selectedDates")!!

    /**
     * Set in onCreateView; reading binding, contextToPass or activityToPass before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutTimeDateSelectionFragmentBinding
    lateinit var contextToPass: Context
    lateinit var activityToPass: Activity
    /**
     * These stay "0" unless onViewCreated finds a non-empty start or end value in the host's event
     * settings.
     */
    var startTime: String = "0"
    var endTime: String = "0"

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false, so the fragment manager attaches the
        // returned root. The cast throws ClassCastException if the layout's binding is another
        // type.
        binding = DataBindingUtil.inflate<ViewDataBinding?>(
            LayoutInflater.from(context),
            R.layout.layout_time_date_selection_fragment,
            null,
            false
        ) as LayoutTimeDateSelectionFragmentBinding
        activityToPass = requireActivity()
        contextToPass = requireContext()
        return binding.getRoot()
    }

    /**
     * MAIN mode delivers on the main thread, so the fields can be set directly. For example, date
     * "D", hour "9", minute "05" and suffix "PM" give "D 9:05 PM".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DateSelectedEvent) {
        val hour =
            event.date + " " + event.hour + ":" + event.minute + " " + event.suffix
        // Must match the tags the click listeners put under MyConstants.DATE_TYPE; any other
        // dateType is ignored.
        if (event.dateType == "end date") {
            binding.edtEndTime.setText(hour)
            // Every place in this class that gives a field a value follows it with
            // setTimeField(..., 3), while onViewCreated first calls it with 1 on both fields.
            SnackbarHelper.setTimeField(contextToPass, binding.edtEndTime, 3)
        } else if (event.dateType == "start date") {
            binding.edtStartTime.setText(hour)
            SnackbarHelper.setTimeField(contextToPass, binding.edtStartTime, 3)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so the fragment is registered once per start; EventBus
        // throws if an already registered subscriber registers again.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be a MainActivity, or each cast throws ClassCastException. Null or empty
        // settings leave startTime and endTime at "0".
        if ((activityToPass as MainActivity).stateCallResponse != null && (activityToPass as MainActivity).stateCallResponse?.getEventSettings() != null)
        {
            if (!(activityToPass as MainActivity).stateCallResponse?.getEventSettings()?.getStartTimeMilli().isNullOrEmpty()) {
                startTime =
                    (activityToPass as MainActivity).stateCallResponse?.getEventSettings()?.getStartTimeMilli()!!
            }
            if (!(activityToPass as MainActivity).stateCallResponse?.getEventSettings()?.getEndTimeMilli().isNullOrEmpty()) {
                endTime =
                    (activityToPass as MainActivity).stateCallResponse?.getEventSettings()?.getEndTimeMilli()!!
            }
        }

        var currentOrientation = resources.configuration.orientation

        SnackbarHelper.setTimeField(contextToPass, binding.edtStartTime, 1)
        SnackbarHelper.setTimeField(contextToPass, binding.edtEndTime, 1)

        // Index 0 fills the start field and index 1 the end field, so with one entry only the
        // start is filled. Each entry must be numeric, or toLong throws NumberFormatException.
        if (selectedDates.isNotEmpty()) {
            if (selectedDates.size > 0) {
                binding.edtStartTime.setText(
                    TimeZoneProvider.formatDate(
                        selectedDates[0].toLong(),
                        TimeZoneProvider.getTimeZoneName(requireContext()),requireContext()
                    )
                )
                SnackbarHelper.setTimeField(contextToPass, binding.edtStartTime, 3)
            }
            if (selectedDates.size > 1) {
                binding.edtEndTime.setText(
                    TimeZoneProvider.formatDate(
                        selectedDates[1].toLong(),
                        TimeZoneProvider.getTimeZoneName(requireContext()),requireContext()
                    )
                )
                SnackbarHelper.setTimeField(contextToPass, binding.edtEndTime, 3)
            }
        }

        // The picker's default is the start field's text, else the settings' start millis, else an
        // empty string.
        binding.edtStartTime.setOnClickListener {
            val startTimeDialog = DateAndTimePickerDialog()
            val startTime = binding.edtStartTime.text.toString()
            var defaultTime: String? = ""
            if (!startTime.isNullOrEmpty()) {
                defaultTime = startTime
            }
            else if (!(activityToPass as MainActivity).stateCallResponse?.getEventSettings()?.getStartTimeMilli().isNullOrEmpty()){
                defaultTime = (activityToPass as MainActivity).stateCallResponse?.getEventSettings()?.getStartTimeMilli()
            }
            val arguments = Bundle()
            arguments.putString(
                MyConstants.DIALOG_FORMAT,
                "d-MMM-yyyy HH:mm"
            )
            arguments.putLong(
                MyConstants.DEFAULT_DATE,
                getTimeWithoutSecond(defaultTime)
            )
            arguments.putBoolean(
                MyConstants.DATE_CALLER_PASSED,
                true
            )
            // rawOffset is in milliseconds and leaves out daylight saving; a UTC+5:30 zone gives
            // 5.5 × 3,600,000 = 19,800,000.
            arguments.putInt(
                MyConstants.TIME_ZONE_ID,
                TimeZone.getDefault().rawOffset
            )
            arguments.putString(
                MyConstants.DATE_TYPE, "start date"
            )
            // START_TIME and END_TIME pass both fields' current contents, so the picker receives
            // the whole range entered so far.
            arguments.putString(
                MyConstants.START_TIME, ""+getTimeWithoutSecond(startTime)
            )
            arguments.putString(MyConstants.END_TIME, ""+getTimeWithoutSecond(binding.edtEndTime.text.toString()))

            // DIALOG_TYPE carries the start field's value in both listeners.
            arguments.putLong(MyConstants.DIALOG_TYPE, getTimeWithoutSecond(startTime))
            arguments.putBoolean(MyConstants.DATE_ONLY_TODAY_AND_FUTURE_DATE, true)
            startTimeDialog.setArguments(arguments)
            // Shown on the activity's fragment manager, not this fragment's child manager.
            startTimeDialog.show((activityToPass as MainActivity).supportFragmentManager, "START DATE")

        }
        // Mirrors the start listener, using the end field and falling back to the settings' end
        // millis.
        binding.edtEndTime.setOnClickListener {
            val endTimeDialog = DateAndTimePickerDialog()
            val endTime = binding.edtEndTime.text.toString()
            var defaultTime: String? = ""
            if (!endTime.isNullOrEmpty()) {
                defaultTime = endTime
            }
            else if (!(activityToPass as MainActivity).stateCallResponse?.getEventSettings()?.getEndTimeMilli().isNullOrEmpty()){
                defaultTime = (activityToPass as MainActivity).stateCallResponse?.getEventSettings()?.getEndTimeMilli()
            }
            val arguments = Bundle()
            arguments.putString(
                MyConstants.DIALOG_FORMAT,
                "d-MMM-yyyy HH:mm"
            )
            arguments.putLong(
                MyConstants.DEFAULT_DATE,
                getTimeWithoutSecond(defaultTime)
            )
            arguments.putInt(
                MyConstants.TIME_ZONE_ID,
                TimeZone.getDefault().rawOffset
            )
            arguments.putString(MyConstants.DATE_TYPE, "end date")
            arguments.putString(MyConstants.START_TIME, ""+getTimeWithoutSecond(binding.edtStartTime.text.toString()))
            // Unlike START_TIME in the start listener, END_TIME uses defaultTime, so an empty end
            // field sends the settings' end millis instead of empty text.
            arguments.putString(
                MyConstants.END_TIME, ""+getTimeWithoutSecond(defaultTime)
            )

            arguments.putLong(MyConstants.DIALOG_TYPE, getTimeWithoutSecond(binding.edtStartTime.text.toString()))
            arguments.putBoolean(
                MyConstants.DATE_CALLER_PASSED,
                true
            )

            arguments.putBoolean(MyConstants.DATE_ONLY_TODAY_AND_FUTURE_DATE, true)
            endTimeDialog.setArguments(arguments)
            endTimeDialog.show((activityToPass as MainActivity).supportFragmentManager, "END DATE")

        }

    }

    /** The form's binding, once its view exists. */
    fun requireBinding(): LayoutTimeDateSelectionFragmentBinding = binding

    /** The event's start and end (milliseconds, as text; "0" when unknown), which bound the pickers. */
    val startDateMillis: String get() = startTime
    val endDateMillis: String get() = endTime
    /**
     * These return the same values as startDateMillis and endDateMillis, so all four always agree.
     */
    val minDate: String get() = startTime
    val maxDate: String get() = endTime

    /**
     * Returns the context cached in onCreateView; calling it before then throws.
     */
    fun hostContext(): Context = contextToPass
}
