/*
 * Routes taps from comment, feed, room-user, poll and contest views through a single
 * View.OnClickListener whose integer type code picks the branch in onClick. Each public
 * constructor fixes that code and stores its three collaborators in first, second and third in a
 * set order, so onClick can cast them back; a cast only succeeds when the code and the stored
 * objects came from the same constructor. Some branches chain. The comment menu branch (type 1)
 * builds a popup whose row gets a type 0 listener that asks for confirmation, and the poll menu
 * branch (type 7) gives its edit row a type 8 listener. The remaining branches hand off to an
 * adapter's listener, a view model request or other click listeners, passing the item's adapter
 * position along.
 */
package app.feed

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.event.ExhibitorFragment
import app.timezone.CommentsAdapter
import adapters.FeedAdapter
import app.timezone.PollActionClickListener
import app.timezone.PollFocusListener
import app.timezone.PollOptionAdapter
import app.timezone.AddOptionClickListener
import app.timezone.PollTextWatcher
import app.timezone.RoomUserAdapter
import app.ui.click.PopupActionClickListener
import bindings.ContestPostImageBinding
import bindings.ContestPostTextBinding
import bindings.ContestPostVideoBinding
import bindings.FeedImageBinding
import bindings.FeedIntroductionBinding
import bindings.FeedLinkBinding
import bindings.FeedTextBinding
import bindings.PollItemBinding
import bindings.PopupPollOptionsBinding
import colors.ColorUtils
import com.google.android.exoplayer2.ui.e_2
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.ui.activity.feed.FeedDetailActivity
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import syvidex.ContestCardAdapter
import syvidex.SyviDexAdapter
import syvidex.ContestHost
import dialog.ConfirmDialog
import network.NetworkUtils
import org.json.JSONObject
import survey.SurveyUploadView
import com.torritra.analytics.AnalyticsTracker
import util.PreferenceStore
import app.util.SnackbarHelper

/**
 * Click listener shared by comment, feed, room user, poll and contest items; [type] selects the action.
 */
