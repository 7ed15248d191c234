/*
 * Fills a booth sheet from its arguments EXHIBITOR_ID, ExhibitorName and ExhibitorDescription. The
 * action button turns itself off, opens ExhibitorProfileFragment for that id on the activity's
 * fragment manager and dismisses this sheet; if showing throws IllegalStateException,
 * ViewMoreErrorHandler takes over with code 1.
 */
package app.dorterex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.FragmentVirtualBoothViewMoreBinding

/**
 * A booth's details as a bottom sheet: its name and description and a button to its full
 * profile. ViewMoreErrorHandler shows a failure and enables the button again.
 */
class BoothDetailDialog : HiltBoothDetailSheet() {

    lateinit var fragmentDorteRexViewMoreBinding: FragmentVirtualBoothViewMoreBinding
    var exhibitorId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentDorteRexViewMoreBinding = FragmentVirtualBoothViewMoreBinding.inflate(inflater, container, false)
        // A missing bundle or key gives 0 here and empty texts below rather than an error, so the
        // profile then opens for id 0.
        exhibitorId = arguments?.getInt("EXHIBITOR_ID") ?: 0
        fragmentDorteRexViewMoreBinding.tvExhibitorName.text = arguments?.getString("ExhibitorName").orEmpty()
        fragmentDorteRexViewMoreBinding.tvDescription.text = arguments?.getString("ExhibitorDescription").orEmpty()
        return fragmentDorteRexViewMoreBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentDorteRexViewMoreBinding.actionButton.setOnClickListener {
            // Turned off first so a second tap cannot open a second profile; on success the sheet
            // is dismissed and the button stays off, while a failure goes to ViewMoreErrorHandler.
            it.isEnabled = false
            try {
                ExhibitorProfileFragment.newInstance(exhibitorId)
                    .show(requireActivity().supportFragmentManager, ExhibitorProfileFragment.TAG)
                dismiss()
            } catch (e: IllegalStateException) {
                ViewMoreErrorHandler(this, 1).accept(true)
            }
        }
    }

    companion object {
        val TAG: String = BoothDetailDialog::class.java.simpleName
    }
}
