/*
 * Builds the settings head: the user's name, filled in through ResponseObserver when the profile
 * answer arrives, and a 24-hour clock switch whose starting state is read from preferences for the
 * current event. The General and Notifications tabs are a child fragment placed in a container
 * below. updateProfileView reads the latest profile that profileViewModel holds, so it can run
 * only after an answer has arrived.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.ResponseObserver
import app.ui.profile.SettingsSwitchListener
import com.torritra.hrtech.databinding.FragmentSettingsHomeBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import com.torritra.viewmodels.user.ProfileSettingViewModel
import config.ApiEnvironment
import util.ThemePreferences

/**
 * The settings' head: the user's name, refreshed from their profile (ResponseObserver kind 10,
 * which also saves it for the other screens), and the 24-hour clock switch
 * (SettingsSwitchListener kind 3: kept per event and sent with the web settings), above the
 * General and Notifications tabs (SettingsFragment2).
 */
class SettingsFragment : HiltFragmentBaseI() {

    lateinit var binding: FragmentSettingsHomeBinding
    val viewModel: ProfileSectionsViewModel by viewModels()
    private val profileViewModel: ProfileSettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key includes the event id, for example "IS_24_HOUR_FORMAT_42" for event 42; a
        // missing preference store or key counts as off.
        binding.switch24Hour.isChecked = ThemePreferences.getInstance(requireContext())
            ?.getBoolean("IS_24_HOUR_FORMAT_" + ApiEnvironment.getEventId(), false) == true
        // The listener is attached after the starting state is set, so that setting does not
        // trigger it.
        binding.switch24Hour.setOnCheckedChangeListener(SettingsSwitchListener(this))
        profileViewModel.profileSettingResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        // The answer goes to the observer registered just above, which fills in the name.
        profileViewModel.sendRequest(Request(Payload<Any>()))
        // Added only on first creation; after recreation the fragment manager restores the child,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.settingsTabsContainer.id, SettingsFragment2())
                .commit()
        }
    }

    /** Shows the name of the profile last loaded. */
    fun updateProfileView() {
        // Uses the latest value the LiveData holds; before any answer, or with no data, the name
        // is left as it is.
        val profile = profileViewModel.profileSettingResponse.value?.success?.data ?: return
        binding.tvUserName.text = listOfNotNull(profile.firstName, profile.lastName).joinToString(" ")
    }
}
