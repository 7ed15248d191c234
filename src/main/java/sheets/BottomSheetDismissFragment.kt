package sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import app.torritra.response.ResponseCallback
import app.util.SnackbarHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.databinding.LayoutDismissSheetBinding
import com.torritra.models.error.Error

/**
 * A confirmation sheet: a title, a message, cancel and submit. Submit runs the opener's
 * [submitAction] and waits with the button loading; its outcome (an error, or null for success)
 * comes to ResponseCallback code 16, which shows any error and closes the sheet. Without an action,
 * submit just closes it.
 */
class BottomSheetDismissFragment : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = BottomSheetDismissFragment::class.java.simpleName

        /** A sheet asking [message] under [title]; [submitAction] makes the call and gives its outcome. */
        @JvmStatic
        fun newInstance(title: String, message: String, submitAction: (() -> LiveData<Error?>)?): BottomSheetDismissFragment =
            BottomSheetDismissFragment().apply {
                arguments = Bundle().apply {
                    putString("TITLE", title)
                    putString("MESSAGE", message)
                }
                this.submitAction = submitAction
            }
    }

    lateinit var layoutBottomSheetBinding: LayoutDismissSheetBinding

    /** The call that submit makes: its outcome is an error, or null once it succeeded. */
    var submitAction: (() -> LiveData<Error?>)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBottomSheetBinding = LayoutDismissSheetBinding.inflate(inflater, container, false)
        return layoutBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutBottomSheetBinding.txtTitle.text = arguments?.getString("TITLE").orEmpty()
        layoutBottomSheetBinding.txtMessage.text = arguments?.getString("MESSAGE").orEmpty()
        layoutBottomSheetBinding.txtCancel.setOnClickListener { dismiss() }
        layoutBottomSheetBinding.txtSubmit.setOnClickListener {
            val action = submitAction
            if (action == null) {
                dismiss()
            } else {
                setButtonLoading(layoutBottomSheetBinding.txtSubmit, true)
                action().observe(viewLifecycleOwner, ResponseCallback(this))
            }
        }
    }

    /** Shows [button] as busy (not clickable) while [isLoading]. */
    fun setButtonLoading(button: View, isLoading: Boolean) {
        SnackbarHelper.setButtonEnabled(requireContext(), button, !isLoading)
    }
}
