/*
 * Shows one exhibitor's name and description, taken from its arguments. One button asks
 * ExhibitorAddBookMarkViewModel to bookmark the exhibitor and another opens
 * ExhibitorProfileFragment as a dialog. newInstance puts the id, name and description into the
 * arguments, onCreateView reads them back into fields, and onViewCreated shows them and wires the
 * buttons. The bookmark answer goes to a ResponseCallback observer bound to the view's lifecycle.
 */
package app.dorterex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import binding.FragmentVirtualBoothViewMoreBinding
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import network.NetworkUtils
import viewmodel.ViewModelFactoryProvider

/**
 * A booth's card in more detail: its name and description, a bookmark button (the answer:
 * ResponseCallback kind 23, which tells bookmarkStateListener) and a button to its full profile.
 */
class DorteRexViewMoreFragment : Fragment() {

    /** Told when the booth has been bookmarked. */
    fun interface BookmarkStateListener {
        fun onStateChanged(isBookmarked: Boolean)
    }

    lateinit var fragmentDorteRexViewMoreBinding: FragmentVirtualBoothViewMoreBinding
    /**
     * Filled from the arguments in onCreateView; they stay 0 and empty strings when no arguments
     * are set.
     */
    var exhibitorId = 0
    var exhibitorName = ""
    var exhibitorDescription = ""
    /**
     * Defaults to a listener that does nothing, so callers can notify it without a null check.
     */
    var bookmarkStateListener: BookmarkStateListener = BookmarkStateListener { }

    private val addBookmarkViewModel: ExhibitorAddBookMarkViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentDorteRexViewMoreBinding = FragmentVirtualBoothViewMoreBinding.inflate(inflater, container, false)
        // These keys must match the ones newInstance writes; a missing string becomes empty
        // through orEmpty.
        arguments?.let {
            exhibitorId = it.getInt("EXHIBITOR_ID")
            exhibitorName = it.getString("ExhibitorName").orEmpty()
            exhibitorDescription = it.getString("ExhibitorDescription").orEmpty()
        }
        return fragmentDorteRexViewMoreBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentDorteRexViewMoreBinding.tvExhibitorName.text = exhibitorName
        fragmentDorteRexViewMoreBinding.tvDescription.text = exhibitorDescription
        fragmentDorteRexViewMoreBinding.btnBookmark.setOnClickListener { bookmark() }
        fragmentDorteRexViewMoreBinding.viewMoreButton.setOnClickListener {
            it.isEnabled = false
            // Shown on the activity's fragment manager rather than on this fragment's child
            // manager.
            ExhibitorProfileFragment.newInstance(exhibitorId)
                .show(requireActivity().supportFragmentManager, ExhibitorProfileFragment.TAG)
            it.isEnabled = true
        }
        addBookmarkViewModel.bookmarkResponse.observe(viewLifecycleOwner, app.torritra.response.ResponseCallback(this))
    }

    /** Bookmarks this booth; the button stays disabled until the answer comes. */
    fun bookmark() {
        // Disabled before the request so repeated taps can't send duplicate bookmark requests.
        fragmentDorteRexViewMoreBinding.btnBookmark.isEnabled = false
        val request = ExhibitorListRequest()
        // The bookmark call reuses ExhibitorListRequest, with the exhibitor id as a string in
        // moduleId and the EXHIBITOR_CAPS string resource as moduleType.
        request.moduleId = exhibitorId.toString()
        request.moduleType = getString(R.string.EXHIBITOR_CAPS)
        addBookmarkViewModel.loadBookmarks(NetworkUtils.isNetworkAvailable(requireContext()), Request(Payload(request)))
    }

    companion object {
        val TAG: String = DorteRexViewMoreFragment::class.java.simpleName

        /** The companion as R8 left it for the Java callers (DeferredAction), which only read it. */
        @JvmField
        val INSTANCE: DorteRexViewMoreFragment? = null

        @JvmStatic
        fun newInstance(exhibitorId: Int, name: String, description: String): DorteRexViewMoreFragment {
            // Arguments survive when the fragment is recreated, unlike the fields, which
            // onCreateView fills again from them.
            val fragment = DorteRexViewMoreFragment()
            fragment.arguments = Bundle().apply {
                putInt("EXHIBITOR_ID", exhibitorId)
                putString("ExhibitorName", name)
                putString("ExhibitorDescription", description)
            }
            return fragment
        }
    }
}
