/*
 * One Observer class shared by several settings and schedule fragments. onChanged switches on the
 * concrete type of owner and casts the value to whatever that screen's LiveData emits. This lets
 * the same class be registered on different streams. An owner of any other type is ignored. A
 * value of the wrong type makes the cast throw ClassCastException. Every branch writes straight
 * into the fragment's fields and binding, so it may only run while the fragment's view exists.
 */
package callbacks

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.schedule2.MySessionFragment
import app.settings.BookMarksSpeakerDelegateTabFragment
import app.settings.BookmarksBoothTabFragment
import app.settings.FileAndDocumentsFragment
import app.settings.InterestsFragment
import app.settings.LanguageTimezoneFragment
import app.settings.NotesFragment
import app.settings.SettingsGeneralFragment
import app.settings.TicketInvoicesFragment
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import com.torritra.models.profile.BriefcaseFileResponse

/**
 * The observer of one screen's second answer (or its errors), picked by the screen it is made
 * for: the removal of a bookmark, a saved choice, the briefcase files, a deleted note, a download
 * link or the loaded web settings; an error is shown over the screen and ends its loading.
 */
class ObserverCallback(val owner: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // owner is read once into screen, so the smart cast holds for the whole branch.
        when (val screen = owner) {
            is MySessionFragment -> {
                // The schedule's error: loading and refreshing end, the message shows.
                screen.isLoading = false
                // The fragment's flags and the visible indicators are reset separately; clearing
                // one does not clear the other.
                screen.isRefreshing = false
                screen.binding.swipeRefreshLayout.isRefreshing = false
                screen.binding.loadMoreProgress.visibility = View.GONE
                // A null value only ends loading and shows no snackbar, because showError ignores
                // null.
                showError(screen.requireActivity(), value as Error?)
            }
            is LanguageTimezoneFragment -> {
                // The save button stops loading first; the value here is always cast to Error.
                screen.setButtonLoading(screen.binding.btnSave, false)
                showError(screen.requireActivity(), value as Error?)
            }
            is BookMarksSpeakerDelegateTabFragment -> {
                // A removed bookmark: the list reloads from its first page.
                val response = value as CommonResponse<*>? ?: return
                // On success the page goes back to 1 and the current list is emptied before the
                // call, so the reload does not append to stale rows.
                if (response.error == null) {
                    screen.page = 1
                    // A moduleType of "ATTENDEE" clears attendees; any other value, null included,
                    // clears speakers.
                    if (screen.moduleType == "ATTENDEE") screen.attendees.clear() else screen.speakers.clear()
                    screen.callBookmarksAPI(false)
                } else {
                    showError(screen.requireActivity(), response.error)
                }
            }
            is InterestsFragment -> {
                // The saved interests: the button stops loading and the answer's message shows.
                val response = value as CommonResponse<*>? ?: return
                // There is no error check in this branch. Any non-null response restores the
                // button and shows success.message, or UPDATED_SUCCESSFULY_MSG when that message
                // is null.
                screen.binding.btnSaveProfile.isEnabled = true
                screen.binding.btnSaveProfile.isLoading = false
                SnackbarHelper.setButtonState(screen.requireContext(), screen.binding.btnSaveProfile, true)
                showMessage(screen.requireActivity(), response.success?.message ?: screen.getString(R.string.UPDATED_SUCCESSFULY_MSG))
            }
            is BookmarksBoothTabFragment -> {
                // Ends the booth bookmarks load: the flag goes off, the spinner and shimmer are
                // hidden, and updateEmptyState runs before any error is shown.
                screen.loading = false
                screen.binding.swipeRefresh.isRefreshing = false
                screen.binding.bookmarksList.hideShimmerAdapter()
                screen.updateEmptyState()
                showError(screen.requireActivity(), value as Error?)
            }
            is FileAndDocumentsFragment -> screen.showFiles(value as BriefcaseFileResponse?)
            is TicketInvoicesFragment -> {
                // The invoice's download link opens in the browser.
                val url = (value as BriefcaseFileDownloadResponse?)?.url
                // A null or empty url does nothing, so no browser opens for a missing link.
                if (!url.isNullOrEmpty()) SnackbarHelper.openUrl(screen.requireActivity(), url)
            }
            is NotesFragment -> {
                // A deleted note: the notes of the tab shown load again from the first page.
                val response = value as CommonResponse<*>? ?: return
                // Only an error-free response reloads; otherwise the response's error is shown.
                if (response.error == null) {
                    // The tab shown is found through the group's checked id. When nothing is
                    // checked, findViewById returns null and no reload happens.
                    val shown = screen.binding.radioGrpSelection.findViewById<android.widget.RadioButton>(screen.binding.radioGrpSelection.checkedRadioButtonId)
                    if (shown != null) screen.selectLabel(shown.text.toString(), true)
                } else {
                    showError(screen.requireActivity(), response.error)
                }
            }
            is SettingsGeneralFragment -> {
                // The loaded settings: each switch shows its feature's flag.
                val settings = value as com.torritra.models.profile.WebSettings? ?: return
                // The == true test maps a null flag to false, so a setting missing from the answer
                // turns its switch off.
                screen.binding.reactionSentimentSwitch.isChecked = settings.showReactionSentiment == true
                screen.binding.qnaSwitch.isChecked = settings.showQNA == true
                screen.binding.pollSwitch.isChecked = settings.showPoll == true
            }
        }
    }

    /**
     * Null is skipped, so each branch can pass a nullable cast value straight in.
     */
    private fun showError(activity: androidx.fragment.app.FragmentActivity, error: Error?) {
        if (error != null) SnackbarHelper.showApiError(activity, error, "")
    }

    private fun showMessage(activity: androidx.fragment.app.FragmentActivity, message: String) {
        // The snackbar is attached to the window's decor view rather than to a fragment view, with
        // 3000 as its duration argument.
        SnackbarHelper.showSnackbar(activity, message, activity.window.decorView as ViewGroup, 3000)
    }
}
