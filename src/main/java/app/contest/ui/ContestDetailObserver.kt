package app.contest.ui

import androidx.lifecycle.Observer
import app.util.SnackbarHelper
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.EntryContestResponse

/**
 * Answers about the entries of the contest shown in [fragment] (kind 2: after the user confirmed
 * an action on one of its entries, ContestItemClickAction): a refusal shows its message, otherwise
 * the contest's page is read again.
 */
class ContestDetailObserver(
    val fragment: ContestDetailFragment,
    val kind: Int
) : Observer<CommonResponse<EntryContestResponse>> {
    override fun onChanged(response: CommonResponse<EntryContestResponse>) {
        if (!fragment.isAdded) return
        val error = response.error
        if (error != null) {
            SnackbarHelper.showError(fragment.requireActivity(), error, error.message)
            return
        }
        fragment.reload()
    }
}