class FeedActionListener private constructor(
    @JvmField val type: Int,
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val position: Int
) : View.OnClickListener {

    /**
     * Type 0, the confirm step for deleting a comment: first is the popup to close, second the
     * activity that hosts the dialog, third the comment. Only branch 1 builds this listener, for
     * its popup row.
     */
    constructor(popupWindow: PopupWindow, activity: FeedDetailActivity, data: CommentsItem, position: Int) :
        this(0, popupWindow, activity, data, position)

    /**
     * Type 6 stores the String target id in third, and onClick casts it back as a String to
     * address the moderation request.
     */
    constructor(popupWindow: PopupWindow, adapter: RoomUserAdapter, targetId: String, position: Int) :
        this(6, popupWindow, adapter, targetId, position)

    /**
     * Type 7 keeps the poll status view first because onClick reads its value to decide whether a
     * menu opens and which entries it shows.
     */
    constructor(pollStatus: SurveyUploadView, adapter: PollOptionAdapter, holder: PollOptionAdapter.PollViewHolder, position: Int) :
        this(7, pollStatus, adapter, holder, position)

    /**
     * The feed constructors (types 2 to 5) take position before the item but store the item in
     * third, like every other constructor, so onClick reads the same slots for each of them.
     */
    constructor(adapter: FeedAdapter, binding: FeedImageBinding, position: Int, feedsItem: FeedsItem) :
        this(4, adapter, binding, feedsItem, position)

    constructor(adapter: FeedAdapter, binding: FeedIntroductionBinding, position: Int, feedsItem: FeedsItem) :
        this(2, adapter, binding, feedsItem, position)

    constructor(adapter: FeedAdapter, binding: FeedLinkBinding, position: Int, feedsItem: FeedsItem) :
        this(5, adapter, binding, feedsItem, position)

    constructor(adapter: FeedAdapter, binding: FeedTextBinding, position: Int, feedsItem: FeedsItem) :
        this(3, adapter, binding, feedsItem, position)

    /**
     * Type 8 reorders its arguments on storage: the popup goes to first, the holder to second and
     * the adapter to third. Branch 8 casts in that stored order, not in parameter order.
     */
    constructor(holder: PollOptionAdapter.PollViewHolder, adapter: PollOptionAdapter, position: Int, popupWindow: PopupWindow) :
        this(8, popupWindow, holder, adapter, position)

    /**
     * Type 1 is the more icon on a comment row, and it opens the delete popup that leads to type
     * 0.
     */
    constructor(adapter: CommentsAdapter, holder: CommentsAdapter.CommentViewHolder, position: Int, data: CommentsItem) :
        this(1, adapter, holder, data, position)

    /**
     * Types 9 to 11 cover the text, video and image contest post bindings; each one forwards to
     * the same adapter listener.
     */
    constructor(adapter: SyviDexAdapter, binding: ContestPostImageBinding, position: Int, item: ResponseContestItem) :
        this(11, adapter, binding, item, position)

    constructor(adapter: SyviDexAdapter, binding: ContestPostTextBinding, position: Int, item: ResponseContestItem) :
        this(9, adapter, binding, item, position)

    constructor(adapter: SyviDexAdapter, binding: ContestPostVideoBinding, position: Int, item: ResponseContestItem) :
        this(10, adapter, binding, item, position)

    /**
     * Type 12 opens a popup for a contest host row instead of forwarding to an adapter listener.
     */
    constructor(adapter: ContestHost, holder: ContestHost.ContestHostViewHolder, position: Int, data: ResponseContestItem) :
        this(12, adapter, holder, data, position)

    /**
     * Type 13 is the only code that reaches the else branch of onClick, since every other
     * constructor uses one of the codes 0 to 12.
     */
    constructor(adapter: ContestCardAdapter, holder: ContestCardAdapter.ContestCardViewHolder, position: Int, data: ResponseContestItem) :
        this(13, adapter, holder, data, position)

    /**
     * Dispatches on type and casts first, second and third back to the types its constructor
     * stored. Mixing the fields of one constructor with another code throws ClassCastException.
     * The view that was tapped is not read; every branch works from the stored objects and
     * position.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val popupWindow = first as PopupWindow
                val feedDetailActivity = second as FeedDetailActivity
                val commentsItem = third as CommentsItem
                // Acts only while the popup is still showing, so a second tap after it is
                // dismissed opens no further dialog.
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                    val message = feedDetailActivity.getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED)
                    val confirmText = feedDetailActivity.getString(R.string.CONFIRM)
                    val cancelText = feedDetailActivity.getString(R.string.CANCEL)
                    // The delete itself is left to DeleteCommentConfirmListener, which receives
                    // the activity, the comment and its position. The dialog gets an empty title,
                    // the localized prompt and the confirm and cancel labels.
                    val confirmListener = DeleteCommentConfirmListener(feedDetailActivity, commentsItem, position)
                    val dialog = ConfirmDialog("", message, confirmText, cancelText)
                    dialog.show(feedDetailActivity.supportFragmentManager, ConfirmDialog.TAG)
                    // The listener is attached after show() is called, so the dialog has no
                    // listener until this assignment runs.
                    dialog.listener = confirmListener
                }
            }
            1 -> {
                val commentsAdapter = first as CommentsAdapter
                val commentViewHolder = second as CommentsAdapter.CommentViewHolder
                val commentsItem = third as CommentsItem
                val context = commentsAdapter.context
                // Only runs inside FeedDetailActivity, because the follow-up type 0 listener needs
                // that activity to read strings and reach its fragment manager. In any other
                // context the tap does nothing.
                if (context is FeedDetailActivity) {
                    val feedDetailActivity = context
                    val imageView = commentViewHolder.binding.ivSelfMore
                    // Builds a focusable, outside-touchable popup with a transparent ColorDrawable
                    // background and elevation from the shared delete layout, anchored below the
                    // row's ivSelfMore icon.
                    val popupWindow = PopupWindow(feedDetailActivity.context)
                    val contentView = LayoutInflater.from(feedDetailActivity.context).inflate(R.layout.comment_delete_popup_layout, null)
                    popupWindow.setFocusable(true)
                    popupWindow.setBackgroundDrawable(ColorDrawable(0))
                    popupWindow.setOutsideTouchable(true)
                    popupWindow.setWidth(-2)
                    popupWindow.setHeight(-2)
                    popupWindow.setContentView(contentView)
                    popupWindow.setElevation(20.0f)
                    // getLocationInWindow fills [x, y]; only y is used, to tell whether the anchor
                    // sits low in the window.
                    val location = IntArray(2)
                    imageView.getLocationInWindow(location)
                    val anchorY = location[1]
                    val displayMetrics = feedDetailActivity.context.resources.displayMetrics
                    val isTablet = feedDetailActivity.context.resources.getBoolean(R.bool.isTablet)
                    // Anchors lower than this limit open the popup above the anchor
                    val maxY = ((if (isTablet) displayMetrics.heightPixels * 2.4 else displayMetrics.heightPixels * 2.2) / 3).toInt()
                    // Worked example for a phone with heightPixels 1920. maxY is 1920 * 2.2 / 3 =
                    // 1408 (1536 on a tablet with 2.4). An icon 60 px high at y 1400 gives 1460 >
                    // 1408, so the popup opens with y offset -150 (-115 on a tablet). At y 500 the
                    // offset is (60 - 20) / 2 - 25 = -5, using integer division.
                    val anchorOffset = imageView.height - 20
                    if (!popupWindow.isShowing) {
                        if (imageView.height + anchorY > maxY) {
                            if (isTablet) {
                                popupWindow.showAsDropDown(imageView, 0, -115)
                            } else {
                                popupWindow.showAsDropDown(imageView, 0, -150)
                            }
                        } else {
                            popupWindow.showAsDropDown(imageView, 0, anchorOffset / 2 - 25)
                        }
                    }
                    // Walks up from the content view to the window's root view, two parents above
                    // API 22 and one otherwise. The cast to WindowManager.LayoutParams on the next
                    // lines needs the root at the right level.
                    val popupRoot: View = if (Build.VERSION.SDK_INT > 22) {
                        popupWindow.contentView.parent.parent as View
                    } else {
                        popupWindow.contentView.parent as View
                    }
                    // The flag and dimAmount changes only take effect once they are passed back
                    // through updateViewLayout on the popup's window.
                    val windowManager = feedDetailActivity.context.getSystemService("window") as WindowManager
                    val layoutParams = popupRoot.layoutParams as WindowManager.LayoutParams
                    layoutParams.flags = layoutParams.flags or 2
                    layoutParams.dimAmount = 0.0f
                    windowManager.updateViewLayout(popupRoot, layoutParams)
                    // Both lookups use !!, so the inflated layout must contain tvDelete and
                    // clDeleteCommentParent, or a NullPointerException is thrown.
                    val textView = popupWindow.contentView.findViewById<TextView>(R.id.tvDelete)!!
                    val constraintLayout = popupWindow.contentView.findViewById<ConstraintLayout>(R.id.clDeleteCommentParent)!!
                    textView.setMovementMethod(ScrollingMovementMethod())
                    // The text and its container get different listeners. The text hands the
                    // container to DeferredLayoutRunnable with code 0, while the container carries
                    // the type 0 confirm listener for this comment.
                    textView.setOnClickListener(DeferredLayoutRunnable(constraintLayout, 0))
                    constraintLayout.setOnClickListener(FeedActionListener(popupWindow, feedDetailActivity, commentsItem, position))
                }
            }
            // Types 2 to 5 each pass their binding's more icon as the anchor, together with the
            // position and feed item, to the adapter's listener. The listener decides the menu to
            // show.
            2 -> {
                val feedAdapter = first as FeedAdapter
                val feedIntroductionBinding = second as FeedIntroductionBinding
                val feedsItem = third as FeedsItem
                feedAdapter.listener.onMoreClick(feedIntroductionBinding.feedNameContainer.imgMore, position, feedsItem)
            }
            3 -> {
                val feedAdapter = first as FeedAdapter
                val feedTextBinding = second as FeedTextBinding
                val feedsItem = third as FeedsItem
                feedAdapter.listener.onMoreClick(feedTextBinding.feedNameContainer.imgMore, position, feedsItem)
            }
            4 -> {
                val feedAdapter = first as FeedAdapter
                val feedImageBinding = second as FeedImageBinding
                val feedsItem = third as FeedsItem
                feedAdapter.listener.onMoreClick(feedImageBinding.feedNameContainer.imgMore, position, feedsItem)
            }
            5 -> {
                val feedAdapter = first as FeedAdapter
                val feedLinkBinding = second as FeedLinkBinding
                val feedsItem = third as FeedsItem
                // The link layout keeps its more icon under feedLinkNameContainer, unlike the
                // other three feed bindings.
                feedAdapter.listener.onMoreClick(feedLinkBinding.feedLinkNameContainer.imgMore, position, feedsItem)
            }
            // Moderation action on a room user. On the "Spectators" list it bans or unbans the
            // user; on any other list it sends a request under the ROOM_OFF_AV_BY_MODERATOR key.
            6 -> {
                val popupWindow = first as PopupWindow
                val roomUserAdapter = second as RoomUserAdapter
                val targetId = third as String
                // The popup is closed first, whichever request follows.
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
                // listType is compared by value to the literal "Spectators"; any other value, null
                // included, takes the else path.
                if (roomUserAdapter.listType == "Spectators") {
                    val action: String
                    // An unbanned spectator gets action "YES", and only that case logs an
                    // analytics "room action" event with action "ban" and the stored room id and
                    // name. An already banned one gets "NO" and no event.
                    if (!roomUserAdapter.banned) {
                        val bundle = Bundle()
                        val jsonObject = JSONObject()
                        jsonObject.put("action", "ban")
                        // Each PreferenceStore.getInstance result is forced with !!, so a missing
                        // instance throws. A missing key falls back to "".
                        jsonObject.put("room id", PreferenceStore.getInstance(roomUserAdapter.context)!!.getString("roomId", ""))
                        jsonObject.put("room name", PreferenceStore.getInstance(roomUserAdapter.context)!!.getString("roomNAME", ""))
                        AnalyticsTracker(10).trackEvent(roomUserAdapter.activity, AnalyticsModeEnum.AMPLITUDE.toString(), "room action", roomUserAdapter.listType, bundle, jsonObject)
                        action = "YES"
                    } else {
                        action = "NO"
                    }
                    // The request carries the stored room id and room channel id plus the target
                    // id and action, wrapped as Payload and then Request.
                    val userInteractionRequest = UserInteractionRequest()
                    userInteractionRequest.setRoomId(PreferenceStore.getInstance(roomUserAdapter.context)!!.getString("roomId", ""))
                    userInteractionRequest.setRoomChannelId(PreferenceStore.getInstance(roomUserAdapter.context)!!.getString("roomChannelId", ""))
                    userInteractionRequest.setTargetId(targetId)
                    userInteractionRequest.setAction(action)
                    val payload = Payload(userInteractionRequest)
                    val request = Request(payload)
                    // The fragment is told about the position before the network call is made.
                    // With no fragment, only the request is sent.
                    val exhibitorFragment: ExhibitorFragment? = roomUserAdapter.fragment
                    if (exhibitorFragment != null) {
                        exhibitorFragment.onRoomUserAction(position)
                    }
                    // viewModel is forced with !!, so the adapter must have one set before this
                    // branch runs.
                    val viewModel: UserInteractionViewModel = roomUserAdapter.viewModel!!
                    viewModel.sendUserInteraction(NetworkUtils.getHeaders(roomUserAdapter.context), request, "ROOM_BAN_USER")
                } else {
                    // The request outside the spectator list carries no action, only the room,
                    // channel and target ids, and is sent under the ROOM_OFF_AV_BY_MODERATOR key.
                    val userInteractionRequest = UserInteractionRequest()
                    userInteractionRequest.setRoomId(PreferenceStore.getInstance(roomUserAdapter.context)!!.getString("roomId", ""))
                    userInteractionRequest.setRoomChannelId(PreferenceStore.getInstance(roomUserAdapter.context)!!.getString("roomChannelId", ""))
                    userInteractionRequest.setTargetId(targetId)
                    val payload = Payload(userInteractionRequest)
                    val request = Request(payload)
                    val exhibitorFragment: ExhibitorFragment? = roomUserAdapter.fragment
                    if (exhibitorFragment != null) {
                        exhibitorFragment.onRoomUserAction(position)
                    }
                    roomUserAdapter.viewModel!!.sendUserInteraction(NetworkUtils.getHeaders(roomUserAdapter.context), request, "ROOM_OFF_AV_BY_MODERATOR")
                }
            }
            // Opens the per-poll menu under ivPollHostMoreOption. When the status text is empty,
            // nothing happens.
            7 -> {
                val surveyUploadView = first as SurveyUploadView
                val pollOptionAdapter = second as PollOptionAdapter
                val pollViewHolder = third as PollOptionAdapter.PollViewHolder
                if ((surveyUploadView.value as CharSequence).length > 0) {
                    val pollItemBinding: PollItemBinding = pollViewHolder.layoutPollItemBinding!!
                    val moreOptionView = pollItemBinding.ivPollHostMoreOption
                    // The status is compared against the localized CREATED string. Only a poll in
                    // that state gets the Edit entry (the type 8 listener) next to Duplicate and
                    // Remove.
                    if ((surveyUploadView.value as String) == pollOptionAdapter.context.resources.getString(R.string.CREATED)) {
                        val popupBinding = PopupPollOptionsBinding.inflate(pollOptionAdapter.activity.layoutInflater)
                        // The popup wraps the inflated menu root and is built focusable, so it
                        // takes focus while it is showing.
                        val popupWindow = PopupWindow(popupBinding.root, -2, -2, true)
                        popupWindow.showAsDropDown(moreOptionView)
                        popupBinding.tvEdit.setText(pollOptionAdapter.context.resources.getString(R.string.EDIT))
                        popupBinding.linEdit.setVisibility(0)
                        popupBinding.ivEdit.setVisibility(0)
                        popupBinding.ivEdit.setImageDrawable(pollOptionAdapter.activity.getDrawable(R.drawable.ic_edit))
                        popupBinding.linEdit.setOnClickListener(FeedActionListener(pollViewHolder, pollOptionAdapter, position, popupWindow))
                        popupBinding.tvDuplicate.setText(pollOptionAdapter.context.resources.getString(R.string.DUPLICATE))
                        popupBinding.linDuplicate.setVisibility(0)
                        popupBinding.ivDuplicate.setVisibility(0)
                        popupBinding.ivDuplicate.setImageDrawable(pollOptionAdapter.activity.getDrawable(R.drawable.ic_duplicate))
                        // PollActionClickListener receives codes 0 and 1 for Duplicate and Remove
                        // on a created poll, and codes 2 and 3 for the same two entries on any
                        // other status, so the receiver can tell the two cases apart.
                        popupBinding.linDuplicate.setOnClickListener(PollActionClickListener(pollOptionAdapter, position, popupWindow, 0))
                        popupBinding.tvRemove.setText(pollOptionAdapter.context.resources.getString(R.string.REMOVE))
                        popupBinding.ivRemove.setVisibility(0)
                        popupBinding.ivRemove.setImageDrawable(pollOptionAdapter.activity.getDrawable(R.drawable.ic_delete_product))
                        popupBinding.linRemove.setOnClickListener(PollActionClickListener(pollOptionAdapter, position, popupWindow, 1))
                    } else {
                        val popupBinding = PopupPollOptionsBinding.inflate(pollOptionAdapter.activity.layoutInflater)
                        val popupWindow = PopupWindow(popupBinding.root, -2, -2, true)
                        popupWindow.showAsDropDown(moreOptionView)
                        popupBinding.tvDuplicate.setText(pollOptionAdapter.context.resources.getString(R.string.DUPLICATE))
                        popupBinding.linDuplicate.setVisibility(0)
                        popupBinding.ivDuplicate.setVisibility(0)
                        popupBinding.ivDuplicate.setImageDrawable(pollOptionAdapter.activity.getDrawable(R.drawable.ic_duplicate))
                        popupBinding.linDuplicate.setOnClickListener(PollActionClickListener(pollOptionAdapter, position, popupWindow, 2))
                        popupBinding.tvRemove.setText(pollOptionAdapter.context.resources.getString(R.string.REMOVE))
                        popupBinding.ivRemove.setVisibility(0)
                        popupBinding.ivRemove.setImageDrawable(pollOptionAdapter.activity.getDrawable(R.drawable.ic_delete_product))
                        popupBinding.linRemove.setOnClickListener(PollActionClickListener(pollOptionAdapter, position, popupWindow, 3))
                    }
                }
            }
            // Switches the poll row at position into edit mode. It enables the question field,
            // changes the visibility of the status, timer, responses and options views, shows the
            // edit containers, and rebuilds linEditPoll from the poll's current options before
            // closing the menu popup.
            8 -> {
                val popupWindow = first as PopupWindow
                val pollViewHolder = second as PollOptionAdapter.PollViewHolder
                val pollOptionAdapter = third as PollOptionAdapter
                val binding: PollItemBinding = pollViewHolder.layoutPollItemBinding!!
                binding.etPollQuestion.setEnabled(true)
                binding.ivPollHostMoreOption.setVisibility(8)
                binding.linPollOptions.setVisibility(8)
                binding.tvPollStatus.setVisibility(8)
                binding.tvPollResponses.setVisibility(8)
                binding.tvPollTimer.setVisibility(8)
                binding.linEditActions.setVisibility(0)
                binding.linEditPoll.setVisibility(0)
                // Clearing the container first keeps repeated edits from stacking a second set of
                // rows.
                binding.linEditPoll.removeAllViews()
                // One editable row per option; the last row also gets an add button
                for (optionIndex in 0 until pollOptionAdapter.pollList[position].option!!.size) {
                    val editPollLayout = binding.linEditPoll
                    val title = pollOptionAdapter.pollList[position].option!![optionIndex].title!!
                    val rowParams = LinearLayout.LayoutParams(-1, -2)
                    val rowLayout = LinearLayout(pollOptionAdapter.context)
                    rowParams.topMargin = SnackbarHelper.dpToPx(pollOptionAdapter.context.resources, 12)
                    rowParams.gravity = 16
                    rowLayout.setLayoutParams(rowParams)
                    rowLayout.setOrientation(0)
                    val inputContainer = RelativeLayout(pollOptionAdapter.context)
                    inputContainer.setGravity(16)
                    // A width of 0 with weight 1.0 lets the input take the row space left beside
                    // the 36 dp button.
                    inputContainer.setLayoutParams(LinearLayout.LayoutParams(0, SnackbarHelper.dpToPx(pollOptionAdapter.context.resources, 36), 1.0f))
                    val editTextParams = RelativeLayout.LayoutParams(-1, SnackbarHelper.dpToPx(pollOptionAdapter.context.resources, 36))
                    val editText = EditText(pollOptionAdapter.context)
                    editText.setLayoutParams(editTextParams)
                    editText.setInputType(16384)
                    editText.setTypeface(Typeface.createFromAsset(pollOptionAdapter.context.assets, "fonts/circular_std_book.ttf"))
                    editText.setTextColor(ColorUtils.getThemeColor(pollOptionAdapter.context, pollOptionAdapter.context.getString(R.string.PRIMARY_FONT_COLOR)))
                    editText.setEnabled(true)
                    editText.setTextSize(12.0f)
                    editText.setHint(pollOptionAdapter.context.resources.getString(R.string.TYPE_OPTION_HERE))
                    // LengthFilter caps each option at 30 characters, the same limit passed to
                    // charCountText for the counter's starting text.
                    editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(30)))
                    editText.setText(title)
                    editText.setHintTextColor(ColorUtils.getThemeColor(pollOptionAdapter.context, pollOptionAdapter.context.getString(R.string.PRIMARY_FONT_COLOR), 30))
                    editText.setImeOptions(6)
                    editText.setRawInputType(1)
                    editText.setBackground(SnackbarHelper.roundedBackground(ColorUtils.getThemeColor(pollOptionAdapter.context, pollOptionAdapter.context.getString(R.string.MAIN_BACKGROUND_COLOR)), ColorUtils.getThemeColor(pollOptionAdapter.context, pollOptionAdapter.context.getString(R.string.PRIMARY_FONT_COLOR), 30), 1, pollOptionAdapter.context.resources.getDimension(R.dimen._500sdp), 0))
                    editText.setPadding(SnackbarHelper.dpToPx(pollOptionAdapter.context.resources, 14), 0, SnackbarHelper.dpToPx(pollOptionAdapter.context.resources, 14), 0)
                    val counterView = TextView(pollOptionAdapter.context)
                    val counterParams = RelativeLayout.LayoutParams(-2, -2)
                    counterView.setText(SnackbarHelper.charCountText(30))
                    counterParams.setMarginEnd(SnackbarHelper.dpToPx(pollOptionAdapter.context.resources, 20))
                    counterParams.addRule(15)
                    counterParams.addRule(21)
                    counterView.setTextColor(ColorUtils.getThemeColor(pollOptionAdapter.context, pollOptionAdapter.context.getString(R.string.PRIMARY_FONT_COLOR)))
                    counterView.setLayoutParams(counterParams)
                    // PollFocusListener gets the option index, so each field is tied to its own
                    // slot in the poll's option list.
                    editText.setOnFocusChangeListener(PollFocusListener(editText, pollOptionAdapter, position, optionIndex))
                    val addButtonParams = LinearLayout.LayoutParams(SnackbarHelper.dpToPx(pollOptionAdapter.context.resources, 36), SnackbarHelper.dpToPx(pollOptionAdapter.context.resources, 36))
                    val addButton = ImageView(pollOptionAdapter.context)
                    // Only the last option's row gets the add icon, styling and
                    // AddOptionClickListener. With 3 options, indices 0 and 1 get none and index 2
                    // gets the button.
                    if (optionIndex == pollOptionAdapter.pollList[position].option!!.size - 1) {
                        addButton.setImageResource(R.drawable.ic_add)
                        addButton.setColorFilter(ColorUtils.getThemeColor(pollOptionAdapter.context, pollOptionAdapter.context.getString(R.string.ACCENT_COLOR)))
                        addButtonParams.setMarginStart(SnackbarHelper.dpToPx(pollOptionAdapter.context.resources, 12))
                        addButton.setLayoutParams(addButtonParams)
                        addButton.setPadding(SnackbarHelper.dpToPx(pollOptionAdapter.context.resources, 2), SnackbarHelper.dpToPx(pollOptionAdapter.context.resources, 2), SnackbarHelper.dpToPx(pollOptionAdapter.context.resources, 2), SnackbarHelper.dpToPx(pollOptionAdapter.context.resources, 2))
                        addButton.setBackground(SnackbarHelper.roundedBackground(ColorUtils.getThemeColor(pollOptionAdapter.context, pollOptionAdapter.context.getString(R.string.MAIN_BACKGROUND_COLOR)), ColorUtils.getThemeColor(pollOptionAdapter.context, pollOptionAdapter.context.getString(R.string.PRIMARY_FONT_COLOR)), 1, pollOptionAdapter.context.resources.getDimension(R.dimen._500sdp), 0))
                        // AddOptionClickListener receives the container and the button so it can
                        // add a row to the same layout.
                        addButton.setOnClickListener(AddOptionClickListener(addButton, editPollLayout, pollOptionAdapter, position, 0))
                    }
                    // PollTextWatcher receives the field and its counter view; the counter sits at
                    // the container's end, next to the text.
                    editText.addTextChangedListener(PollTextWatcher(editText, counterView))
                    inputContainer.addView(editText)
                    inputContainer.addView(counterView)
                    rowLayout.addView(inputContainer)
                    // Every row adds the ImageView, including rows whose ImageView was left
                    // unstyled.
                    rowLayout.addView(addButton)
                    editPollLayout.addView(rowLayout)
                }
                // The menu popup is dismissed only after all rows are built.
                popupWindow.dismiss()
            }
            // Types 9 to 11 forward the contest post's more icon, position and item to the
            // SyviDexAdapter listener.
            9 -> {
                val syviDexAdapter = first as SyviDexAdapter
                val contestPostTextBinding = second as ContestPostTextBinding
                val responseContestItem = third as ResponseContestItem
                syviDexAdapter.listener.onMoreClick(contestPostTextBinding.nameContainer.imgMore, position, responseContestItem)
            }
            10 -> {
                val syviDexAdapter = first as SyviDexAdapter
                val contestPostVideoBinding = second as ContestPostVideoBinding
                val responseContestItem = third as ResponseContestItem
                syviDexAdapter.listener.onMoreClick(contestPostVideoBinding.nameContainer.imgMore, position, responseContestItem)
            }
            11 -> {
                val syviDexAdapter = first as SyviDexAdapter
                val contestPostImageBinding = second as ContestPostImageBinding
                val responseContestItem = third as ResponseContestItem
                syviDexAdapter.listener.onMoreClick(contestPostImageBinding.nameContainer.imgMore, position, responseContestItem)
            }
            // Builds the same delete-style popup as branch 1, anchored under ivSelfMore, for a
            // contest host row. The positioning rules and window updates follow that branch.
            12 -> {
                val contestHost = first as ContestHost
                val contestHostViewHolder = second as ContestHost.ContestHostViewHolder
                val responseContestItem = third as ResponseContestItem
                val imageView = contestHostViewHolder.binding.ivSelfMore
                // The host's fragment is read here and passed on to PopupActionClickListener with
                // the popup, host, item and position.
                val fragment = contestHost.fragment
                val popupWindow = PopupWindow(contestHost.context)
                val contentView = LayoutInflater.from(contestHost.context).inflate(R.layout.comment_delete_popup_layout, null)
                popupWindow.setFocusable(true)
                popupWindow.setBackgroundDrawable(ColorDrawable(0))
                popupWindow.setOutsideTouchable(true)
                popupWindow.setWidth(-2)
                popupWindow.setHeight(-2)
                popupWindow.setContentView(contentView)
                popupWindow.setElevation(20.0f)
                val location = IntArray(2)
                imageView.getLocationInWindow(location)
                val anchorY = location[1]
                val displayMetrics = contestHost.context.resources.displayMetrics
                val isTablet = contestHost.context.resources.getBoolean(R.bool.isTablet)
                // Anchors lower than this limit open the popup above the anchor
                val maxY = ((if (isTablet) displayMetrics.heightPixels * 2.4 else displayMetrics.heightPixels * 2.2) / 3).toInt()
                // The same offsets apply as in branch 1: an anchor whose bottom passes maxY gets
                // -150 (phone) or -115 (tablet), otherwise (height - 20) / 2 - 25.
                val anchorOffset = imageView.height - 20
                if (!popupWindow.isShowing) {
                    if (imageView.height + anchorY > maxY) {
                        if (isTablet) {
                            popupWindow.showAsDropDown(imageView, 0, -115)
                        } else {
                            popupWindow.showAsDropDown(imageView, 0, -150)
                        }
                    } else {
                        popupWindow.showAsDropDown(imageView, 0, anchorOffset / 2 - 25)
                    }
                }
                val popupRoot: View = if (Build.VERSION.SDK_INT > 22) {
                    popupWindow.contentView.parent.parent as View
                } else {
                    popupWindow.contentView.parent as View
                }
                val windowManager = contestHost.context.getSystemService("window") as WindowManager
                val layoutParams = popupRoot.layoutParams as WindowManager.LayoutParams
                layoutParams.flags = layoutParams.flags or 2
                layoutParams.dimAmount = 0.0f
                windowManager.updateViewLayout(popupRoot, layoutParams)
                val textView = popupWindow.contentView.findViewById<TextView>(R.id.tvDelete)!!
                textView.setMovementMethod(ScrollingMovementMethod())
                // The listeners are the reverse of branch 1. The container gets e_2 built with the
                // text view, and the tvDelete text carries the action listener.
                popupWindow.contentView.findViewById<ConstraintLayout>(R.id.clDeleteCommentParent)!!.setOnClickListener(e_2(textView))
                textView.setOnClickListener(PopupActionClickListener(popupWindow, contestHost, fragment, responseContestItem, position))
            }
            else -> {
                // Type 13 sends the card's ivMore icon to the ContestCardAdapter listener; the
                // cast throws for any unexpected code that reaches this branch.
                val contestCardAdapter = first as ContestCardAdapter
                val contestCardViewHolder = second as ContestCardAdapter.ContestCardViewHolder
                val responseContestItem = third as ResponseContestItem
                contestCardAdapter.listener.onMoreClick(contestCardViewHolder.binding.nameContainer.ivMore, position, responseContestItem)
            }
        }
    }
}
