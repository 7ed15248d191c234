/*
 * Routes many unrelated taps from lists, sheets and dialogs through one View.OnClickListener. Each
 * secondary constructor stores a case number and three objects, and onClick casts those objects
 * back and runs the code for that case. The cases open bottom sheets, dialogs, date pickers or
 * browser intents, toggle UI state, post requests through view models and log analytics through
 * AnalyticsHelper. Four cases disable the tapped view and re-enable it on the main looper after a
 * short delay, so a quick second tap in that window is ignored. The listener keeps no state of its
 * own; state lives on the objects passed in, such as the activity's descDialog, fragment flags and
 * view model observers.
 */
package app.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.timezone.ActionAdapter
import adapters.AttendeeAdapter
import app.timezone.AttendeeListFragment
import adapters.EventLogoPagerAdapter
import adapters.FeedsAdapter
import adapters.LoungeTableJoinListener
import app.timezone.LoungeTablesAdapter
import adapters.QuickSlotsAdapter
import adapters.RoomsAdapter
import bindings.ActivityMainBinding
import bindings.ItemBoothBinding
import bindings.ItemFeedBinding
import bindings.ItemRoomBinding
import bindings.ItemSurveyDropDownBinding
import booth.BoothAdapter
import bottomsheet.InterestedPeopleSheet
import bottomsheet.JoinLoungeTableSheet
import bottomsheet.OptionListSheet
import bottomsheet.PeopleBottomSheet
import bottomsheet.RoomDetailsSheet
import app.schedule.ScheduleMeetingSheet
import bottomsheet.SurveyDropDownSheet
import callbacks.SurveyDateSetListener
import colors.ColorUtils
import com.torritra.analytics.AnalyticsEnum
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.chat.Attendees
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.eventbanner.EventBannerItem
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.lounge.LoungeJoinRequest
import com.torritra.models.lounge.LoungeTablesItem
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.statecall.EventSettings
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.models.usermeeting.QuickSlotsItem
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.models.dorteRex.ReactionsItem
import com.torritra.theme.views.CustomThemeImageView
import com.torritra.theme.views.CustomThemeLinearLayout
import com.torritra.theme.views.CustomThemeTextView
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import consumers.LoungeJoinConsumer
import app.base.InterestsListObserver
import fragments.AttendeesFragment
import fragments.ChatUsersFragment
import fragments.DynamicFieldsFragment
import app.event.PageFragmentType
import fragments.PopupActionFragment
import helpers.DateSelectionDialog
import util.PreferenceStore
import app.torritra.response.ResponseCallback
import profile.ProfileBottomSheet
import refs.ValueRef
import repository.LoungeJoinErrorMapper
import repository.LoungeJoinResponseMapper
import repository.LoungeRepository
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import survey.DropDownOptionListener
import survey.SurveyQuestionAdapter
import app.callbacks.ActionRunnable
import analytics.AnalyticsHelper
import network.NetworkUtils

import java.util.Calendar

import org.json.JSONObject

