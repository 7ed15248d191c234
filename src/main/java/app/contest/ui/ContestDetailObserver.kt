/*
 * Reacts to the answer for deleting a contest entry: an error is shown in a snackbar, and anything
 * else reloads the contest detail on the fragment the observer was made for.
 */
package app.contest.ui

import androidx.lifecycle.Observer
import app.util.SnackbarHelper
import com.torritra.models.common.CommonResponse

/**
 * The answer to deleting an entry of the contest shown in [fragment] (kind 2: after the user
 * confirmed the deletion, ContestItemClickAction): a refusal shows its message, otherwise the
 * contest's page is read again.
 */
class ContestDetailObserver(
    val fragment: ContestDetailFragment,
    val kind: Int
) : Observer<CommonResponse<Any>> {
    override fun onChanged(response: CommonResponse<Any>) {
        // A detached fragment is skipped, since requireActivity would throw and reload needs a
        // live view.
        if (!fragment.isAdded) return
        val error = response.error
        if (error != null) {
            // The error's own message is passed along with it to the snackbar helper.
            SnackbarHelper.showError(fragment.requireActivity(), error, error.message)
            return
        }
        fragment.reload()
    }
}
