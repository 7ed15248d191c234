/*
 * On confirmation, calls the settings screen's view model to log out; it keeps no state of its
 * own.
 */
package app.settings

import listeners.ConfirmListener

/** The log-out confirmation: a confirmed log-out sends it; the answer logs the user out (ResponseObserver). */
class LogOutDialogListener(val fragment: SettingsGeneralFragment) : ConfirmListener {
    override fun onConfirm() {
        fragment.viewModel.logOut()
    }
}
