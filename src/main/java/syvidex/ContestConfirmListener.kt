package syvidex

import androidx.lifecycle.ViewModelProvider
import app.contest.ui.ContestDetailFragment2
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.ResponseContestItem
import com.torritra.viewmodels.contest.ContestOptionsViewModel
import listeners.ConfirmListener
import util.PreferenceStore
import viewmodel.ViewModelFactoryProvider

/**
 * Confirms deleting the user's own response [item] (row [position]) on a contest entry's page:
 * the row is kept under "itemPosition" for the answer's observer, and the delete call goes out.
 */
class ContestConfirmListener(
    val fragment: ContestDetailFragment2,
    val item: ResponseContestItem,
    val position: Int
) : ConfirmListener {
    override fun onConfirm() {
        PreferenceStore.getInstance(fragment.requireContext())?.putInt("itemPosition", position)
        val factory = ViewModelFactoryProvider.getFactory(fragment) ?: return
        val viewModel = ViewModelProvider(fragment, factory)[ContestOptionsViewModel::class.java]
        viewModel.deleteContest(Request(Payload(ContestRequest().apply { feedId = item.id })))
    }
}
