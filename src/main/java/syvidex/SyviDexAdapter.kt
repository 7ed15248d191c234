/*
 * Fills a RecyclerView with contest entries: each item's feedType is matched to a view-type
 * number, onCreateViewHolder inflates a data-binding layout for that number, and onBindViewHolder
 * writes the item's text, media, counts and listeners into it. Discussion, photo and video entries
 * get full rows, header and unmatched types get a header row, and the remaining mapped types get
 * an empty row with nothing bound. Items live in contestItems, which only grows through
 * addContestItems, while the logged-in user's initial and avatar URL are read once in init and
 * reused for every row. Taps go through ContestClickListener, FeedActionListener and the hosting
 * fragment's openEntry, and the listeners are handed this adapter, whose public members such as
 * dismissSheet and showAttendeeList are then available to them.
 */
package syvidex

import app.base.ItemLikeCounter
import app.contest.ui.ContestDetailFragment
import app.feed.FeedActionListener
import app.schedule.AttendeeActionCallback
import app.schedule.ContestBottomSheet
import app.timezone.AttendeeListFragment
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.ui.d_2
import com.torritra.di.Store
import com.torritra.enumeration.ContestStatus
import com.torritra.enumeration.FeedType
import com.torritra.hrtech.R
import com.torritra.models.contest.ResponseContestItem
import config.ApiEnvironment
import java.io.File
import app.databinding.ContestPostImageBinding
import app.databinding.ContestPostTextBinding
import app.databinding.ContestPostVideoBinding
import app.databinding.ContestRowHeaderBinding
import app.databinding.EmptyContestListBinding
import util.PreferenceStore
import app.util.SnackbarHelper
import app.format.ContinuationHelper
import colors.ColorUtils

/**
 * activity must be a FragmentActivity for showAttendeeList, whose cast throws otherwise; fragment
 * supplies contestStatus, contestDetail and openEntry to every bind; sheet and sheetTag are read
 * only by dismissSheet.
 */
