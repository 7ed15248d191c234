/*
 * On view creation it attaches an observer to the navigation view model's response and only then
 * calls fetchNavigation. Each answer rebuilds eventDetail from the partner details, writes the
 * partner name and shows or hides the partner button. The click listener is given both the
 * fragment and the binding, so the current eventDetail is reachable from it when tapped.
 */
package app.event

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.EventDetailBinding
import app.schedule.DispatchingClickListener
import com.torritra.viewmodels.navigation.NavigationCallViewModel

/**
 * The event page: the user's partner booth at this event (the navigation call's partner details)
 * and a button to that booth's profile (DispatchingClickListener kind 2), shown only when the
 * user has one.
 */
class EventFragment : BaseFragment() {

    lateinit var binding: EventDetailBinding

    /** The activity the partner booth's profile sheet opens over. */
    lateinit var activityToPass: Activity

    /** The event's partner booth; an empty id opens nothing. */
    @JvmField
    var eventDetail = EventDetail()

    private val navigationViewModel: NavigationCallViewModel by viewModels()

    /** The partner booth of the event page: its id (as text) and name. */
    class EventDetail(val partnerId: String? = null, val partnerName: String? = null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EventDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the listener is attached, for the click listener to use.
        activityToPass = requireActivity()
        binding.partnerButton.setOnClickListener(DispatchingClickListener(this, binding))
        navigationViewModel.navigateResponse.observe(viewLifecycleOwner) { response ->
            val partner = response?.success?.data?.partnerDetails
            // A missing partner, or an id of zero or below, becomes null. Example: eId 42 gives
            // "42"; eId 0 gives null, which hides the button below.
            eventDetail = EventDetail(partner?.eId?.takeIf { it > 0 }?.toString(), partner?.eName)
            binding.tvEventPartner.text = eventDetail.partnerName.orEmpty()
            // The button shows only for a non-empty id, so a tap never starts with an empty
            // partner.
            binding.partnerButton.visibility =
                if (eventDetail.partnerId.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        navigationViewModel.fetchNavigation()
    }
}
