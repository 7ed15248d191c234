/*
 * On confirmation, calls the settings screen's view model to delete the data; it keeps no state of
 * its own.
 */
package app.settings

import listeners.ConfirmListener

/** The "delete my data" confirmation: a confirmed delete sends it; the answer logs the user out (ResponseObserver). */
class DeleteDataDialogListener(val fragment: SettingsGeneralFragment) : ConfirmListener {
    override fun onConfirm() {
        fragment.viewModel.deleteMyData()
    }
}
