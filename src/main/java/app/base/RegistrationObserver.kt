/*
 * Applies a session registration answer to the open session sheet. It updates the agenda item's
 * flags and the register button's text and status, and re-enables the button for every answer it
 * handles.
 */
package app.base

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.schedule.SessionDetailSheet
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.userinteraction.UserInteractionResponse

/**
 * The answer to a session sheet's register or unregister tap ([action] is SESSION_REGISTER or
 * SESSION_UNREGISTER): a registration is accepted at once and the button offers to unregister;
 * an unregistration gives the register button back. An answer with an error is shown, and the
 * button stays as it was, usable again.
 */
class RegistrationObserver(
    private val sheet: SessionDetailSheet,
    private val action: String,
    private val registerView: TextView
) : Observer<CommonResponse<UserInteractionResponse>?> {

    override fun onChanged(value: CommonResponse<UserInteractionResponse>?) {
        // A null answer, or one that arrives after the sheet is gone, is dropped, because the
        // steps below need the sheet's activity and binding.
        if (value == null || !sheet.isAdded) return
        val error = value.error
        if (error != null) {
            val activity = sheet.requireActivity()
            // An error without a message shows an empty snackbar text.
            SnackbarHelper.showSnackbar(
                activity, error.message ?: "", activity.window.decorView as ViewGroup, 3000, true
            )
            sheet.enableRegisterButton()
            return
        }
        val item = sheet.agendaItem
        // Any action other than SESSION_REGISTER is handled as an unregistration.
        if (action == "SESSION_REGISTER") {
            // With no agenda item the flags stay unset, but the button still changes.
            item?.isRegistred = "YES"
            item?.registrationStatus = "ACCEPTED"
            sheet.updateRegistrationStatus("ACCEPTED", registerView)
        } else {
            item?.isRegistred = "NO"
            item?.registrationStatus = ""
            sheet.binding.txtRegistrationStatus.visibility = android.view.View.GONE
            sheet.binding.txtRegister.text = sheet.getString(R.string.REGISTER)
            sheet.binding.txtRegister.tag = "REGISTER"
        }
        sheet.enableRegisterButton()
    }
}
