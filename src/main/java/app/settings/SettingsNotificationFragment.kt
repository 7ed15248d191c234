/*
 * Shows two switches for whether polls and Q&A are shown, fills them from the settings the view
 * model fetches, and sends the whole settings object back on Save. onViewCreated attaches every
 * observer before it calls fetchSettings, so the fetched answer reaches the switches. The loaded
 * WebSettings is kept in settings, so Save changes only its two flags and sends every other field
 * back as it was loaded. Save puts the button into its loading state, and any view-model error
 * takes it out again; the update's answer goes to ResponseObserver.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.event.BaseFragment
import app.ui.ResponseObserver
import com.torritra.customview.ProgressButton
import com.torritra.hrtech.databinding.FragmentSettingsNotificationBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.WebSettings
import com.torritra.viewmodels.profile.ProfileSectionsViewModel

/**
 * The notifications tab of the settings: what the user is told about in sessions (polls, Q&A),
 * loaded from the web settings and saved with Save; the save's answer stops the button's loading
 * and confirms (ResponseObserver kind 13).
 */
class SettingsNotificationFragment : BaseFragment() {

    lateinit var binding: FragmentSettingsNotificationBinding
    val viewModel: ProfileSectionsViewModel by viewModels()
    /**
     * Starts as an empty WebSettings, so a Save pressed before the fetch answers still has an
     * object to change; the loaded object replaces it when it arrives.
     */
    private var settings: WebSettings = WebSettings()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.webSettingsDetail.observe(viewLifecycleOwner) { loaded ->
            if (loaded != null) {
                settings = loaded
                // Comparing with true turns a missing flag into an unchecked switch.
                binding.showPollSwitch.isChecked = loaded.showPoll == true
                binding.showQnaSwitch.isChecked = loaded.showQNA == true
            }
        }
        // Any error ends the loading state so the button can be pressed again; the switches keep
        // what the user set.
        viewModel.error.observe(viewLifecycleOwner) { setButtonLoading(binding.saveButton, false) }
        viewModel.sectionUpdateResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        binding.saveButton.setOnClickListener {
            settings.showPoll = binding.showPollSwitch.isChecked
            settings.showQNA = binding.showQnaSwitch.isChecked
            setButtonLoading(binding.saveButton, true)
            viewModel.updateSettings(Request(Payload<Any>(settings)))
        }
        viewModel.fetchSettings(Request(Payload(WebSettings())))
    }

    /** A null button is ignored; while loading the button takes no clicks. */
    fun setButtonLoading(button: ProgressButton?, isLoading: Boolean) {
        if (button == null) return
        button.isEnabled = !isLoading
        button.setLoading(isLoading)
    }
}