class SyviDexAdapter(
    val activity: Activity,
    val context: Context,
    val fragment: ContestDetailFragment,
    val sheet: ContestBottomSheet?,
    private val sheetTag: String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list whose indices are the adapter positions; getItemCount, getItemViewType and
     * onBindViewHolder all index it directly, so it must hold every row the RecyclerView has been
     * told about.
     */
    private var contestItems: ArrayList<ResponseContestItem> = ArrayList()
    /**
     * Initial of the logged-in user's first name, set once in init; drawn by InitialDrawable when
     * the avatar at profileUrl fails to load.
     */
    private var userInitial = ""
    /**
     * Avatar URL of the logged-in user, built once in init from Store.imageBaseUrl, "profile/" and
     * the stored thumb name; a later profile change is only seen by a new adapter.
     */
    private var profileUrl = ""

    init {
        // Create the shared preference store on first use
        if (PreferenceStore.instance == null) {
            // The preferences file is attached only when this adapter creates the singleton; an
            // instance made elsewhere keeps the preferences it already has.
            PreferenceStore.instance = PreferenceStore()
            val newStore = PreferenceStore.instance
            if (newStore != null) {
                // The file name joins a fixed prefix, the app_name string and
                // Store.preferenceSuffix with underscores, so each suffix reads its own
                // MODE_PRIVATE file.
                newStore.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.preferenceSuffix,
                    Context.MODE_PRIVATE
                )
            }
        }
        val preferenceStore = PreferenceStore.instance
        // A missing store or a missing key falls back to "", so both values are non-null strings
        // when they are used below.
        val firstName = preferenceStore?.getString("LoggedInUserFirstName", "") ?: ""
        val profileThumb = preferenceStore?.getString("LoggedInUserProfileThumb", "") ?: ""
        userInitial = SnackbarHelper.firstInitial(firstName)
        profileUrl =
                Store.imageBaseUrl + "profile/" + profileThumb
    }
    /**
     * Header and empty rows count as well, since each list entry is exactly one row.
     */
    override fun getItemCount(): Int {
        return contestItems.size
    }

    // View types: 1 text, 2 image, 3 video, 4 poll, 5 intro, 6 header, 7 links
    override fun getItemViewType(position: Int): Int {
        val syviDex: ResponseContestItem = contestItems[position]
        // Each feedType is compared by its string form with ignoreCase true, so "photo" and
        // "PHOTO" both give 2; the first matching branch wins, and a value matching none also
        // gives 6, the header row.
        return when {
            syviDex.feedType.toString().equals(
                FeedType.DISCUSSION.toString(), true
            ) -> {
                1
            }
            syviDex.feedType.toString().equals(
                FeedType.INTRO.toString(), true
            ) -> {
                5
            }
            syviDex.feedType.toString().equals(
                FeedType.LINKS.toString(), true
            ) -> {
                7
            }
            syviDex.feedType.toString().equals(
                FeedType.PHOTO.toString(), true
            ) -> {
                2
            }
            syviDex.feedType.toString().equals(
                FeedType.POLLS.toString(), true
            ) -> {
                4
            }
            syviDex.feedType.toString().equals(
                FeedType.VIDEO.toString(), true
            ) -> {
                3
            }
            syviDex.feedType.toString().equals(
                FeedType.HEADER.toString(), true
            ) -> {
                6
            }
            else -> 6
        }
    }

    // The last argument of ContestClickListener selects the click action
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Stamps the item with its current row before any branch runs, so listeners built below
        // that read item.position see this row; empty and header rows are stamped too.
        contestItems[holder.adapterPosition].position = holder.adapterPosition
        if (holder is ImagePostViewHolder) {
            // The branches below read the item at position, while the stamp above uses
            // adapterPosition; during a normal bind both name the same row.
            val imageBinding: ContestPostImageBinding = holder.binding
            val syviDex: ResponseContestItem = contestItems[position]
            // getImageSize for this activity gives the edge length, and override caps the
            // thumbnail decode to size by size pixels.
            val size = SnackbarHelper.getImageSize(activity)
            Glide.with(context)
                .load(Store.imageBaseUrl + "contest/" + ApiEnvironment.getEventId() + File.separator + syviDex.image?.thumb)
                .placeholder(R.drawable.ic_bg_contest_placeholder).override(
                    size, size
                ).into(imageBinding.u)
            // localCreatedAt!! throws when it is null, so every image, video and text entry must
            // carry a creation time before it is bound.
            imageBinding.y.t.text = ContinuationHelper.formatTime(context, syviDex.localCreatedAt!!)
            // For an ended contest y.u becomes INVISIBLE, keeping its space but taking no taps,
            // and x is hidden; x's final state is set again by the comment-permission block
            // further down, which runs later and wins.
            if (fragment.contestStatus.equals(
                    ContestStatus.ENDED.toString(), true
                )
            ) {
                imageBinding.y.u.visibility = View.INVISIBLE
                imageBinding.x.visibility = View.GONE
            } else {
                imageBinding.y.u.visibility = View.VISIBLE
                imageBinding.x.visibility = View.VISIBLE
            }
            // The caption shows only when info has text; a null or empty info collapses the view
            // with GONE rather than leaving a gap.
            if (!syviDex.info.isNullOrEmpty()) {
                imageBinding.A.visibility = View.VISIBLE
                SnackbarHelper.setExpandableText(
                    context,
                    syviDex.info,
                    imageBinding.A,
                    250
                )
            } else {
                imageBinding.A.visibility = View.GONE
            }
            imageBinding.y.t.text = ContinuationHelper.formatTime(context, syviDex.localCreatedAt!!)
            // Plural wording is used when likes is above 1 or the counter is 0. For example, likes
            // 1 with a count of 1 gives COUNT_LIKE, and a count of 0 gives COUNT_LIKES. A null
            // likes is treated as 0.
            if ((syviDex.likes ?: 0) > 1 || ItemLikeCounter.count(syviDex) == 0) {
                imageBinding.v.x.text =
                    context.getString(
                        R.string.COUNT_LIKES,
                        SnackbarHelper.formatCount(syviDex.likes ?: 0)
                    )
            } else {
                imageBinding.v.x.text =
                    context.getString(
                        R.string.COUNT_LIKE,
                        SnackbarHelper.formatCount(syviDex.likes ?: 0)
                    )
            }

            // Wording follows ItemCommentCounter.count: exactly 1 picks COUNT_COMMENT, 0 or above
            // 1 picks COUNT_COMMENTS, while the number shown is commentCount with null shown as 0.
            // Video and text rows use the same rule.
            if (ItemCommentCounter.count(syviDex) > 1 || ItemCommentCounter.count(syviDex) == 0) {
                imageBinding.v.w.text =
                    context.getString(
                        R.string.COUNT_COMMENTS,
                        SnackbarHelper.formatCount(syviDex.commentCount ?: 0)
                    )
            } else {
                imageBinding.v.w.text =
                    context.getString(
                        R.string.COUNT_COMMENT,
                        SnackbarHelper.formatCount(syviDex.commentCount ?: 0)
                    )
            }

            // Like icon tint: isLiked equal to "YES" in any letter case gives the accent colour,
            // any other value the primary font colour; both colours come from string resources
            // resolved by ColorUtils.
            if (syviDex.isLiked.equals("YES", true)) {
                imageBinding.v.t.setColorFilter(
                    ColorUtils.getColor(
                        context,
                        context.getString(R.string.ACCENT_COLOR)
                    )
                )
            } else {
                imageBinding.v.t.setColorFilter(
                    ColorUtils.getColor(
                        context,
                        context.getString(R.string.PRIMARY_FONT_COLOR)
                    )
                )
            }

            // Author name, avatar and avatar listener are set only when the entry has a user.
            if (syviDex.user != null) {
                val name =
                    "${syviDex.user!!.firstName.toString()} ${syviDex.user!!.lastName}"
                imageBinding.y.v.text = name
                val profileImageView = imageBinding.y.w
                val path: String = Store.imageBaseUrl + "profile/" + syviDex.user!!.profilePictures?.thumb
                // The avatar request gets the thumb URL together with initials built from the full
                // name.
                SnackbarHelper.loadProfileImage(
                    context,
                    profileImageView,
                    null,
                    path,
                    SnackbarHelper.fullInitials(name)
                )
                // Action numbers run in blocks per row type: text rows use 0 to 3, video rows 4 to
                // 7 and image rows 8 to 11, in the order avatar, a second row view, like count,
                // like icon.
                imageBinding.y.w.setOnClickListener(
                    ContestClickListener(
                        this,
                        syviDex,
                        8
                    )
                )
            }
            // contestDetail and isAttendeeCanComment must both be non-null, as the !! throws
            // otherwise; only the value 1 shows x and v.v, any other value hides both with GONE.
            if (fragment.contestDetail?.isAttendeeCanComment!! == 1) {
                imageBinding.x.visibility = View.VISIBLE
                imageBinding.v.v.visibility = View.VISIBLE
            } else {
                imageBinding.x.visibility = View.GONE
                imageBinding.v.v.visibility = View.GONE
            }
            // Loads the logged-in user's avatar from profileUrl with DiskCacheStrategy.ALL,
            // caching both the fetched data and the decoded result; a failed load draws
            // InitialDrawable with userInitial.
            Glide.with(context).asDrawable().load(profileUrl)
                .error(InitialDrawable(userInitial))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageBinding.t.t)
            imageBinding.t.t.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            imageBinding.w.setOnClickListener(
                ContestClickListener(
                    this,
                    syviDex,
                    9
                )
            )
            // The comment count opens the entry with its comments.
            imageBinding.v.w.setOnClickListener { fragment.openEntry(syviDex) }
            // The item comes before the adapter here, unlike the avatar, second-view and like-icon
            // listeners, so a different ContestClickListener constructor handles the like-count
            // tap; video and text rows pass their like counts the same way.
            imageBinding.v.x.setOnClickListener(
                ContestClickListener(
                    syviDex,
                    this,
                    10
                )
            )
            imageBinding.v.t.setOnClickListener(
                ContestClickListener(
                    this,
                    syviDex,
                    11
                )
            )
            if (syviDex.isLiked.equals("YES", true)) {
                imageBinding.v.t.setColorFilter(
                    ColorUtils.getColor(
                        context,
                        context.getString(R.string.ACCENT_COLOR)
                    )
                )
            } else {
                imageBinding.v.t.setColorFilter(
                    ColorUtils.getColor(
                        context,
                        context.getString(R.string.PRIMARY_FONT_COLOR)
                    )
                )
            }
            // FeedActionListener gets the binding, the bind-time position and the item; its view
            // is INVISIBLE for ended contests and then takes no taps.
            imageBinding.y.u.setOnClickListener(FeedActionListener(this, imageBinding, position, syviDex))
        } else if (holder is VideoPostViewHolder) {
            val videoBinding: ContestPostVideoBinding = holder.binding
            val syviDex: ResponseContestItem = contestItems[position]
            // Video rows load imageBaseUrl + "contest/<eventId>/videos/" + the video name through
            // Glide, with the same placeholder as image rows and no size override.
            Glide.with(context)
                .load(
                    Store.imageBaseUrl + "contest/" +
                            "${ApiEnvironment.getEventId()}${File.separator}videos/"
                            + syviDex.video
                )
                .placeholder(R.drawable.ic_bg_contest_placeholder).into(videoBinding.v)

            if (!syviDex.info.isNullOrEmpty()) {
                videoBinding.u.visibility = View.VISIBLE
                SnackbarHelper.setExpandableText(
                    context,
                    syviDex.info,
                    videoBinding.u,
                    250
                )
            } else {
                videoBinding.u.visibility = View.GONE
            }

            if (fragment.contestStatus.equals(
                    ContestStatus.ENDED.toString(), true
                )
            ) {
                videoBinding.z.u.visibility = View.INVISIBLE
                videoBinding.y.visibility = View.GONE
            } else {
                videoBinding.z.u.visibility = View.VISIBLE
                videoBinding.y.visibility = View.VISIBLE
            }
            videoBinding.z.t.text = ContinuationHelper.formatTime(context, syviDex.localCreatedAt!!)
            videoBinding.z.t.text = ContinuationHelper.formatTime(context, syviDex.localCreatedAt!!)
            // Runs after the ended-contest block, so y's final visibility comes from the comment
            // flag alone; the same !! precondition on contestDetail applies.
            if (fragment.contestDetail?.isAttendeeCanComment!! == 1) {
                videoBinding.y.visibility = View.VISIBLE
                videoBinding.w.v.visibility = View.VISIBLE
            } else {
                videoBinding.y.visibility = View.GONE
                videoBinding.w.v.visibility = View.GONE
            }

            // Unlike image and text rows, which test likes > 1, video rows take both sides of the
            // plural test from ItemLikeCounter.count: a count of 1 gives COUNT_LIKE, 0 or above 1
            // gives COUNT_LIKES, and the number shown is likes with null as 0.
            if (ItemLikeCounter.count(syviDex) > 1 || ItemLikeCounter.count(syviDex) == 0) {
                videoBinding.w.x.text =
                    context.getString(
                        R.string.COUNT_LIKES,
                        SnackbarHelper.formatCount(syviDex.likes ?: 0)
                    )
            } else {
                videoBinding.w.x.text =
                    context.getString(
                        R.string.COUNT_LIKE,
                        SnackbarHelper.formatCount(syviDex.likes ?: 0)
                    )
            }

            if (ItemCommentCounter.count(syviDex) > 1 || ItemCommentCounter.count(syviDex) == 0) {
                videoBinding.w.w.text =
                    context.getString(
                        R.string.COUNT_COMMENTS,
                        SnackbarHelper.formatCount(syviDex.commentCount ?: 0)
                    )
            } else {
                videoBinding.w.w.text =
                    context.getString(
                        R.string.COUNT_COMMENT,
                        SnackbarHelper.formatCount(syviDex.commentCount ?: 0)
                    )
            }

            if (syviDex.isLiked.equals("YES", true)) {
                videoBinding.w.t.setColorFilter(
                    ColorUtils.getColor(
                        context,
                        context.getString(R.string.ACCENT_COLOR)
                    )
                )
            } else {
                videoBinding.w.t.setColorFilter(
                    ColorUtils.getColor(
                        context,
                        context.getString(R.string.PRIMARY_FONT_COLOR)
                    )
                )
            }

            Glide.with(context).asDrawable().load(profileUrl)
                .error(InitialDrawable(userInitial))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(videoBinding.t.t)
            videoBinding.t.t.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            if (syviDex.user != null) {

                val name =
                    "${syviDex.user!!.firstName.toString()} ${syviDex.user!!.lastName}"
                videoBinding.z.v.text = name
                val profileImageView = videoBinding.z.w
                val path: String = Store.imageBaseUrl + "profile/" + syviDex.user!!.profilePictures?.thumb
                SnackbarHelper.loadProfileImage(
                    context,
                    profileImageView,
                    null,
                    path,
                    SnackbarHelper.fullInitials(name)
                )
                videoBinding.z.w.setOnClickListener(
                    ContestClickListener(
                        this,
                        syviDex,
                        4
                    )
                )
            }
            videoBinding.x.setOnClickListener(
                ContestClickListener(
                    this,
                    syviDex,
                    5
                )
            )
            // The comment count opens the entry with its comments.
            videoBinding.w.w.setOnClickListener { fragment.openEntry(syviDex) }
            videoBinding.w.x.setOnClickListener(
                ContestClickListener(
                    syviDex,
                    this,
                    6
                )
            )
            videoBinding.w.t.setOnClickListener(
                ContestClickListener(
                    this,
                    syviDex,
                    7
                )
            )
            if (syviDex.isLiked.equals("YES", true)) {
                videoBinding.w.t.setColorFilter(
                    ColorUtils.getColor(
                        context,
                        context.getString(R.string.ACCENT_COLOR)
                    )
                )
            } else {
                videoBinding.w.t.setColorFilter(
                    ColorUtils.getColor(
                        context,
                        context.getString(R.string.PRIMARY_FONT_COLOR)
                    )
                )
            }
            videoBinding.z.u.setOnClickListener(FeedActionListener(this, videoBinding, position, syviDex))
        } else if (holder is TextPostViewHolder) {
            val textBinding: ContestPostTextBinding = holder.binding
            val syviDex: ResponseContestItem = contestItems[position]
            // Text rows always pass info to setExpandableText, with no GONE branch for empty text
            // as image and video rows have.
            SnackbarHelper.setExpandableText(
                context,
                syviDex.info,
                textBinding.z,
                250
            )

            if (syviDex.user != null) {
                val name =
                    "${syviDex.user!!.firstName.toString()} ${syviDex.user!!.lastName}"
                textBinding.x.v.text = name
                val profileImageView = textBinding.x.w
                val path: String = Store.imageBaseUrl + "profile/" + syviDex.user!!.profilePictures?.thumb
                SnackbarHelper.loadProfileImage(
                    context,
                    profileImageView,
                    null,
                    path,
                    SnackbarHelper.fullInitials(name)
                )
                textBinding.x.w.setOnClickListener(
                    ContestClickListener(
                        this,
                        syviDex,
                        0
                    )
                )
            }
            // As in the other rows, the comment-flag block below runs after this one and sets w's
            // final visibility.
            if (fragment.contestStatus.equals(
                    ContestStatus.ENDED.toString(), true
                )
            ) {
                textBinding.x.u.visibility = View.INVISIBLE
                textBinding.w.visibility = View.GONE
            } else {
                textBinding.x.u.visibility = View.VISIBLE
                textBinding.w.visibility = View.VISIBLE
            }
            if (fragment.contestDetail?.isAttendeeCanComment!! == 1) {
                textBinding.w.visibility = View.VISIBLE
                textBinding.u.v.visibility = View.VISIBLE
            } else {
                textBinding.w.visibility = View.GONE
                textBinding.u.v.visibility = View.GONE
            }

            Glide.with(context).asDrawable().load(profileUrl)
                .error(InitialDrawable(userInitial))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(textBinding.t.t)
            textBinding.t.t.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            textBinding.x.t.text = ContinuationHelper.formatTime(context, syviDex.localCreatedAt!!)
            // Same like-wording rule as image rows: likes above 1, or a zero
            // ItemLikeCounter.count, picks the plural string.
            if ((syviDex.likes ?: 0) > 1 || ItemLikeCounter.count(syviDex) == 0) {
                textBinding.u.x.text =
                    context.getString(
                        R.string.COUNT_LIKES,
                        SnackbarHelper.formatCount(syviDex.likes ?: 0)
                    )
            } else {
                textBinding.u.x.text =
                    context.getString(
                        R.string.COUNT_LIKE,
                        SnackbarHelper.formatCount(syviDex.likes ?: 0)
                    )
            }
            if (ItemCommentCounter.count(syviDex) > 1 || ItemCommentCounter.count(syviDex) == 0) {
                textBinding.u.w.text =
                    context.getString(
                        R.string.COUNT_COMMENTS,
                        SnackbarHelper.formatCount(syviDex.commentCount ?: 0)
                    )
            } else {
                textBinding.u.w.text =
                    context.getString(
                        R.string.COUNT_COMMENT,
                        SnackbarHelper.formatCount(syviDex.commentCount ?: 0)
                    )
            }

            textBinding.v.setOnClickListener(
                ContestClickListener(
                    this,
                    syviDex,
                    1
                )
            )
            // The comment count opens the entry with its comments.
            textBinding.u.w.setOnClickListener { fragment.openEntry(syviDex) }
            textBinding.u.x.setOnClickListener(
                ContestClickListener(
                    syviDex,
                    this,
                    2
                )
            )
            textBinding.u.t.setOnClickListener(
                ContestClickListener(
                    this,
                    syviDex,
                    3
                )
            )
            if (syviDex.isLiked.equals("YES", true)) {
                textBinding.u.t.setColorFilter(
                    ColorUtils.getColor(
                        context,
                        context.getString(R.string.ACCENT_COLOR)
                    )
                )
            } else {
                textBinding.u.t.setColorFilter(
                    ColorUtils.getColor(
                        context,
                        context.getString(R.string.PRIMARY_FONT_COLOR)
                    )
                )
            }
            textBinding.x.u.setOnClickListener(FeedActionListener(this, textBinding, position, syviDex))
        } else if (holder is HeaderViewHolder) {
            val headerBinding: ContestRowHeaderBinding = holder.binding
            // Header rows bind no item data; the single listener is attached through ?., so a null
            // binding field is skipped.
            headerBinding.t?.setOnClickListener(
                d_2(
                    this
                )
            )
        }
    }


    /**
     * Types 1, 2, 3 and 6 get their own holders; every other number falls to EmptyViewHolder,
     * which onBindViewHolder leaves unbound. Layouts are inflated without a parent view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                TextPostViewHolder(
                    ContestPostTextBinding.inflate(inflater)
                )
            }
            2 -> {
                ImagePostViewHolder(
                    ContestPostImageBinding.inflate(inflater)
                )
            }
            3 -> {
                VideoPostViewHolder(
                    ContestPostVideoBinding.inflate(inflater)
                )
            }
            6 -> {
                HeaderViewHolder(
                    ContestRowHeaderBinding.inflate(inflater)
                )
            }
            else -> {
                EmptyViewHolder(
                    EmptyContestListBinding.inflate(inflater)
                )
            }
        }

    }

    /**
     * Holder for view types without a layout of their own; it keeps no binding, so nothing is
     * drawn into it.
     */
    class EmptyViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Each typed holder casts its binding once at construction, so a binding of another layout
     * throws ClassCastException there rather than at bind time.
     */
    class VideoPostViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding = viewBinding as ContestPostVideoBinding
    }

    class ImagePostViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding = viewBinding as ContestPostImageBinding
    }

    class TextPostViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding = viewBinding as ContestPostTextBinding
    }

    class HeaderViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding = viewBinding as ContestRowHeaderBinding
    }

    /**
     * Dismisses sheet only when sheetTag equals ContestBottomSheet's simple class name; any other
     * tag, a null tag or a null sheet leaves everything as it is.
     */
    fun dismissSheet() {
        if (sheetTag == ContestBottomSheet::class.java.simpleName) {
            sheet?.dismiss()

        }
    }

    /**
     * Opens the attendee sheet for id, passed as the "AttendeeId" argument and allowed to be null;
     * an AttendeeSheetListener is registered for its result.
     */
    fun showAttendeeList(id: String?) {
        val bundle = Bundle()
        bundle.putString("AttendeeId", id)
        val callback = AttendeeActionCallback(
            0, AttendeeListFragment::class.java.simpleName,
            AttendeeSheetListener()
        )
        callback.arguments = bundle
        // activity must be a FragmentActivity, since the cast throws otherwise; the sheet is shown
        // under AttendeeActionCallback.TAG.
        callback.show(
            (activity as FragmentActivity).supportFragmentManager,
            AttendeeActionCallback.TAG
        )

    }

    class AttendeeSheetListener : AttendeeActionCallback.AttendeeDetailCallback {
        override fun onSheetResult(result: Int, followUnFollow: Boolean) {

        }
    }

    /**
     * Appends in order, keeps duplicates and issues no change notification, so the caller must
     * notify the RecyclerView for new rows to appear.
     */
    fun addContestItems(syviDexList: java.util.ArrayList<ResponseContestItem>) {
        contestItems.addAll(syviDexList)
    }

    /** The row of [item]. */
    fun indexOf(item: ResponseContestItem): Int = contestItems.indexOf(item)

    /** Closes the contest sheet this adapter shows in, as dismissSheet does. */
    fun dismissDialog() = dismissSheet()

    /** Told when an entry's more icon is tapped (FeedActionListener 9-11): the contest page's entry menu. */
    var listener: ContestCardAdapter.ContestCardListener =
        ContestCardAdapter.ContestCardListener { anchor, position, item -> fragment.showEntryMenu(anchor, position, item) }
}
