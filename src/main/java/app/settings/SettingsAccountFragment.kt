/*
 * Asks for the user's profile when the view is made and fills in the account name and organisation
 * when the answer arrives; errors go to a separate observer. The name joins first and last name
 * with a space and leaves out a missing part.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.event.BaseFragment
import app.ui.ResponseObserver
import com.torritra.hrtech.databinding.FragmentSettingsAccountBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.user.ProfileSettingViewModel

/**
 * The account the user is logged in with: their name and organisation from their profile. A
 * failed load shows the API's error (ResponseObserver kind 12).
 */
class SettingsAccountFragment : BaseFragment() {

    lateinit var binding: FragmentSettingsAccountBinding
    private val viewModel: ProfileSettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors come through their own LiveData, so a failed load leaves the name views
        // unchanged.
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.profileSettingResponse.observe(viewLifecycleOwner) { response ->
            val profile = response?.success?.data ?: return@observe
            // First name "Ana" with no last name gives "Ana"; both present give "Ana Lee".
            binding.tvAccountName.text = listOfNotNull(profile.firstName, profile.lastName).joinToString(" ")
            // A missing organisation clears the view instead of keeping an old value.
            binding.tvAccountOrganisation.text = profile.organisationName ?: ""
        }
        viewModel.sendRequest(Request(Payload<Any>()))
    }
}
