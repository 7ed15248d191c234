package app.dorterex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.DispatchListener
import app.event.BaseFragment
import binding.FragmentVirtualBoothViewMoreBinding

/**
 * A booth's details as a page (the arguments EXHIBITOR_ID, ExhibitorName, ExhibitorDescription):
 * its name and description and a button to its full profile. A profile that can't be opened is
 * told through DispatchListener (kind 17), which shows "something went wrong".
 */
class DorteRexDetailFragment : BaseFragment() {

    companion object {
        val TAG: String = DorteRexDetailFragment::class.java.simpleName
    }

    lateinit var binding: FragmentVirtualBoothViewMoreBinding
    var exhibitorId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVirtualBoothViewMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exhibitorId = arguments?.getInt("EXHIBITOR_ID") ?: 0
        binding.tvExhibitorName.text = arguments?.getString("ExhibitorName").orEmpty()
        binding.tvDescription.text = arguments?.getString("ExhibitorDescription").orEmpty()
        binding.actionButton.setOnClickListener {
            try {
                ExhibitorProfileFragment.newInstance(exhibitorId)
                    .show(requireActivity().supportFragmentManager, ExhibitorProfileFragment.TAG)
            } catch (e: IllegalStateException) {
                DispatchListener(this).accept(true)
            }
        }
    }
}
