/*
 * Click handler for FeedDetailActivity whose action is fixed by actionType at construction. The
 * likes branches open ContestLikesBottomSheetFragment only when the feed item has at least one
 * like. The comment branch logs an analytics event, hides the keyboard, sends the trimmed text
 * through the feed repository and pushes each Loading, Success or Failure result into the view
 * model's commentItemResponse. The activity's isCommentObserverAdded flag keeps a single
 * LoadingObserver on that LiveData however many comments are sent.
 */
package app.feed

import app.contest.ui.LoadingObserver
import com.torritra.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.schedule.ContestLikesBottomSheetFragment
import com.torritra.analytics.AnalyticsEnum
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.ui.activity.feed.FeedDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import network.NetworkUtils
import org.json.JSONObject
import usecase.FeedUseCase

class FeedDetailClickListener(
    private val activity: FeedDetailActivity,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            // 0 and 1 open the list of likes, anything else posts the typed comment
            0 -> {
                // A null feed item or like count counts as zero likes, so nothing opens. The sheet
                // gets the item's id, false and the activity's fromScreen.
                var swipeHeight = activity.feedItem?.likeCount ?: 0
                if (swipeHeight > 0) {
                    val myFeedLikesBottomSheet =
                        ContestLikesBottomSheetFragment.newInstance(
                            activity.feedItem?.id,
                            false,
                            activity.fromScreen
                        )
                    myFeedLikesBottomSheet.show(
                        activity.supportFragmentManager,
                        ContestLikesBottomSheetFragment.TAG
                    )
                }
            }

            1 -> {
                var swipeHeight = activity.feedItem?.likeCount ?: 0
                if (swipeHeight > 0) {
                    val myFeedLikesBottomSheet =
                        ContestLikesBottomSheetFragment.newInstance(
                            activity.feedItem?.id,
                            false,
                            activity.fromScreen
                        )
                    myFeedLikesBottomSheet.show(
                        activity.supportFragmentManager,
                        ContestLikesBottomSheetFragment.TAG
                    )
                }
            }

            else -> {
                // This first test only gates the analytics and keyboard steps. The text is trimmed
                // and tested again below, so a comment made only of spaces is logged but not sent.
                val feedComment: String? = activity.binding?.etComment?.text
                if (!feedComment.isNullOrEmpty()) {

                    val bundle = Bundle()
                    var jsonObject = JSONObject()
                    jsonObject.put("action", "comment")
                    jsonObject.put("post id", activity.feedItem?.id)
                    AnalyticsTracker(
                        10
                    ).logEvent(
                        activity,
                        AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                        "enagage with post",
                        "FeedDetailActivity",
                        bundle,
                        jsonObject
                    )

                    // The keyboard is hidden through the window token of rootLayout.
                    activity.binding?.rootLayout?.let { edt ->
                        val imm =
                            edt.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(edt.windowToken, 0)
                    }
                    val comment: String =
                        activity.binding?.etComment?.text.toString().trim()

                    if (comment.isNullOrEmpty().not()) {
                        val request = FeedRequest()
                        request.feedId = activity.feedItem?.id
                        request.feedComment = comment
                        val payload = Payload(request)
                        val request1 = Request(payload)
                        val model = activity.feedViewModel
                        NetworkUtils.isNetworkAvailable(activity)
                        // The chain emits Loading first, then Success with the answer or Failure
                        // with the error, so failures arrive as values. Work runs on the io
                        // scheduler, each result is set on commentItemResponse on the main thread,
                        // and the disposable joins the view model's compositeDisposable.
                        model.feedUseCase.feedRepository.commentOnFeed(request1).toObservable()
                            .map<FeedUseCase.Result> { FeedUseCase.Result.Success(it) }
                            .onErrorReturn { FeedUseCase.Result.Failure(it) }
                            .startWith(FeedUseCase.Result.Loading)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { model.commentItemResponse.value = it }
                            .addTo(model.compositeDisposable)
                        // The flag lives on the activity, so one LoadingObserver with code 1 is
                        // attached across all comments and all listeners; without it, each result
                        // would reach one observer per sent comment.
                        if (!activity.isCommentObserverAdded) {
                            activity.isCommentObserverAdded = true
                            activity.feedViewModel.commentItemResponse.observe(
                                activity,
                                LoadingObserver(
                                    activity,
                                    1
                                )
                            )
                        }
                    }
                }

            }
        }
    }
}
