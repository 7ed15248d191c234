/*
 * One Observer class serving many screens. onChanged switches on the runtime type of owner and
 * reads the emitted value the way that screen expects: a bookmark or note page, a loading flag, an
 * action answer or an error. Only the profile sheet also reads code, to tell a bookmark answer (2)
 * from a rating answer. Errors go through showError, which ignores null, and confirmations through
 * showMessage. An owner of any other type makes every value a no-op.
 */
package app.contest.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import app.settings.BookMarksSpeakerDelegateTabFragment
import app.settings.BookmarksBoothTabFragment
import app.settings.FileAndDocumentsFragment
import app.settings.InterestsFragment
import app.settings.LookingForFragment
import app.settings.NotesFragment
import app.settings.SettingsGeneralFragment
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorRatingResponse
import com.torritra.models.error.Error
import com.torritra.models.profile.BookmarkListResponse
import com.torritra.models.profile.BriefcaseNoteResponse
import com.torritra.ui.activity.feed.FeedDetailActivity
import usecase.FeedUseCase

/**
 * The observer of one screen's loading flag, list page or action answer, picked by the screen it
 * is made for and, where a screen has two, by [code]: a page of bookmarks or notes, the end of a
 * save, a removed bookmark, an error, a posted comment or contest entry, a booth bookmark (2) or
 * rating (1).
 */
class LoadingObserver @JvmOverloads constructor(val owner: Any, val code: Int = 0) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (val screen = owner) {
            is BookMarksSpeakerDelegateTabFragment -> screen.showBookmarks(value as BookmarkListResponse?)
            is InterestsFragment -> if (value == false) {
                // The save (or the list) has answered: the button is usable again.
                screen.binding.btnSaveProfile.isEnabled = true
                // The loading look and the enabled state are both reset, and setButtonState
                // restores the button's colours. A true value, the start of a save, changes
                // nothing here.
                screen.binding.btnSaveProfile.isLoading = false
                SnackbarHelper.setButtonState(screen.requireContext(), screen.binding.btnSaveProfile, true)
            }
            is LookingForFragment -> if (value == false) screen.setButtonLoading(screen.binding.btnSaveProfile, false)
            is BookmarksBoothTabFragment -> {
                // A removed booth bookmark: the list reloads from its first page.
                val response = value as CommonResponse<*>? ?: return
                // On success, paging restarts: the page goes back to FIRST_PAGE and the old items
                // are cleared before loadBookmarks(false) fetches again, so the removed booth does
                // not linger.
                if (response.error == null) {
                    screen.currentPage = screen.FIRST_PAGE
                    screen.exhibitors.clear()
                    screen.loadBookmarks(false)
                } else {
                    showError(screen.requireActivity(), response.error)
                }
            }
            is FileAndDocumentsFragment -> {
                // Any value first stops the refresh indicator and the shimmer. It is then read as
                // an Error, and a null one shows nothing.
                screen.binding.swipeRefreshLayout.isRefreshing = false
                screen.binding.rvFiles.hideShimmerAdapter()
                showError(screen.requireActivity(), value as Error?)
            }
            is NotesFragment -> screen.showNotes(value as BriefcaseNoteResponse?)
            is SettingsGeneralFragment -> showError(screen.requireActivity(), value as Error?)
            is PostContestFragment -> {
                // The posted entry: its message shows and the screen closes; an error only shows.
                val response = value as? CommonResponse<*> ?: return
                // On success, the server's message or the generic updated text is shown, and
                // onBackPressed leaves the form.
                if (response.error == null) {
                    showMessage(screen.requireActivity(), response.success?.message ?: screen.getString(R.string.UPDATED_SUCCESSFULY_MSG))
                    screen.requireActivity().onBackPressed()
                } else {
                    showError(screen.requireActivity(), response.error)
                }
            }
            is FeedDetailActivity -> {
                // A posted comment: the field empties and the comments load again.
                val response = when (value) {
                    is FeedUseCase.Result.Success -> value.data
                    is CommonResponse<*> -> value
                    is FeedUseCase.Result.Failure -> {
                        // A use-case failure shows its message, or the generic one, and goes no
                        // further.
                        showMessage(screen, value.error.message ?: screen.getString(R.string.SOMETHING_WENT_WRONG))
                        return
                    }
                    else -> return
                }
                // A Success wraps a CommonResponse, so both kinds reach the same check. On success
                // the input is cleared before the comments reload.
                if (response.error == null) {
                    screen.binding?.commentInput?.setText("")
                    screen.loadComments()
                } else {
                    showError(screen, response.error)
                }
            }
            is DorteRexViewProfileBottomSheetFragment -> {
                // A null answer is ignored, and an error answer is shown without changing any
                // icon.
                val response = value as CommonResponse<*>? ?: return
                if (response.error != null) {
                    showError(screen.requireActivity(), response.error)
                    return
                }
                val binding = screen.fragmentDorteRexViewProfileBinding
                // Code 2 is the bookmark answer; any other code, including the default 0, is
                // treated as a rating.
                if (code == 2) {
                    // The booth is bookmarked: its icon turns selected.
                    if (!screen.isLoading) {
                        // The icon changes only while the sheet is not loading, and the container
                        // is re-enabled along with it.
                        binding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_selected)
                        binding.bookmarkContainer.isEnabled = true
                    }
                } else {
                    // The rating is kept: as many stars as it counts are selected.
                    val rating = (response.success?.data as ExhibitorRatingResponse?)?.rating ?: screen.scrollOffset
                    // Stars before the rating are selected and the rest cleared. For example, a
                    // rating of 3 selects the first three of five. When the answer holds no
                    // rating, the sheet's scrollOffset is used instead.
                    listOf(binding.ivRatingOne, binding.ivRatingTwo, binding.ivRatingThree, binding.ivRatingFour, binding.ivRatingFive)
                        .forEachIndexed { index, star ->
                            star.setImageResource(if (index < rating) R.drawable.ic_rating_select else R.drawable.ic_rating_un_select)
                        }
                }
            }
        }
    }

    private fun showError(activity: FragmentActivity, error: Error?) {
        // Null errors are dropped, so branches can pass a possibly missing error straight in.
        if (error != null) SnackbarHelper.showApiError(activity, error, "")
    }

    private fun showMessage(activity: FragmentActivity, message: String) {
        // Shown over the activity's whole window through its decor view.
        SnackbarHelper.showSnackbar(activity, message, activity.window.decorView as ViewGroup, 3000)
    }
}
