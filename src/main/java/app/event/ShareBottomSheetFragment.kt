/*
 * A bottom sheet that sends the logged-in user's contact details to one booth once the user ticks
 * consent. The booth id and share type come from the arguments that newInstance packs and
 * onViewCreated reads. refresh then reloads the saved user and resets the form, and it is called
 * again to start over. The check box gates submit, share sends the request through the view model,
 * and the answer and errors arrive through observers bound to the view's lifecycle.
 */
package app.event

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.schedule.BaseBottomSheetFragment
import app.util.SnackbarHelper
import com.google.gson.Gson
import com.torritra.hrtech.databinding.LayoutShareDetailsSheetBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.login.LoginResponse
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import util.PreferenceStore

/**
 * Shares the logged-in user's contact details with a booth (argument exhibitorId): a note, the
 * consent tick (ticking it tells what the booth gets), and submit, which sends the share-details
 * call; the answer reaches FormResultObserver kind 0 (the success line, a cleared form and the
 * answer's message). The profile button shows the user's own profile card (ActionClickListener
 * kind 0); a tap on the success line starts again (kind 1, [refresh]).
 */
class ShareBottomSheetFragment : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "ShareDetailsSheet"

        /** The request code of the sheet's calls. */
        const val REQUEST_CODE = 0

        /** The page the profile card opens on. */
        const val DEFAULT_TAB = 0

        /** A sheet sharing the user's details with the booth [exhibitorId]; [shareType] 4 shares without a toast. */
        @JvmStatic
        fun newInstance(exhibitorId: Int, shareType: Int): ShareBottomSheetFragment =
            ShareBottomSheetFragment().also {
                // Both values are stored as ints; onViewCreated reads them back, with 0 for a
                // missing argument.
                it.arguments = Bundle().apply {
                    putInt("exhibitorId", exhibitorId)
                    putInt("shareType", shareType)
                }
            }
    }

    /**
     * Assigned in onCreateView; refresh and the listeners must not run before that.
     */
    lateinit var binding: LayoutShareDetailsSheetBinding

    /** The logged-in user, as the log-in kept it; null when nobody is logged in. */
    @JvmField
    var loginResponse: LoginResponse? = null

    /** How the details are shared (4: quietly, without the success toast). */
    @JvmField
    var shareType = 0

    /**
     * 0 means no booth, and share then sends nothing.
     */
    private var exhibitorId = 0

    private val weldeTecViewModel: WeldeTecViewModel by viewModels()

    fun getHostActivity(): Activity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutShareDetailsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exhibitorId = arguments?.getInt("exhibitorId", 0) ?: 0
        shareType = arguments?.getInt("shareType", 0) ?: 0
        // refresh runs before the check box listener exists, so it sets the note field and the
        // submit button itself rather than relying on the listener.
        refresh()
        binding.checkBox.setOnCheckedChangeListener { _, checked ->
            binding.inputExtraView.visibility = if (checked) View.VISIBLE else View.GONE
            // Submit is enabled exactly while consent is ticked.
            binding.submitButton.isEnabled = checked
        }
        binding.shareButton.setOnClickListener(ActionClickListener(this, 0))
        binding.successView.setOnClickListener(ActionClickListener(this, 1))
        binding.submitButton.setOnClickListener { share() }
        weldeTecViewModel.updateResponse.observe(viewLifecycleOwner, FormResultObserver(this, 0))
        weldeTecViewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) SnackbarHelper.showError(requireActivity(), error, error.message ?: "")
        }
    }

    /** The user as kept at log-in, and the form as new. */
    fun refresh() {
        // Missing preferences and a missing saved entry both give an empty string, which leads to
        // a null user below.
        val kept = PreferenceStore.getInstance(requireContext())?.getString("LoggedInUserData", "").orEmpty()
        // Gson throws a JsonSyntaxException if the saved text is not valid JSON.
        loginResponse = if (kept.isEmpty()) null else Gson().fromJson(kept, LoginResponse::class.java)
        binding.successView.visibility = View.GONE
        binding.inputEditText.text?.clear()
        binding.checkBox.isChecked = false
        binding.inputExtraView.visibility = View.GONE
        binding.submitButton.isEnabled = false
        // The profile button works only when a saved user was found.
        binding.shareButton.isEnabled = loginResponse != null
    }

    private fun share() {
        // Both checks are needed because submit's enabled state follows only the box; with no
        // booth id, the tap does nothing.
        if (!binding.checkBox.isChecked || exhibitorId == 0) return
        weldeTecViewModel.shareContactDetails(Request(Payload(ExhibitorListRequest(exhibitorId = exhibitorId))))
    }
}
