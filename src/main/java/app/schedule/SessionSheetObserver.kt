/*
 * One instance per kind. It ignores null errors and errors that arrive after the sheet is
 * detached, and shows the rest. For kind 0 it also restores enabled, focusable and clickable on
 * the add button together.
 */
package app.schedule

import androidx.lifecycle.Observer
import app.util.SnackbarHelper
import com.torritra.models.error.Error

/**
 * The session sheet's failed calls: kind 0 an interaction (add to my schedule, remove), kind 1
 * the session's detail. Each error is shown to the user; a failed interaction also makes the
 * add-to-schedule button usable again, since the sheet disabled it for the call.
 */
class SessionSheetObserver(private val sheet: SessionDetailSheet, private val kind: Int) : Observer<Error?> {

    override fun onChanged(value: Error?) {
        // The isAdded check comes first because requireActivity throws once the sheet is detached.
        if (value == null || !sheet.isAdded) return
        SnackbarHelper.showApiError(sheet.requireActivity(), value, "")
        if (kind == 0) {
            sheet.binding.frmAdd.isEnabled = true
            sheet.binding.frmAdd.isFocusable = true
            sheet.binding.frmAdd.isClickable = true
        }
    }
}
