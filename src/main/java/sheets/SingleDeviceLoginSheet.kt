/*
 * A bottom sheet that asks the user to choose between continuing on this device and giving up. The
 * opener sets onContinueListener and accessToken on the instance before showing it; neither is
 * saved in the fragment's arguments.
 */
package sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.databinding.LayoutSingleDeviceLoginSheetBinding

/**
 * Shown after a log-in when the event allows one device per user and the user is logged in on
 * another: continue here (onContinueListener), or close and stay logged out.
 */
class SingleDeviceLoginSheet : BottomSheetDialogFragment() {

    lateinit var binding: LayoutSingleDeviceLoginSheetBinding

    /** The new session's token, for the screen that continues the log-in. */
    var accessToken: String? = null

    var onContinueListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutSingleDeviceLoginSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onViewCreated so that the back key and taps outside cannot close the sheet; only
        // its two buttons can.
        isCancelable = false
        binding.btnContinue.setOnClickListener {
            // dismiss is called first and the listener second. With no listener set, Continue acts
            // like Cancel.
            dismiss()
            onContinueListener?.invoke()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmField
        val TAG: String = SingleDeviceLoginSheet::class.java.simpleName
    }
}