// actionType selects which click action onClick runs; each secondary constructor sets one.
class ClickActionListener private constructor(
    private val actionType: Int,
    private val target: Any?,
    private val argument: Any?,
    private val extra: Any?
) : View.OnClickListener {

    // Case 7
    constructor(context: AttendeeListFragment, eventList: EventBannerItem, holder: AttendeeListFragment.BannerViewHolder) : this(
        7,
        context,
        eventList,
        holder
    )

    // Case 8
    constructor(
        viewHolder: ItemRoomBinding,
        context: RoomsItem,
        eventList: RoomsAdapter
    ) : this(8, viewHolder, context, eventList)

    // Case 3
    constructor(context: QuickSlotsAdapter, quickSlotList: QuickSlotsItem, holder: QuickSlotsAdapter.QuickSlotViewHolder) : this(
        3,
        context,
        quickSlotList,
        holder
    )

    // Case 5
    constructor(wc: ActionAdapter, holder: ActionAdapter.ActionViewHolder, eventList: ReactionsItem) : this(5, wc, holder, eventList)

    // Case 4
    constructor(
        arh: ItemFeedBinding,
        holder: FeedsAdapter,
        eventList: FeedsItem
    ) : this(4, arh, holder, eventList)

    // Case 13
    constructor(eventList: PopupActionFragment, ar: String, mPopupWindow: PopupWindow) : this(
        13,
        eventList,
        ar,
        mPopupWindow
    )

    // Case 9
    constructor(
        dc: AttendeeAdapter,
        holder: Attendees,
        eventList: AttendeeAdapter.AttendeeViewHolder
    ) : this(9, dc, holder, eventList)

    // Case 1
    constructor(arh: MainActivity, holder: ActivityMainBinding, eventSettings: EventSettings?) : this(
        1,
        arh,
        holder,
        eventSettings
    )

    // Case 11
    constructor(
        wc: ExhibitorsItem,
        context: BoothAdapter,
        boothToRegister: ItemBoothBinding
    ) : this(11, wc, context, boothToRegister)

    // Case 10
    constructor(
        dc: ItemSurveyDropDownBinding,
        context: SurveyQuestionAdapter,
        question: SurveyQuestionsListItem
    ) : this(10, dc, context, question)

    // Case 6
    constructor(
        wc: LoungeTablesItem,
        context: LoungeTablesAdapter,
        holder: LoungeTablesAdapter.LoungeTableViewHolder
    ) : this(6, wc, context, holder)

    // Case 14
    constructor(wc: ImageView, context: LinearLayout, eventList: DynamicFieldsFragment) : this(
        14,
        wc,
        context,
        eventList
    )

    // Case 12
    constructor(
        wc: JoinLoungeTableSheet,
        context: JoinLoungeTableSheet.LoungeJoinLeaveInterface,
        eventList: ValueRef<ChannelUsersItem?>
    ) : this(12, wc, context, eventList)

    // Case 0
    constructor(
        wc: CustomThemeTextView?,
        context: CustomThemeLinearLayout?,
        eventList: CustomThemeImageView
    ) : this(0, wc, context, eventList)

    // Case 2
    constructor(
        qc: ValueRef<String>,
        lv: SurveyQuestionActivity,
        question: SurveyQuestionsListItem
    ) : this(2, qc, lv, question)

    /**
     * Each branch casts target, argument and extra back to the types its constructor took. The
     * primary constructor is private, so an actionType only ever arrives with the objects of the
     * secondary constructor that set it, and these casts match.
     */
    override fun onClick(v: View) {
        // Values 0 to 13 have their own branch. Value 14, which only the ImageView, LinearLayout,
        // DynamicFieldsFragment constructor sets, falls through to else.
        when (actionType) {
            0 -> {
                val target = target as CustomThemeTextView?
                val context = argument as CustomThemeLinearLayout?
                val eventList = extra as CustomThemeImageView
                // The visibility of the text view sets the direction. GONE means the panel is
                // collapsed and now expands. Any other value collapses it, and that includes a
                // null text view, because target?.visibility is then null rather than GONE.
                if (target?.visibility == View.GONE) {
                    // TranslateAnimation takes fromX, toX, fromY and toY. The layout starts offset
                    // to the right by its own width and slides to 0. For example, a 300 px wide
                    // layout starts 300 px right. A null layout gives a zero offset, so nothing
                    // moves.
                    val animate = TranslateAnimation(
                        context?.width?.toFloat() ?: 0f,
                        0f,
                        0f,
                        0f
                    )
                    animate.duration = 700
                    context?.startAnimation(animate)
                    target?.visibility = View.VISIBLE
                    // The image's rotation flips with the state: 0 when expanded and 180 when
                    // collapsed.
                    eventList.rotation = 0f
                } else {
                    // Collapsing moves the text view from 0 to its own width, so it slides out to
                    // the right. This takes 500 ms, shorter than the 700 ms expand.
                    val animate = TranslateAnimation(
                        0f,
                        target?.width?.toFloat() ?: 0f,
                        0f,
                        0f
                    )
                    animate.duration = 500
                    target?.startAnimation(animate)
                    target?.visibility = View.GONE
                    eventList.rotation = 180f
                }
            }
            1 -> {
                val arh = target as MainActivity
                val holder = argument as ActivityMainBinding
                val eventSettings = extra as EventSettings?

                val title = holder.tvEventName.text.toString()
                val description = eventSettings?.description ?: ""
                val eventDate = holder.tvEventDate.text.toString()

                // eventData from the activity's state response feeds the logo pager below. It is
                // null when the activity holds no state response.
                val stateCallResponse: StateCallResponse? = arh.stateCallResponse
                val headerList = stateCallResponse?.eventData
                // A description dialog that is still showing is dismissed before the field is
                // replaced. This keeps only the newest dialog reachable through descDialog.
                if (arh.descDialog != null && arh.descDialog!!.isShowing)
                    arh.descDialog!!.dismiss()
                arh.descDialog = Dialog(arh, R.style.Theme_Dialog)
                // Back presses and outside touches don't close the dialog. The tvClosePopup click
                // set below is the only dismissal this code wires up.
                arh.descDialog!!.setCancelable(false)
                arh.descDialog!!.setCanceledOnTouchOutside(false)
                arh.descDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // A full-screen window with a transparent background lets the layout's own rounded
                // card show, with everything behind it dimmed at 0.75.
                arh.descDialog!!.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                arh.descDialog!!.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                arh.descDialog!!.setContentView(R.layout.layout_event_description_popup)
                arh.descDialog!!.window?.setDimAmount(0.75f)
                val tvClosePopup = arh.descDialog!!.findViewById<View>(R.id.tvClosePopup) as TextView
                val relativeLogo = arh.descDialog!!.findViewById<View>(R.id.relativeLogo) as RelativeLayout
                val viewPagerLogo =
                    arh.descDialog!!.findViewById<View>(R.id.viewPagerLogo) as androidx.viewpager.widget.ViewPager;
                val tvPrevious = arh.descDialog!!.findViewById<View>(R.id.imgPrevious) as ImageView
                val tvNext = arh.descDialog!!.findViewById<View>(R.id.imgNext) as ImageView
                val txtEventName = arh.descDialog!!.findViewById<View>(R.id.txtEventName) as TextView
                val txtEventDate = arh.descDialog!!.findViewById<View>(R.id.txtEventDate) as TextView
                val txtEventDescription =
                    arh.descDialog!!.findViewById<View>(R.id.txtEventDescription) as TextView
                val ivDescZigZag = arh.descDialog!!.findViewById<View>(R.id.ivDescZigZag) as ImageView
                val mLayoutDescription =
                    arh.descDialog!!.findViewById<View>(R.id.linMainDescriptionPopup) as RelativeLayout
                ivDescZigZag.setColorFilter(
                    ColorUtils.getThemeColor(
                        arh,
                        arh.getString(R.string.ACCENT_COLOR)
                    )
                )
                // The card background uses the primary theme color as fill, a 1 px stroke in the
                // primary font color and a corner radius taken from _15sdp.
                val color = ColorUtils.getThemeColor(
                    arh,
                    arh.getString(R.string.PRIMARY_COLOR)
                )
                val borderColor = ColorUtils.getThemeColor(
                    arh,
                    arh.getString(R.string.PRIMARY_FONT_COLOR)
                )

                val radius = arh.resources.getDimension(R.dimen._15sdp);
                val shape = GradientDrawable()
                shape.setColor(color)
                shape.cornerRadius = radius
                shape.setStroke(1, borderColor)
                shape.shape = GradientDrawable.RECTANGLE
                mLayoutDescription.background = shape
                txtEventName.text = title
                txtEventDate.text = eventDate
                txtEventDescription.text = description
                val colorCircularButton = ColorUtils.getThemeColor(
                    arh,
                    arh.getString(R.string.ACCENT_COLOR)
                )
                val colorStrockCircularButton =
                    ColorUtils.getThemeColor(arh, arh.getString(R.string.ACCENT_COLOR))
                // GradientDrawable clamps a corner radius larger than half the view's size, so the
                // _500sdp radius makes the close button's ends fully round. Fill and stroke both
                // use the accent color, and the text uses the secondary font color.
                val radiusCircularButton = arh.resources.getDimension(R.dimen._500sdp);
                val shape1 = GradientDrawable()
                shape1.setColor(colorCircularButton)
                shape1.cornerRadius = radiusCircularButton
                shape1.setStroke(1, colorStrockCircularButton)
                shape1.shape = GradientDrawable.RECTANGLE
                tvClosePopup.background = shape1
                tvClosePopup.setTextColor(ColorUtils.getThemeColor(arh, arh.getString(R.string.SECONDARY_FONT_COLOR)))
                tvClosePopup.setOnClickListener { arh.descDialog?.dismiss() }
                // The adapter receives headerList even when it is null or empty. The block below
                // only decides whether the logo area and arrows show.
                viewPagerLogo.adapter =
                    EventLogoPagerAdapter(
                        arh,
                        headerList
                    )
                // With no logos, the whole logo area is hidden. With one logo, both arrows are
                // hidden. With two or more, only Next shows, because the pager starts on its first
                // page. For example, 3 logos leave Previous hidden and Next visible.
                if (headerList != null && headerList.isNotEmpty()) {
                    relativeLogo.visibility = View.VISIBLE
                    if (headerList.size == 1) {
                        tvPrevious.visibility = View.GONE
                        tvNext.visibility = View.GONE
                    } else {
                        tvPrevious.visibility = View.GONE
                        tvNext.visibility = View.VISIBLE
                    }

                } else {
                    relativeLogo.visibility = View.GONE
                }
                tvPrevious.setOnClickListener(
                    com.google.android.exoplayer2.ui.d_2(
                        viewPagerLogo
                    )
                )
                tvNext.setOnClickListener(
                    com.google.android.exoplayer2.ui.e_2(
                        viewPagerLogo
                    )
                )
                // PageIndicatorListener is registered for page changes with both arrows and
                // headerList. The arrow state set above applies until the first page change.
                viewPagerLogo.addOnPageChangeListener(
                    PageIndicatorListener(
                        tvNext,
                        tvPrevious, headerList
                    )
                )
                // The dialog is shown only after every view is styled and filled.
                // onDescriptionDialogShown runs after show, so the activity hears of the dialog
                // once it is on screen.
                arh.descDialog!!.show()
                arh.onDescriptionDialogShown()
            }
            2 -> {
                val qc = target as ValueRef<String>
                val lv = argument as SurveyQuestionActivity
                val question = extra as SurveyQuestionsListItem

                // qc takes the text currently shown in tvSelectedDate, or an empty string when
                // that text is null.
                qc.value = lv.binding.tvSelectedDate.text?.toString() ?: ""
                // The defaults are the device calendar's current year, month and day. They are
                // used when no date has been picked yet.
                val c = Calendar.getInstance()
                var year = c.get(Calendar.YEAR)
                var month = c.get(Calendar.MONTH)
                var day = c.get(Calendar.DAY_OF_MONTH)


                // A stored date is split on "-" into year, month and day, in that order. The month
                // part is reduced by 1 because Calendar months start at 0, so a month part of 3
                // becomes 2. A string with fewer than three parts, or with a part that is not a
                // number, throws here.
                if (qc.value.isNotEmpty()) {
                    day = Integer.parseInt(qc.value.split("-")[2])
                    month = Integer.parseInt(qc.value.split("-")[1]) - 1
                    year = Integer.parseInt(qc.value.split("-")[0])

                    lv.binding.tvSelectedDate.text = qc.value
                }

                val dpd = DateSelectionDialog(lv)

                // The picker opens at the chosen day, month and year. SurveyDateSetListener
                // receives the activity and the question so it can handle the picked date.
                dpd.showDatePicker(day, month, year, SurveyDateSetListener(lv, question))

            }
            3 -> {
                val context = target as QuickSlotsAdapter
                val holder = argument as QuickSlotsItem
                val eventObject = extra as QuickSlotsAdapter.QuickSlotViewHolder
                // The adapter's activity is cast to FragmentActivity to reach its
                // supportFragmentManager. The cast throws if the activity is of any other type.
                var fm: FragmentManager = (context.activity as FragmentActivity).supportFragmentManager
                val scheduleMeeting = ScheduleMeetingSheet(
                    context.attendeeId,
                    holder, context.attendeeName, context.attendeeImage, context.timeZone, context.fromScreen
                )
                // A "view more" item opens the sheet with a null slot instead of the tapped slot.
                // Every other item opens it with the slot built into scheduleMeeting above.
                val scheduleMeetingSheet = if (holder.isViewMoreSlotItem) {
                    ScheduleMeetingSheet(
                        context.attendeeId,
                        null, context.attendeeName, context.attendeeImage, context.timeZone, context.fromScreen
                    )
                } else {
                    scheduleMeeting
                }
                scheduleMeetingSheet.show(fm, ScheduleMeetingSheet.TAG)
                // tvSlot is disabled and re-enabled 100 ms later on the main thread, so a second
                // tap in that window does nothing.
                eventObject.binding.tvSlot.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable { eventObject.binding.tvSlot.isEnabled = true },
                    100
                )
            }
            4 -> {
                val arh = target as ItemFeedBinding
                val holder = argument as FeedsAdapter
                val eventList = extra as FeedsItem
                // The label text picks the branch. When tvInterested shows the
                // CHECK_TO_SEE_WHO_ALL_ARE_INTERESTED string, the tap opens the list of interested
                // people. Any other label marks the feed as interesting.
                if (arh.tvInterested.text.toString()
                        .equals(holder.context.getString(R.string.CHECK_TO_SEE_WHO_ALL_ARE_INTERESTED))
                ) {
                    val feedsFragment = holder.feedsFragment
                    val interestedPeopleSheet = InterestedPeopleSheet()
                    val bundle = Bundle()
                    // feedId and navigateCallResponse are set as fields on the sheet before show,
                    // and an empty bundle is set as its arguments.
                    interestedPeopleSheet.feedId = eventList.id
                    interestedPeopleSheet.navigateCallResponse = feedsFragment.navigateCallResponse
                    interestedPeopleSheet.arguments = bundle
                    val fm: FragmentManager =
                        (feedsFragment.activityContext as MainActivity).supportFragmentManager
                    interestedPeopleSheet.show(fm, InterestedPeopleSheet.TAG)
                } else {
                    val feedsFragment = holder.feedsFragment
                    // toBoolean returns true only for the text "true", ignoring case, so a null or
                    // any other value counts as not interested and posts interest. A feed already
                    // marked interested ignores the tap.
                    if (!eventList.isIntrested.toBoolean()) {
                        val context = feedsFragment.requireContext()
                        // Creates the shared preference store on first use.
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = PreferenceStore()
                            val preferenceStore = PreferenceStore.instance
                            if (preferenceStore != null) {
                                val appName = context.getString(io.agora.rtc.R.string.app_name)
                                preferenceStore.preferences = context.getSharedPreferences(
                                    "TORRITRA_APP_" + appName + "_" + Store.preferenceSuffix,
                                    Context.MODE_PRIVATE
                                )
                            }
                        }
                        // The feed's position is stored under "itemPosition" before the request is
                        // posted. It is -1 when the feed has no position.
                        PreferenceStore.instance?.putInt("itemPosition", eventList.position ?: -1)
                        // The request nests a FeedRequest, with the feed id and interested set to
                        // true, inside a Payload and then a Request.
                        val feedRequest = FeedRequest()
                        feedRequest.feedId = eventList.id
                        feedRequest.interested = true
                        val postDasProfile =
                            Payload(feedRequest)
                        val totalPayload =
                            Request(postDasProfile)
                        val feedViewModel = feedsFragment.feedViewModel
                        NetworkUtils.isNetworkAvailable(feedsFragment.requireContext())
                        feedViewModel.postFeedInterest(totalPayload)
                        // The fragment's flag means the interest observer is added once per
                        // fragment. Later taps reuse it, and it keeps the FeedsItem from the tap
                        // that added it.
                        if (!feedsFragment.isInterestObserverAdded) {
                            feedsFragment.isInterestObserverAdded = true
                            feedsFragment.feedViewModel.interestedResponse.observe(
                                feedsFragment.viewLifecycleOwner,
                                InterestsListObserver(
                                    feedsFragment,
                                    eventList,
                                    1
                                )
                            )
                        }
                    }
                }
            }
            5 -> {
                val wc = target as ActionAdapter
                val holder = argument as ActionAdapter.ActionViewHolder
                val eventList = extra as ReactionsItem
                // The adapter position is checked against chatList before indexing. Messages with
                // a null id and reactions with a null reactionType are ignored.
                if (wc.chatList.size > holder.adapterPosition) {
                    if (wc.chatList[holder.adapterPosition].id != null) {
                        val reactionType = eventList.reactionType
                        if (reactionType != null) {
                            // A view tag of "1" passes 0 as the second argument to
                            // onReactionClick. Any other tag, or no tag, passes 1. Both calls pass
                            // the message id, the position, the message text or "" when null, and
                            // reactionType as an Int.
                            if (v.tag != null && v.tag.toString() == "1") {
                                wc.reactionClickListener.onReactionClick(
                                    wc.chatList[holder.adapterPosition].id!!,
                                    0,
                                    holder.adapterPosition,
                                    wc.chatList[holder.adapterPosition].message ?: "", reactionType.toInt()
                                )
                            } else {
                                wc.reactionClickListener.onReactionClick(
                                    wc.chatList[holder.adapterPosition].id!!, 1, holder.adapterPosition,
                                    wc.chatList[holder.adapterPosition].message ?: "", reactionType.toInt()
                                )
                            }
                        }

                    }
                }
            }
            6 -> {
                val context = target as LoungeTablesItem
                val adapter = argument as LoungeTablesAdapter
                val holder = extra as LoungeTablesAdapter.LoungeTableViewHolder
                // The sheet receives the table item, a LoungeTableJoinListener that wraps the
                // adapter, and the adapter's source.
                val joinLoungeTable =
                    JoinLoungeTableSheet(
                        context,
                        LoungeTableJoinListener(adapter),
                        adapter.source
                    )
                val fm: FragmentManager =
                    (adapter.activity as FragmentActivity).supportFragmentManager
                joinLoungeTable.show(fm, JoinLoungeTableSheet.TAG)
                // layoutTable stays disabled for 200 ms after the sheet is shown, so a repeated
                // tap in that window is ignored.
                holder.layoutTable.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable { holder.layoutTable.isEnabled = true },
                    200
                )
            }
            7 -> {
                val context = target as AttendeeListFragment
                val eventList = argument as EventBannerItem
                val holder = extra as AttendeeListFragment.BannerViewHolder
                // The bundle carries ACTION, TYPE, TYPE_ID (attendeeId as text) and BANNER (the
                // bound item's image file name). It is logged with an empty event name and the
                // fragment's simple class name.
                val bundle = Bundle()
                bundle.putString(
                    "ACTION",
                    AnalyticsEnum.TorritraAnalyticsActionEnum.RECEPTION_BANNER.toString()
                )
                bundle.putString(
                    "TYPE",
                    AnalyticsEnum.TorritraAnalyticsTypeEnum.ATTENDEE.toString()
                )
                bundle.putString(
                    "TYPE_ID",
                    context.attendeeId.toString()
                )
                bundle.putString(
                    "BANNER",
                    eventList.imgFileName
                )
                val eventProperties = JSONObject()
                AnalyticsHelper(10)
                    .logEvent(
                        context.mContext,
                        AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(),
                        "",
                        AttendeeListFragment::class.java.simpleName,
                        bundle,
                        eventProperties
                    )
                // The link comes from bannerList at the holder's current adapter position, not
                // from the bound EventBannerItem. A null or empty link means the tap only logs
                // analytics.
                if (context.bannerList[holder.adapterPosition]?.link != null) {
                    if (context.bannerList[holder.adapterPosition]?.link!!.isNotEmpty()) {
                        var uri: Uri = Uri.parse(
                            context.bannerList[holder.adapterPosition]?.link
                        )

                        if (!context.bannerList[holder.adapterPosition]?.link!!.startsWith("http://") && !context.bannerList[holder.adapterPosition]?.link!!.startsWith(
                                "https://"
                            )
                        ) {
                            uri =
                                Uri.parse("http://" + context.bannerList[holder.adapterPosition]?.link)
                        }
                        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(uri.toString()))
                        context.mActivity.startActivity(intent)
                    }
                }
            }
            8 -> {
                val wc = target as ItemRoomBinding
                val context = argument as RoomsItem
                val holder = extra as RoomsAdapter
                // The card is disabled before the sheet opens and re-enabled 200 ms later.
                // RoomDetailsSheet receives the room and its id, or "" when the id is null.
                wc.cardRoom.isEnabled = false
                val f: FragmentManager =
                    (holder.activity as FragmentActivity).supportFragmentManager
                RoomDetailsSheet(
                    context,
                    context.id ?: ""
                ).show(f, RoomDetailsSheet.TAG)
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable { wc.cardRoom.isEnabled = true },
                    200
                )
            }
            9 -> {
                val dc = target as AttendeeAdapter
                val holder = argument as Attendees
                val eventList = extra as AttendeeAdapter.AttendeeViewHolder

                // The adapter's source decides which field names the user. ChatUsersFragment uses
                // userId, and every other source uses _id. Either !! throws when that field is
                // null.
                var userId = ""
                if (dc.source == ChatUsersFragment::class.java.simpleName) {
                    userId = holder.userId!!
                } else {
                    userId = holder._id!!
                }

                // isBookmark true means the tap removes the bookmark, and onBookmark receives the
                // old state as its first argument, so a bookmarked attendee gives onBookmark(true,
                // id, position). Only the AttendeesFragment source changes anything. The
                // PeopleBottomSheet source and any other source leave the row as it is.
                if (holder.isBookmark == true) {
                    if (userId != null && userId.isNotEmpty()) {
                        if (dc.source == PeopleBottomSheet::class.java.simpleName) {

                        } else if (dc.source == AttendeesFragment::class.java.simpleName) {
                            dc.bookmarkListener.onBookmark(true, userId, eventList.adapterPosition)
                            eventList.binding?.ivBookmark?.setImageResource(R.drawable.ic_bookmark)
                            holder.isBookmark = false
                            dc.notifyItemChanged(eventList.adapterPosition)
                        }
                    }
                } else {
                    // Adding a bookmark logs "bookmark people" with the recipient id, the name,
                    // type "attendee" and source "people". The log comes before the source check,
                    // so it happens for every source, including those where nothing else changes.
                    if (userId != null && userId.isNotEmpty()) {

                        // A null first or last name is skipped. The name is the first
                        // name, then a space and the last name, so an empty first name leaves a
                        // leading space.
                        var attendeeName = ""
                        if (holder.firstName?.isNotEmpty() == true) {
                            attendeeName = "${holder.firstName}"
                        }
                        if (holder.lastName?.isNotEmpty() == true) {
                            attendeeName = "$attendeeName ${holder.lastName}"
                        }
                        val bundle = Bundle()

                        val eventProperties = JSONObject()

                        eventProperties.put(
                            "recipient attendee id",
                            userId
                        )
                        eventProperties.put(
                            "recipient attendee name",
                            attendeeName
                        )
                        eventProperties.put("type", "attendee")
                        eventProperties.put("source", "people")

                        AnalyticsHelper(10)
                            .logEvent(
                                dc.context,
                                AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                                "bookmark people",
                                AttendeeAdapter::class.java.simpleName,
                                bundle,
                                eventProperties
                            )
                        if (dc.source == PeopleBottomSheet::class.java.simpleName) {

                        } else if (dc.source == AttendeesFragment::class.java.simpleName) {
                            // Adding passes false, the old state, to onBookmark. It then sets the
                            // selected icon, flips the flag to true and redraws the row at its
                            // current position.
                            dc.bookmarkListener.onBookmark(false, userId, eventList.adapterPosition)
                            eventList.binding?.ivBookmark?.setImageResource(R.drawable.ic_bookmark_selected)
                            holder.isBookmark = true
                            dc.notifyItemChanged(eventList.adapterPosition)
                        }
                    }
                }
            }
            10 -> {
                val dc = target as ItemSurveyDropDownBinding
                val context = argument as SurveyQuestionAdapter
                val eventList = extra as SurveyQuestionsListItem
                // The sheet receives a title, the question's options and the field's current text
                // as the current choice. It is shown under OptionListSheet.TAG, and the
                // DropDownOptionListener holding the binding, adapter and question is attached
                // right after show.
                val surveyOptionSheet = SurveyDropDownSheet(
                    context.activity.getString(R.string.SELECT_DROP_DOWN_TITLE),
                    eventList.options, dc.etDropDown.text.toString()
                )
                val fm: FragmentManager = context.activity.supportFragmentManager
                surveyOptionSheet.show(fm, OptionListSheet.TAG)
                surveyOptionSheet.optionSelectedListener = DropDownOptionListener(dc, context, eventList)
            }
            11 -> {
                val wc = target as ExhibitorsItem
                val context = argument as BoothAdapter
                val holder = extra as ItemBoothBinding
                // The "view booth profile" event always carries source "reception", along with the
                // exhibitor id, name and booth size. It is logged under the adapter's source as
                // the screen name.
                val bundle = Bundle()
                val eventProperties = JSONObject()
                eventProperties.put("source", "reception")
                eventProperties.put("booth id", wc.exhibitorId)
                eventProperties.put(
                    "booth name",
                    wc.name
                )
                eventProperties.put(
                    "booth type",
                    wc.boothSize
                )
                AnalyticsHelper(10)
                    .logEvent(
                        context.activity,
                        AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                        "view booth profile",
                        context.source,
                        bundle,
                        eventProperties
                    )
                // exhibitorId is parsed as an Int before the sheet opens. A null id throws
                // NullPointerException and a non-numeric id throws NumberFormatException, so no
                // sheet appears in either case.
                ProfileBottomSheet.newInstance(
                    Integer.parseInt(
                        wc.exhibitorId!!
                    )
                ).show(
                    (context.activity as FragmentActivity).supportFragmentManager,
                    ProfileBottomSheet.TAG
                )
                // cardBooth stays disabled for 50 ms, the shortest of the re-enable delays in this
                // listener.
                holder.cardBooth.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable { holder.cardBooth.isEnabled = true },
                    50
                )
            }
            12 -> {
                val wc = target as JoinLoungeTableSheet
                val context = argument as JoinLoungeTableSheet.LoungeJoinLeaveInterface
                val eventList = extra as ValueRef<ChannelUsersItem?>
                // "grab seat" is logged on every tap, including taps that leave the table. The
                // source is "whats happening" when the sheet's source equals PageFragmentType's
                // simple name, and "lounge" otherwise.
                val bundle = Bundle()
                val eventProperties = JSONObject()
                eventProperties.put("table id", wc.loungeTablesItem.id)
                eventProperties.put("table name", wc.loungeTablesItem.tableName)
                if (wc.source == PageFragmentType::class.java.simpleName) {
                    eventProperties.put("source", "whats happening")
                } else {
                    eventProperties.put("source", "lounge")
                }
                AnalyticsHelper(10)
                    .logEvent(
                        wc.requireActivity(),
                        AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                        "grab seat",
                        JoinLoungeTableSheet::class.java.simpleName,
                        bundle,
                        eventProperties
                    )
                // The submit button's tag selects the path. A tag equal to the LEAVE_TABLE string
                // leaves the table, and any other tag, including null, joins it.
                if (wc.layoutBottomSheetBinding.txtSubmit.tag == wc.activityToPass.resources.getString(R.string.LEAVE_TABLE)) {
                    // MainActivity is flagged as leaving before onLoungeAction runs. The action
                    // gets the seat user held in the ref, or a new empty ChannelUsersItem when the
                    // ref holds null, and then the sheet is dismissed.
                    if (wc.requireActivity() is MainActivity) {
                        (wc.requireActivity() as MainActivity).setLeavingLounge(true)
                    }
                    context.onLoungeAction(
                        wc.activityToPass.resources
                            .getString(R.string.LEAVE_TABLE), eventList.value ?: ChannelUsersItem()
                    )
                    wc.dismiss()
                } else {
                    val loungeItem = wc.loungeTablesItem
                    // The submit button enters its loading state before the request is built.
                    wc.setSubmitLoading(wc.layoutBottomSheetBinding.txtSubmit, true)
                    val loungeJoinRequest = LoungeJoinRequest()
                    loungeJoinRequest.loungeTableId = loungeItem.id
                    loungeJoinRequest.sourceId = loungeItem.sourceId
                    // seatNumber is the current count of channel users, or 1 when the list is null
                    // or empty. For example, 3 users give 3 and no users give 1. A table with
                    // exactly one user also gives 1.
                    if (!loungeItem.channelUsers.isNullOrEmpty()) {
                        loungeJoinRequest.seatNumber = loungeItem.channelUsers!!.size
                    } else {
                        loungeJoinRequest.seatNumber = 1
                    }
                    val loungeJoin =
                        Payload(loungeJoinRequest)
                    val totalPayload =
                        Request(loungeJoin)
                    val loungeViewModel = wc.loungeViewModel
                    NetworkUtils.isNetworkAvailable(wc.sheetContext)
                    val loungeRepository = loungeViewModel.loungeRepository
                    // The join call is turned into an Observable, and each response is mapped to a
                    // join state by LoungeJoinResponseMapper.
                    val joinObservable =
                        loungeRepository.apiService.joinLoungeTable(totalPayload).toObservable()
                    val mappedObservable =
                        joinObservable.map(LoungeJoinResponseMapper)
                    // onErrorReturn turns a failure into a state from LoungeJoinErrorMapper, so
                    // the consumer receives a value and not an error. startWith emits Loading
                    // first. The call runs on the io scheduler and the consumer runs on the main
                    // thread. The subscription is added to the view model's disposables, so
                    // disposing them stops it.
                    mappedObservable.onErrorReturn(LoungeJoinErrorMapper)
                            .startWith(LoungeRepository.JoinLoungeState.Loading)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(LoungeJoinConsumer(loungeViewModel)).addTo(loungeViewModel.disposables)
                    // Both observers use the sheet as lifecycle owner, and the ones from an
                    // earlier join tap on this sheet are removed first.
                    wc.loungeViewModel.joinTableResponse.removeObservers(wc)
                    wc.loungeViewModel.joinTableError.removeObservers(wc)
                    // Join responses go to a LoungeJoinObserver built with the sheet and the table
                    // item, and errors go to a ResponseCallback built with the sheet.
                    wc.loungeViewModel.joinTableResponse.observe(
                        wc,
                        LoungeJoinObserver(
                            wc,
                            loungeItem
                        )
                    )
                    wc.loungeViewModel.joinTableError.observe(wc, ResponseCallback(wc))
                }
            }
            13 -> {
                val eventList = target as PopupActionFragment
                val ar = argument as String
                val mPopupWindow = extra as PopupWindow
                // The action runs only with the first item's id, and the !! throws if that id is
                // null. The popup is dismissed in every case, including a null or empty item list.
                if (eventList.itemList != null && eventList.itemList!!.isNotEmpty()) {
                    eventList.performAction(ar, eventList.itemList!![0].id!!)
                }
                mPopupWindow.dismiss()
            }
            else -> {
                // This branch is reached for actionType 14. Each tap hides the add icon. A new
                // field is added only while the layout holds fewer than 7 children, so it never
                // grows past 7 here. For example, with 6 children a 7th is added, and with 7
                // nothing is added but the icon is still hidden.
                val wc = target as ImageView
                val context = argument as LinearLayout
                val eventList = extra as DynamicFieldsFragment
                wc.visibility = View.GONE
                if (context.childCount < 7) {
                    context.addView(
                        eventList.createFieldView(
                            context
                        )
                    )
                }
            }
        }
    }
}
