/*
 * Handles a team member selection in a ResultsFragment by storing the member id on the fragment
 * and reloading exhibitors filtered by that member as a speaker module. The teamFilterActive
 * argument picks the path. When false, it uses the fragment's viewModel with RefreshItemObserver
 * mode 0 and ExhibitorStateConsumer. When true, it uses the multi-purpose view model with mode 1
 * and ExhibitorStateHandler. In both paths the result observer is replaced and a new state
 * subscription is added to the fragment's compositeDisposable.
 */
package app.event

import adapters.TeamMemberAdapter
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import consumers.ExhibitorStateConsumer
import io.reactivex.rxkotlin.addTo
import network.NetworkUtils

class TeamMemberSelectionListener(private val exhibitorFragment: ResultsFragment) :
    TeamMemberAdapter.OnSelectListener {

    override fun onTeamMemberSelected(
        teamFilterActive: Boolean,
        teamMemberId: String,
        position: Int
    ) {
        // The fragment's flag is set true before the checks below, so each request carries the
        // member id as moduleId and the SPEAKER_CAPS string as moduleType.
        exhibitorFragment.teamFilterActive = true
        exhibitorFragment.teamMemberId = teamMemberId
        // The branch is chosen by the parameter, not by the fragment field just set.
        if (!teamFilterActive) {
            // load exhibitors
            var exhibitorRequest = ExhibitorListRequest()
            if (exhibitorFragment.teamFilterActive) {
                exhibitorRequest.moduleId = exhibitorFragment.teamMemberId
                exhibitorRequest.moduleType =
                    exhibitorFragment.resources.getString(R.string.SPEAKER_CAPS)
            }
            val payload = Payload(exhibitorRequest)
            val request = Request(payload)
            exhibitorFragment.viewModel.loadExhibitors(
                NetworkUtils.getHeaders(
                    exhibitorFragment.requireContext()
                ), request
            )
            exhibitorFragment.viewModel.exhibitorResult.apply {
                // Observers owned by the fragment are removed first. The new one is bound to the
                // fragment's lifecycle.
                removeObservers(exhibitorFragment)
                observe(
                    exhibitorFragment,
                    RefreshItemObserver(exhibitorFragment, position, 0)
                )
            }
            // hide() exposes the state stream as a plain Observable. Adding the subscription to
            // compositeDisposable ties its disposal to the fragment, and each selection adds one
            // more subscription.
            exhibitorFragment.viewModel.exhibitorState.hide()
                .subscribe(ExhibitorStateConsumer(exhibitorFragment))
                .addTo(exhibitorFragment.compositeDisposable)
        } else {
            var exhibitorRequest = ExhibitorListRequest()
            if (exhibitorFragment.teamFilterActive) {
                exhibitorRequest.moduleId = exhibitorFragment.teamMemberId
                exhibitorRequest.moduleType =
                    exhibitorFragment.resources.getString(R.string.SPEAKER_CAPS)
            }
            val payload = Payload(exhibitorRequest)
            val request = Request(payload)
            exhibitorFragment.getMultiPurporseViewModel().loadExhibitors(
                NetworkUtils.getHeaders(
                    exhibitorFragment.requireContext()
                ), request
            )
            // Same replacement as in the other branch, but on the multi-purpose model's result,
            // with RefreshItemObserver mode 1 and the selected position.
            exhibitorFragment.getMultiPurporseViewModel().exhibitorResult.apply {
                removeObservers(exhibitorFragment)
                observe(
                    exhibitorFragment,
                    RefreshItemObserver(exhibitorFragment, position, 1)
                )
            }
            exhibitorFragment.getMultiPurporseViewModel().exhibitorState.hide()
                .subscribe(ExhibitorStateHandler(exhibitorFragment, 1))
                .addTo(exhibitorFragment.compositeDisposable)
        }
    }
}
