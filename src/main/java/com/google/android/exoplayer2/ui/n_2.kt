/*
 * Implements one click listener that serves many list rows, bottom sheets and screens. Each
 * secondary constructor stores a fixed integer code in type, plus two objects in target and extra.
 * onClick switches on that code, casts the two objects back to the types that constructor
 * accepted, and runs one action. The actions open detail bottom sheets, start chat, feed or
 * contest activities, open URLs, change selection state in adapters, post an EventBus message and
 * log analytics. Instances share no state; a listener only reads and changes the objects it was
 * built with. Codes without a case of their own, including 29, fall to the exhibitor dialog
 * branch.
 */
package com.google.android.exoplayer2.ui

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import adapters.AgendaAdapter
import adapters.AttendeesAdapter
import adapters.ChipsAdapter
import app.timezone.CommentsAdapter
import adapters.CommentsAttendeeListener
import adapters.FeedAdapter
import adapters.GalleryAdapter
import adapters.MeetingDateAdapter
import adapters.RoomsAdapter
import adapters.ScheduleAdapter
import adapters.SessionSpeakerSheetListener
import adapters.SessionSpeakersAdapter
import adapters.SessionSponsorsAdapter
import adapters.SpeakerListAdapter
import adapters.SpeakerListSheetListener
import adapters.SpeakerViewAdapter
import adapters.SponsorAdsAdapter
import adapters.TagsAdapter
import adapters.UpcomingSessionAdapter

import analytics.AnalyticsHelper

import app.base.BaseActivity

import boothadapters.BoothUsersAdapter
import boothadapters.DorteRexUserAdapter

import bottomsheets.AttendeeDetailBottomSheet
import bottomsheets.MeetingSlotBottomSheet
import bottomsheets.NoteBottomSheet
import bottomsheets.RoomDetailBottomSheet
import bottomsheets.ScheduleMeetingBottomSheet
import bottomsheets.SessionDetailBottomSheet
import bottomsheets.SpeakerDetailBottomSheet

import brochureadapters.BrochureAdapter

import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.analytics.AnalyticsEnum
import com.torritra.di.Store
import com.torritra.enumeration.ContestStatus
import com.torritra.enumeration.FileFormatEnum
import com.torritra.enumeration.NoteType
import com.torritra.hrtech.R
import com.torritra.models.GalleryPicture
import com.torritra.models.chat.Attendees
import com.torritra.models.contest.ContestListItem
import com.torritra.models.contest.QuizContestItem
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.Tags
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.sponsorAd.SponsorAdSelect
import com.torritra.models.statecall.SponsorAdsMain
import com.torritra.models.survey.Answer
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.chat.NewChatActivity
import com.torritra.ui.activity.feed.FeedCreateActivity
import com.torritra.ui.activity.feed.FeedDetailActivity
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity

import contest.ContestListFragment
import contest.PostContestFragment

import contestadapters.ContestListAdapter
import contestadapters.ContestTagsAdapter
import contestadapters.EndedContestAdapter
import contestadapters.QuizAttendeeListener
import contestadapters.QuizContestAdapter
import contestadapters.ResponseAttendeeListener
import contestadapters.ResponseContestAdapter

import org.greenrobot.eventbus.EventBus

import events.MeetingSlotEvent

import exhibitor.ExhibitorDetailBottomSheet

import fragments.ChatFragment
import fragments.ReceptionFragment
import fragments.WhatsHappeningFragment

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import optionadapters.OptionsAdapter

import org.json.JSONObject

import config.ApiEnvironment

import surveyadapters.RatingAdapter

import tracking.SponsorAdClickTracker

import app.util.SnackbarHelper as CommonUtils
import utils.FileUtils
import utils.TimeZoneProvider as TimeZoneUtils

/**
 * Click listener shared by several screens; [type] selects the action and
 * [target] / [extra] carry the objects that action works on.
 */
class n_2 : View.OnClickListener {

    /**
     * Branch selector fixed by whichever constructor built the listener. onClick casts target and
     * extra to types chosen by this value, so a code paired with other objects would throw
     * ClassCastException on click.
     */
    val type: Int
    /**
     * First payload, usually the adapter, model item or screen the action reads. Its runtime type
     * depends on type: a RatingAdapter for 25, but a RoomsAdapter.RoomViewHolder for 11, where the
     * adapter travels in extra instead.
     */
    val target: Any?
    val extra: Any?

    private fun openBrochure(view: View?) {
        // Brochure branch (code 24): the adapter and the clicked holder give the list and the row
        // position used below.
        val target = target as BrochureAdapter
        val extra = extra as BrochureAdapter.ViewHolder

        // The default URL is whatever p_2.a returns for the clicked brochure and a builder already
        // holding the image base URL, the "brochure/" folder and the event id, ending in a slash.
        var fileUrl = p_2.a(
            target.brochureList[extra.adapterPosition],
            StringBuilder().append(Store.imageBaseUrl).append("brochure/").append(ApiEnvironment.getEventId()).append('/')
        )

        // When the row's format equals the PDF enum name, the URL is rebuilt with an embedded
        // web-viewer prefix in front of the same base path. PDFs therefore open through that
        // viewer, while other formats keep the direct file URL.
        if ((target.brochureList.size > extra.adapterPosition) && target.brochureList[extra.adapterPosition].format == FileFormatEnum.PDF.toString()) {
            fileUrl = p_2.a(
                target.brochureList[extra.adapterPosition],
                StringBuilder("https://drive.google.com/viewerng/viewer?embedded=true&url=")
                    .append(Store.imageBaseUrl).append("brochure/").append(ApiEnvironment.getEventId()).append('/')
            )
        }
        // Prints the final URL to standard output before opening it.
        println("File Path => $fileUrl")
        // Opening is delegated to CommonUtils.openUrl with the adapter's context, so the adapter
        // must hold a usable context.
        CommonUtils.openUrl(target.context, fileUrl)
    }

    /**
     * Used for code 27: starts a chat with the user in the clicked booth-user row.
     */
    private fun startChat(view: View?) {
        val bindpointer = target as BoothUsersAdapter
        val myViewHolder = extra as BoothUsersAdapter.ViewHolder
        // The display name is first and last name joined by one space, read from the row at the
        // holder's current adapter position.
        val NAME = bindpointer.usersList[myViewHolder.adapterPosition].firstName + " " + bindpointer.usersList[myViewHolder.adapterPosition].lastName
        val toChatIntent = Intent(bindpointer.context, NewChatActivity::class.java)
        // Uses the same extra keys as case 12: an empty CHAT_ID, and the row user's id in
        // TARGET_ID.
        toChatIntent.putExtra("IsFromChatMessages", true)
        toChatIntent.putExtra("CHAT_ID", "")
        toChatIntent.putExtra("TARGET_ID", bindpointer.usersList[myViewHolder.adapterPosition].id)
        toChatIntent.putExtra("CHAT_NAME", NAME)
        bindpointer.context.startActivity(toChatIntent)
    }

    /**
     * Used for code 28: reads the date, hour, minute and meridiem picked in the meeting-slot sheet
     * and broadcasts them as one MeetingSlotEvent.
     */
    private fun confirmDateSelection(view: View?) {
        val target = target as MeetingSlotBottomSheet
        val extra = extra as BottomSheetDialog

        // Finds the checked meridiem radio button inside the dialog. The !! throws if no button is
        // checked, because the checked id is then -1 and the lookup returns null. Selecting a
        // meridiem is therefore a precondition.
        val radiobtn = extra.findViewById<RadioButton>(target.layoutBottomSheetBinding.rgMeridiem.checkedRadioButtonId)!!
        println("Selected meri-diem = " + radiobtn.tag)

        // update selected date and time here...
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", CommonUtils.getLocale()).apply {
            // The formatter uses the time zone from TimeZoneUtils rather than the device default,
            // so the printed day follows that zone.
            timeZone = TimeZoneUtils.getTimeZone(target.requireContext())
        }
        // selectedDate must already be set on the sheet; the !! throws otherwise. The result has
        // the yyyy-MM-dd pattern.
        val selectedStartDate: String = dateFormat.format(target.selectedDate!!)

        // The snackbar is attached to the dialog window's decor view, so it is drawn over the
        // bottom sheet itself rather than the activity behind it.
        CommonUtils.showSnackbar(
            target.requireActivity(),
            selectedStartDate,
            extra.window!!.decorView as ViewGroup
        )

        // Hour and minute come from the number pickers, zero-padded to two digits: picker values 9
        // and 5 become "09" and "05". The meridiem is the checked button's tag as text.
        val confirm_slots = MeetingSlotEvent(
            target.meetingId,
            selectedStartDate,
            String.format(
                Locale.getDefault(),
                "%02d",
                target.layoutBottomSheetBinding.npHour.value
            ),
            String.format(
                Locale.getDefault(),
                "%02d",
                target.layoutBottomSheetBinding.npMinute.value
            ),
            radiobtn.tag.toString()
        )

        // Delivered through the default EventBus to any subscriber of MeetingSlotEvent. The sheet
        // is dismissed only after posting, so it is still attached while the event is built and
        // sent.
        EventBus.getDefault().post(confirm_slots)
        target.dismiss()
    }

    /**
     * Reached through the else branch, which covers code 29 set by the PeopleDetailResponse
     * constructor and any other code without its own case.
     */
    private fun showExhibitorDialog(view: View?) {
        val target = target as PeopleDetailResponse
        val extra = extra as AttendeeDetailBottomSheet

        // The exhibitor id is stored as a string and parsed to Int. A missing exhibitorDetails or
        // id fails the !!, and non-numeric text makes parseInt throw NumberFormatException.
        val exhibitorDialog = ExhibitorDetailBottomSheet.newInstance(
            Integer.parseInt(target.exhibitorDetails?.id!!)
        )
        // The bottom sheet's host context must be a FragmentActivity for the cast to succeed.
        exhibitorDialog.show(
            (extra.hostContext() as FragmentActivity).supportFragmentManager,
            ExhibitorDetailBottomSheet.TAG
        )
    }

    override fun onClick(view: View?) {

        // Each branch returns right after its action, so one click runs exactly one action.
        when (type) {

            // Feed row: opens the detail screen for the clicked post.
            6 -> {
                val target = target as FeedAdapter
                val extra = extra as RecyclerView.ViewHolder

                // extra is stored as a plain ViewHolder but cast to FeedAdapter.FeedViewHolder
                // here, so only feed holders work. The feed item at that position is passed as the
                // "FeedsItem" extra, together with an integer "type" extra.
                target.mContext.startActivity(
                    Intent(
                        target.mContext,
                        FeedDetailActivity::class.java
                    ).apply {
                        putExtra(
                            "FeedsItem",
                            target.feedsList[(extra as FeedAdapter.FeedViewHolder).adapterPosition]
                        )
                        putExtra("type", 4)
                    }
                )
                return
            }

            // Speaker list row: resolves the speaker's name and id, logs a profile view and opens
            // the speaker sheet.
            9 -> {
                val target = target as SpeakerListAdapter
                val extra = extra as SpeakerListAdapter.SpeakerViewHolder

                // feedbackrefrence picks the list that holds the name: the AgendaAdapter class
                // name reads speakersItemDetails, the UpcomingSessionAdapter name reads
                // upcomingSessionSpeakersItems, and both "SearchActivity" and every other value
                // read speakersList. A null item gives the text "null" through the template.
                val speakerName = when {
                    target.feedbackrefrence == AgendaAdapter::class.java.simpleName -> "${target.speakersItemDetails[extra.adapterPosition]?.name}"

                    target.feedbackrefrence == UpcomingSessionAdapter::class.java.simpleName -> "${target.upcomingSessionSpeakersItems[extra.adapterPosition]?.name}"

                    target.feedbackrefrence == "SearchActivity" -> "${target.speakersList[extra.adapterPosition]?.name}"

                    else -> "${target.speakersList[extra.adapterPosition]?.name}"
                }

                // Same choice of list as the name, but rows from speakersList supply speakerId
                // while the other two lists supply id. The result is always a string, "null" when
                // the item is null.
                val speakerId = when {
                    target.feedbackrefrence == AgendaAdapter::class.java.simpleName -> "${target.speakersItemDetails[extra.adapterPosition]?.id}"

                    target.feedbackrefrence == UpcomingSessionAdapter::class.java.simpleName -> "${target.upcomingSessionSpeakersItems[extra.adapterPosition]?.id}"

                    target.feedbackrefrence == "SearchActivity" -> {
                        "${target.speakersList[extra.adapterPosition]?.speakerId}"
                    }

                    else -> "${
                        target.speakersList[extra.adapterPosition]?.speakerId
                    }"
                }


                // ANALYTICS EVENTS
                val params4 = Bundle()
                // The speaker is logged under attendee keys with source "people". An empty Bundle
                // is passed next to the JSON payload.
                val analyticsJsonObject = JSONObject()
                analyticsJsonObject.put("recipient attendee id", speakerId)
                analyticsJsonObject.put("attendee name", speakerName)
                analyticsJsonObject.put("source", "people")
                // Logged in AMPLITUDE mode as "view people profile", with the adapter's class name
                // as the screen.
                AnalyticsHelper(10).logEvent(
                    target.mContext,
                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    "view people profile",
                    SpeakerListAdapter::class.java.simpleName,
                    params4,
                    analyticsJsonObject
                )
                // ANALYTICS EVENTS END

                val questionDetail = SpeakerDetailBottomSheet(
                    speakerId,
                    target.feedbackrefrence,
                    extra.adapterPosition,
                    SpeakerListSheetListener(target)
                )

                // mContext must be a FragmentActivity, since its supportFragmentManager hosts the
                // sheet.
                questionDetail.show(
                    (target.mContext as FragmentActivity).supportFragmentManager,
                    SpeakerDetailBottomSheet.TAG
                )
                // The row is disabled while the sheet opens and re-enabled 500 ms later on the
                // main looper. Taps in that window are ignored, so fast double taps cannot stack a
                // second sheet.
                extra.itemView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        extra.itemView.isEnabled = true
                    },
                    500
                )
                return
            }

            // Tag editor row: adds another blank, editable tag.
            10 -> {
                val target = target as TagsAdapter
                val extra = extra as TagsAdapter.TagViewHolder

                // Tags are capped at 10: a new one is appended only while fewer than 10 exist, and
                // at 10 the click does nothing.
                if (target.tagsArray.size < 10) {
                    // Focus leaves the tag being edited before the list grows.
                    extra.binding.etTag.clearFocus()
                    target.tagsArray.add(
                        Tags(title = "", isSelected = false, isEditable = true)
                    )
                    // Only the new last index is announced: 4 tags become 5, and position 4 is
                    // inserted.
                    target.notifyItemInserted(
                        target.tagsArray.size.minus(1)
                    )
                }
                return
            }

            // Delegates to openBrochure.
            24 -> {
                openBrochure(view)
                return
            }

            // Unlike most cases, target here is the view holder and extra is the adapter, matching
            // the argument order of the RoomViewHolder constructor.
            11 -> {
                val target = target as RoomsAdapter.RoomViewHolder
                val extra = extra as RoomsAdapter

                // The room layout stays disabled until the delayed task below re-enables it after
                // 200 ms, which blocks repeat taps while the sheet opens.
                target.binding!!.layoutRoom.isEnabled = false

                // The room item is passed as is, possibly null, and its id is passed as text; a
                // null item or id becomes an empty string through the elvis operator.
                val venueDialog = RoomDetailBottomSheet(
                    extra.roomsList[target.adapterPosition],
                    "${extra.roomsList[target.adapterPosition]?.id ?: ""}"
                )
                // The adapter's context must be a FragmentActivity to supply the fragment manager.
                venueDialog.show(
                    (extra.context as FragmentActivity).supportFragmentManager,
                    RoomDetailBottomSheet.TAG
                )
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        target.binding!!.layoutRoom.isEnabled = true
                    },
                    200
                )
                return
            }

            // Meeting date list: single selection, so at most one date has isSelected set.
            8 -> {
                val bindpointer = target as MeetingDateAdapter
                val extra = extra as MeetingDateAdapter.ViewHolder

                // selectedPosition is -1 when no date has been picked yet; otherwise the previous
                // date is cleared first.
                if (bindpointer.selectedPosition != -1) {
                    // there was previous selection so deselect the item.
                    bindpointer.meetingOpenSlotsDateList[bindpointer.selectedPosition].isSelected = false
                }
                // The new position is stored before marking, so the fields below all refer to the
                // clicked row.
                bindpointer.selectedPosition = extra.adapterPosition

                bindpointer.meetingOpenSlotsDateList[bindpointer.selectedPosition].isSelected = true

                // The listener is optional. The date value must be non-null or the !! throws, even
                // when no listener is set.
                bindpointer.listener?.onDateSelected(
                    bindpointer.meetingOpenSlotsDateList[bindpointer.selectedPosition].meetingOpenSlotsDate!!
                )
                // A full refresh redraws both the old and the new selected rows.
                bindpointer.notifyDataSetChanged()
                return
            }

            // Quiz contest entry: opens the attendee sheet for the entry's author.
            22 -> {
                val target = target as QuizContestItem
                val extra = extra as QuizContestAdapter

                val userId = target.user.id
                // When the user id is null the click is ignored. Otherwise the id travels in the
                // fragment arguments under "AttendeeId", and position 0 is passed to the sheet.
                if (userId != null) {
                    val attendeeDetail = AttendeeDetailBottomSheet(
                        0,
                        QuizContestAdapter::class.java.simpleName,
                        QuizAttendeeListener()
                    )
                    attendeeDetail.arguments = bundleOf(
                        "AttendeeId" to userId
                    )
                    attendeeDetail.show(
                        extra.activity.supportFragmentManager,
                        AttendeeDetailBottomSheet.TAG
                    )
                }
                return
            }

            // Response contest entry: opens the attendee sheet for the response's author.
            19 -> {
                val target = target as ResponseContestAdapter
                val extra = extra as ResponseContestItem

                // No null check here: a missing user or id becomes the text "null" through
                // toString, and the sheet still opens.
                val userId = extra.user?.id.toString()

                val attendeeDetail = AttendeeDetailBottomSheet(
                    0,
                    AttendeesAdapter::class.java.simpleName,
                    ResponseAttendeeListener()
                )
                attendeeDetail.arguments = bundleOf(
                    "AttendeeId" to userId
                )
                // The adapter's context is cast to FragmentActivity to get the fragment manager.
                attendeeDetail.show(
                    (target.context as FragmentActivity).supportFragmentManager,
                    AttendeeDetailBottomSheet.TAG
                )
                return
            }

            // Option row: only forwards the clicked position to the adapter's onItemClick
            // callback. extra must be an OptionViewHolder.
            18 -> {
                val target = target as OptionsAdapter
                val extra = extra as RecyclerView.ViewHolder

                target.onItemClick.invoke(
                    (extra as OptionsAdapter.OptionViewHolder).adapterPosition
                )
                return
            }

            // Sponsor ad: records the click once, then performs the ad's call to action.
            16 -> {
                val target = target as SponsorAdsAdapter.SponsorAdViewHolder
                val extra = extra as SponsorAdsMain

                // The ad image is disabled until the 500 ms delayed task near the end of this
                // branch re-enables it.
                target.binding!!.imgSponsorAd.isEnabled = false

                // Click tracking runs only when the host activity is a BaseActivity, whose
                // sponsorAdSelectList remembers the ads already clicked.
                if (target.outer.activity is BaseActivity<*>) {
                    val selectedSponsorAd = (target.outer.activity as BaseActivity<*>)
                    // An ad counts as already tracked when an entry with the same section id and
                    // ad id has isClick set.
                    val checkItemPresent = selectedSponsorAd.sponsorAdSelectList.any {
                        (it.sectionId == extra.eventSectionId.toString()) && (it.id == extra.id.toString()) && it.isClick
                    }
                    // The first click sends a tracking bundle with status "1" and then adds a
                    // matching entry, so later clicks on the same ad in the same section skip
                    // tracking for as long as that list holds the entry.
                    if (!checkItemPresent) {
                        val params3 = Bundle()
                        params3.putString("event_section_id", extra.eventSectionId)
                        params3.putString("session_id", selectedSponsorAd.currentSessionId())
                        params3.putString("sponsor_ad_id", extra.id.toString())
                        params3.putString("status", "1")
                        SponsorAdClickTracker(10).trackClick(target.outer.activity, params3)
                        selectedSponsorAd.sponsorAdSelectList.add(
                            SponsorAdSelect(
                                sectionId = extra.eventSectionId.toString(),
                                id = extra.id.toString(),
                                isClick = true
                            )
                        )
                    }
                }

                // callToActionType "URL" opens a browser and "BOOTH" opens the exhibitor sheet.
                // Any other value only tracks the click and re-enables the image.
                if (target.outer.sponsorAdsList[target.adapterPosition]?.callToActionType == "URL") {
                    var url = Uri.parse(target.outer.sponsorAdsList[target.adapterPosition]?.callToActionUrl)
                    if (!target.outer.sponsorAdsList[target.adapterPosition]?.callToActionUrl!!.startsWith("http://") && !target.outer.sponsorAdsList[target.adapterPosition]?.callToActionUrl!!.startsWith(
                            "https://"
                        )
                    ) {
                        url = Uri.parse("http://" + target.outer.sponsorAdsList[target.adapterPosition]?.callToActionUrl)
                    }
                    // Opened with a generic ACTION_VIEW intent on the adapter's context.
                    target.outer.context.startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(url.toString()))
                    )
                } else if (target.outer.sponsorAdsList[target.adapterPosition]?.callToActionType == "BOOTH") {
                    // The booth id is text parsed to Int. A missing value fails the !!, and
                    // non-numeric text makes parseInt throw.
                    val exhibitorDialog = ExhibitorDetailBottomSheet.newInstance(
                        Integer.parseInt(
                            target.outer.sponsorAdsList[target.adapterPosition]?.callToActionBooth!!
                        )
                    )
                    exhibitorDialog.show(
                        (target.outer.activity as FragmentActivity).supportFragmentManager,
                        ExhibitorDetailBottomSheet.TAG
                    )
                }

                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        target.binding!!.imgSponsorAd.isEnabled = true
                    },
                    500
                )
                return
            }

            // Session speaker row: resolves the speaker id, sometimes logs analytics, and opens
            // the speaker sheet.
            14 -> {
                val target = target as SessionSpeakersAdapter
                val extra = extra as SessionSpeakersAdapter.ViewHolder

                // Inside SessionDetailBottomSheet the id comes from speakersList and a profile
                // view is logged. Elsewhere it comes from speakersItemDetails with no analytics,
                // and a null item gives the text "null".
                val speakerId: String?
                if (target.referenceClassName == SessionDetailBottomSheet::class.java.simpleName) {
                    speakerId = target.speakersList[extra.adapterPosition]?.id

                    val params3 = Bundle()
                    val jsonObject1 = JSONObject()

                    // sourceClassName maps to a source label: ReceptionFragment gives reception,
                    // WhatsHappeningFragment gives whats happening, SpeakerViewAdapter gives
                    // speaker view, and anything else gives session. Case 15 uses the same
                    // mapping.
                    if (target.sourceClassName == ReceptionFragment::class.java.simpleName) {
                        jsonObject1.put("source", "reception")
                    } else if (target.sourceClassName == WhatsHappeningFragment::class.java.simpleName) {
                        jsonObject1.put("source", "whats happening")
                    } else if (target.sourceClassName == SpeakerViewAdapter::class.java.simpleName) {
                        jsonObject1.put("source", "speaker view")
                    } else {
                        jsonObject1.put("source", "session")
                    }

                    jsonObject1.put("session id", speakerId)
                    jsonObject1.put("session name", target.speakersList[extra.adapterPosition]?.name)
                    AnalyticsHelper(10).logEvent(
                        target.context,
                        AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                        "view speaker profile",
                        SessionSpeakersAdapter::class.java.simpleName,
                        params3,
                        jsonObject1
                    )
                } else {
                    speakerId = "${
                        target.speakersItemDetails[extra.adapterPosition]?.id
                    }"
                }

                // The sheet gets the id, this adapter's class name as its reference and the row
                // position.
                val attendeeDetail = SpeakerDetailBottomSheet(
                    speakerId,
                    SessionSpeakersAdapter::class.java.simpleName,
                    extra.adapterPosition,
                    SessionSpeakerSheetListener()
                )
                attendeeDetail.show(
                    (target.context as FragmentActivity).supportFragmentManager,
                    SpeakerDetailBottomSheet.TAG
                )
                // The row is disabled for 200 ms so repeated taps are ignored while the sheet
                // opens.
                extra.itemView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        extra.itemView.isEnabled = true
                    },
                    200
                )
                return
            }

            // Session sponsor row: logs a sponsor view, then opens that exhibitor's sheet.
            15 -> {
                val target = target as SessionSponsorsAdapter
                val extra = extra as SessionSponsorsAdapter.ViewHolder

                // The sponsor id and name are read from adapter-level fields, not from the clicked
                // row.
                val params3 = Bundle()
                val jsonObject1 = JSONObject()
                if (target.sourceClassName == ReceptionFragment::class.java.simpleName) {
                    jsonObject1.put("source", "reception")
                } else if (target.sourceClassName == WhatsHappeningFragment::class.java.simpleName) {
                    jsonObject1.put("source", "whats happening")
                } else if (target.sourceClassName == SpeakerViewAdapter::class.java.simpleName) {
                    jsonObject1.put("source", "speaker view")
                } else {
                    jsonObject1.put("source", "session")
                }

                jsonObject1.put("sponsor id", target.sponsorId)
                jsonObject1.put("sponsor name", target.sponsorName)
                AnalyticsHelper(10).logEvent(
                    target.context,
                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    "view sponsor",
                    SessionSpeakersAdapter::class.java.simpleName,
                    params3,
                    jsonObject1
                )

                // The exhibitor id comes from exhibitorsList when referenceClassName names
                // SessionDetailBottomSheet, and from exhibitorsItemDetails otherwise. A null item
                // or id fails the !!.
                val exhibitorDialog = when {
                    target.referenceClassName == SessionDetailBottomSheet::class.java.simpleName -> ExhibitorDetailBottomSheet.newInstance(
                        target.exhibitorsList[extra.adapterPosition]?.exhibitorId!!
                    )
                    else -> ExhibitorDetailBottomSheet.newInstance(
                        target.exhibitorsItemDetails[extra.adapterPosition]?.exhibitorId!!
                    )
                }
                exhibitorDialog.show(
                    (target.context as FragmentActivity).supportFragmentManager,
                    ExhibitorDetailBottomSheet.TAG
                )

                // Same 200 ms repeat-tap guard as the speaker case.
                extra.itemView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        extra.itemView.isEnabled = true
                    },
                    200
                )
                return
            }

            // Agenda row: opens the session detail sheet for the clicked agenda item.
            13 -> {
                val target = target as AgendaAdapter
                val extra = extra as AgendaAdapter.AgendaViewHolder

                // Both the agenda item and its agendaId must be non-null. The adapter's
                // referenceClassName is passed through to the sheet.
                val prospectusDialog = SessionDetailBottomSheet.newInstance(
                    target.agendaList[extra.adapterPosition]!!.agendaId!!,
                    target.agendaList[extra.adapterPosition]!!,
                    target.referenceClassName
                )
                prospectusDialog.show(
                    (target.activity as FragmentActivity).supportFragmentManager,
                    SessionDetailBottomSheet.TAG
                )
                return
            }

            // Attendee row: opens a chat with the clicked attendee.
            12 -> {
                val target = target as Attendees
                val extra = extra as AttendeesAdapter

                val nameAttendee = "${target.firstName} ${target.lastName}"
                // TARGET_ID is userId when the list belongs to ChatFragment and id everywhere
                // else. CONVERSATION_CHAT_ID is always id.
                val attendee = when {
                    extra.referenceClassName == ChatFragment::class.java.simpleName -> {
                        target.userId
                    }
                    else -> {
                        target.id
                    }
                }

                extra.context.startActivity(
                    Intent(
                        extra.context,
                        NewChatActivity::class.java
                    ).apply {
                        putExtra("IsFromChatMessages", true)
                        putExtra("CHAT_ID", "")
                        putExtra("CONVERSATION_CHAT_ID", target.id)
                        putExtra("TARGET_ID", attendee)
                        putExtra("CHAT_NAME", nameAttendee)
                    }
                )
                return
            }

            // Onboarding profile field: views the file stored in the field's value.
            1 -> {
                val refer = target as UserProfileFieldsItem?
                val componentActivity = extra as OnBoardingActivity

                // A non-empty value opens through the embedded web-viewer prefix. A null field or
                // an empty value shows the INVALID_WEBSITE_URL toast instead, and only if that
                // string resource is non-empty.
                if (!refer?.fieldValue.isNullOrEmpty()) {
                    val fileUrl =
                        "https://drive.google.com/viewerng/viewer?embedded=true&url=" + refer?.fieldValue
                    CommonUtils.openUrl(componentActivity, fileUrl)
                } else {
                    val myMessage: String = componentActivity.getString(R.string.INVALID_WEBSITE_URL)
                    if (myMessage.isNotEmpty()) {
                        Toast.makeText(componentActivity, myMessage, Toast.LENGTH_SHORT).show()
                    }
                }
                return
            }

            // Ended contest item: always passes the ENDED status, whatever screen the list sits
            // in, together with the item itself.
            21 -> {
                val target = target as EndedContestAdapter
                val extra = extra as ContestListItem

                target.context.startActivity(
                    Intent(
                        target.context,
                        ContestNavigationActivity::class.java
                    ).apply {
                        putExtra(
                            "SelectedContestType",
                            ContestStatus.ENDED.toString()
                        )
                        putExtra("ContestDataItem", extra)
                    }
                )
                return
            }

            // Gallery picture: turns the chosen image into a file path and hands it to the hosting
            // screen.
            7 -> {
                val attendee = target as GalleryPicture
                val extra = extra as GalleryAdapter
                var photoUri = attendee.path
                // Paths starting with "content:" are resolved to a file path through
                // FileUtils.getPath. Other paths pass through unchanged, and a null result becomes
                // "null" through the template.
                if ((photoUri).startsWith("content:")) {
                    photoUri = "${
                        FileUtils.getPath(
                            extra.context,
                            Uri.parse(attendee.path)
                        )
                    }"
                }

                // FeedCreateActivity gets the path as an attachment. ContestNavigationActivity
                // passes it to the pager's current fragment, which must be a PostContestFragment
                // or the cast throws. Any other context ignores the click.
                when (extra.context) {
                    is FeedCreateActivity -> {
                        (extra.context as FeedCreateActivity).setAttachment(photoUri)
                    }
                    is ContestNavigationActivity -> {
                        ((extra.context as ContestNavigationActivity).pagerAdapter
                            ?.currentFragment() as PostContestFragment).onImageSelected(
                            photoUri
                        )
                    }
                    else -> {}
                }
                return
            }

            // Comment row: opens the attendee sheet for the commenter. A missing user or id is
            // passed as the text "null".
            4 -> {
                val target = target as CommentsAdapter
                val extra = extra as CommentsItem

                val dialogFragment1 = AttendeeDetailBottomSheet(
                    0,
                    AttendeesAdapter::class.java.simpleName,
                    CommentsAttendeeListener()
                )
                dialogFragment1.arguments = bundleOf(
                    "AttendeeId" to "${extra.user?.id}"
                )
                dialogFragment1.show(
                    (target.context as FragmentActivity).supportFragmentManager,
                    AttendeeDetailBottomSheet.TAG
                )
                return
            }

            // Schedule row: the sheet receives only this adapter's class name, not row data.
            17 -> {
                val target = target as ScheduleAdapter
                val extra = extra as ScheduleAdapter.ViewHolder

                val venueDialog = ScheduleMeetingBottomSheet(
                    ScheduleAdapter::class.java.simpleName
                )
                venueDialog.show(
                    (target.adapterContext() as FragmentActivity).supportFragmentManager,
                    ScheduleMeetingBottomSheet.TAG
                )
                // The schedule layout is disabled for 200 ms after the sheet opens, blocking
                // repeat taps.
                extra.binding!!.layoutSchedule.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        extra.binding!!.layoutSchedule.isEnabled = true
                    },
                    200
                )
                return
            }

            // Rating scale: the selected answer is stored 1-based, so position 0 saves 1 and
            // position 4 saves 5.
            25 -> {
                val target = target as RatingAdapter
                val extra = extra as RatingAdapter.ViewHolder

                target.selectedPosition = extra.adapterPosition

                // Setting isSaveSurvey marks the question as having an answer to save. The full
                // refresh then moves the highlight to the new selectedPosition.
                target.surveyQuestion.isSaveSurvey = true
                target.answerDetails.answer = extra.adapterPosition + 1
                target.notifyDataSetChanged()
                return
            }

            // Survey answer file: acts only when the stored answer is an Answer. Any other answer
            // value makes the click do nothing.
            3 -> {
                val target = target as SurveyQuestionsListItem
                val extra = extra as SurveyQuestionActivity

                if (target.answerDetails?.answer is Answer) {
                    // A non-empty location opens through the embedded web-viewer prefix. A null or
                    // empty one shows the INVALID_WEBSITE_URL toast if that string is non-empty.
                    if (!(target.answerDetails?.answer as Answer).location.isNullOrEmpty()) {
                        val fileUrl =
                            "https://drive.google.com/viewerng/viewer?embedded=true&url=" + (target.answerDetails?.answer as Answer).location
                        CommonUtils.openUrl(extra, fileUrl)
                    } else {
                        val myMessage: String = extra.getString(R.string.INVALID_WEBSITE_URL)
                        if (myMessage.isNotEmpty()) {
                            Toast.makeText(extra, myMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                return
            }

            // Leave-survey dialog: marks every question inactive, then closes the dialog and the
            // activity.
            2 -> {
                val target = target as SurveyQuestionActivity
                val extra = extra as AlertDialog

                (target.dataBinding() as bindings.ActivitySurveyQuestionBinding).questionsAdapter.questionModels.forEach { surveyQuestionsListItem ->
                    surveyQuestionsListItem.questionState().isActive = false
                }
                // The dialog is dismissed before the activity finishes, so it is closed before its
                // host goes away.
                extra.dismiss()
                target.finish()
                return
            }

            // Contest tag filter: single selection, then the callback reports the chosen title.
            23 -> {
                val target = target as ContestTagsAdapter
                val extra = extra as Tags

                // Every selected tag is cleared before the clicked one is marked, so exactly one
                // tag ends up selected. An empty list skips the loop.
                if (target.tagsList.size > 0) {
                    (0 until target.tagsList.size).forEach {
                        if ((target.tagsList[it].isSelected)) {
                            target.tagsList[it].isSelected = false
                        }
                    }
                }
                extra.isSelected = true
                target.notifyDataSetChanged()

                target.onTagSelected.invoke(
                    extra.title
                )
                return
            }

            // Contest list item: logs a contest view, then opens the contest screen.
            20 -> {
                val target = target as ContestListAdapter
                val extra = extra as ContestListItem

                val params3 = Bundle()
                val jsonObject1 = JSONObject()
                // The fragment's selected type maps UPCOMING to upcoming, ONGOING to live and
                // ENDED to ended. Any other value adds no status key.
                if (target.contestFragment.selectedContestType == ContestStatus.UPCOMING.toString()) {
                    jsonObject1.put("status", "upcoming")
                } else if (target.contestFragment.selectedContestType == ContestStatus.ONGOING.toString()) {
                    jsonObject1.put("status", "live")
                } else if (target.contestFragment.selectedContestType == ContestStatus.ENDED.toString()) {
                    jsonObject1.put("status", "ended")
                }
                jsonObject1.put("contest id", extra.id)
                jsonObject1.put("contest name", extra.contestName)

                // contestType RESPONSE is logged as topic, ENTRY as entry and QUIZ as quiz. A null
                // or unknown type adds no contest type key.
                extra.contestType?.let { it1 ->
                    when (it1) {
                        "RESPONSE" -> {
                            jsonObject1.put("contest type", "topic")
                        }
                        "ENTRY" -> {
                            jsonObject1.put("contest type", "entry")
                        }
                        "QUIZ" -> {
                            jsonObject1.put("contest type", "quiz")
                        }
                    }
                }

                // Logged as "view contest" with ContestListFragment as the screen name and the
                // adapter's activity as context.
                AnalyticsHelper(10).logEvent(
                    target.activity,
                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    "view contest",
                    ContestListFragment::class.java.simpleName,
                    params3,
                    jsonObject1
                )

                // Unlike case 21, the status passed on is the fragment's current selected type.
                target.context.startActivity(
                    Intent(
                        target.context,
                        ContestNavigationActivity::class.java
                    ).apply {
                        putExtra("SelectedContestType", target.contestFragment.selectedContestType)
                        putExtra("ContestDataItem", extra)
                    }
                )
                return
            }

            // Chip row: passes the chip's text view to onChipClick, then refreshes every chip.
            5 -> {
                val target = target as ChipsAdapter
                val extra = extra as ChipsAdapter.ChipViewHolder

                target.onChipClick.invoke(extra.binding.chipText)
                target.notifyDataSetChanged()
                return
            }

            // Booth user row: opens a note sheet for that row's user id with the ATTENDEE note
            // type.
            26 -> {
                val target = target as DorteRexUserAdapter
                val extra = extra as DorteRexUserAdapter.DorteRexUserViewHolder

                val noteDialog = NoteBottomSheet(
                    target.usersList[extra.adapterPosition].userId,
                    NoteType.ATTENDEE.toString()
                )
                noteDialog.show(
                    (target.context as FragmentActivity).supportFragmentManager,
                    NoteBottomSheet.TAG
                )
                return
            }

            27 -> {
                // Delegates to startChat.
                startChat(view)
                return
            }

            28 -> {
                // Delegates to confirmDateSelection.
                confirmDateSelection(view)
                return
            }

            else -> {
                // Catches every code without its own case, which includes 29.
                showExhibitorDialog(view)
                return
            }
        }
    }

    /**
     * Each constructor pairs one argument type combination with one code. The casts in onClick
     * depend on that pairing, so a new action needs a new constructor with an unused code and a
     * matching branch.
     */
    constructor(target: RatingAdapter, extra: RatingAdapter.ViewHolder) {
        type = 25
        this.target = target
        this.extra = extra
    }

    constructor(target: DorteRexUserAdapter, extra: DorteRexUserAdapter.DorteRexUserViewHolder) {
        type = 26
        this.target = target
        this.extra = extra
    }

    constructor(target: BoothUsersAdapter, extra: BoothUsersAdapter.ViewHolder) {
        type = 27
        this.target = target
        this.extra = extra
    }

    constructor(target: MeetingSlotBottomSheet, extra: BottomSheetDialog) {
        type = 28
        this.target = target
        this.extra = extra
    }

    constructor(target: GalleryPicture, extra: GalleryAdapter) {
        type = 7
        this.target = target
        this.extra = extra
    }

    constructor(target: Attendees, extra: AttendeesAdapter) {
        type = 12
        this.target = target
        this.extra = extra
    }

    constructor(target: QuizContestItem, extra: QuizContestAdapter) {
        type = 22
        this.target = target
        this.extra = extra
    }

    constructor(target: UserProfileFieldsItem?, extra: OnBoardingActivity) {
        type = 1
        this.target = target
        this.extra = extra
    }

    /**
     * Code 29 has no when branch of its own; it is handled by the else branch, which calls
     * showExhibitorDialog.
     */
    constructor(target: PeopleDetailResponse, extra: AttendeeDetailBottomSheet) {
        type = 29
        this.target = target
        this.extra = extra
    }

    constructor(target: SurveyQuestionsListItem, extra: SurveyQuestionActivity) {
        type = 3
        this.target = target
        this.extra = extra
    }

    constructor(target: SurveyQuestionActivity, extra: AlertDialog) {
        type = 2
        this.target = target
        this.extra = extra
    }

    constructor(target: FeedAdapter, extra: RecyclerView.ViewHolder) {
        type = 6
        this.target = target
        this.extra = extra
    }

    constructor(target: ScheduleAdapter, extra: ScheduleAdapter.ViewHolder) {
        type = 17
        this.target = target
        this.extra = extra
    }

    constructor(target: MeetingDateAdapter, extra: MeetingDateAdapter.ViewHolder) {
        type = 8
        this.target = target
        this.extra = extra
    }

    constructor(target: SpeakerListAdapter, extra: SpeakerListAdapter.SpeakerViewHolder) {
        type = 9
        this.target = target
        this.extra = extra
    }

    constructor(target: CommentsAdapter, extra: CommentsItem) {
        type = 4
        this.target = target
        this.extra = extra
    }

    constructor(target: ChipsAdapter, extra: ChipsAdapter.ChipViewHolder) {
        type = 5
        this.target = target
        this.extra = extra
    }

    constructor(target: TagsAdapter, extra: TagsAdapter.TagViewHolder) {
        type = 10
        this.target = target
        this.extra = extra
    }

    constructor(target: AgendaAdapter, extra: AgendaAdapter.AgendaViewHolder) {
        type = 13
        this.target = target
        this.extra = extra
    }

    /**
     * Holder first and adapter second, the reverse of most constructors; case 11 casts in this
     * order.
     */
    constructor(target: RoomsAdapter.RoomViewHolder, extra: RoomsAdapter) {
        type = 11
        this.target = target
        this.extra = extra
    }

    constructor(target: SessionSpeakersAdapter, extra: SessionSpeakersAdapter.ViewHolder) {
        type = 14
        this.target = target
        this.extra = extra
    }

    constructor(target: SessionSponsorsAdapter, extra: SessionSponsorsAdapter.ViewHolder) {
        type = 15
        this.target = target
        this.extra = extra
    }

    /**
     * Holder first and the ad model second. Case 16 reads the adapter through the holder's outer
     * reference.
     */
    constructor(target: SponsorAdsAdapter.SponsorAdViewHolder, extra: SponsorAdsMain) {
        type = 16
        this.target = target
        this.extra = extra
    }

    /**
     * Accepts any ViewHolder, but case 18 casts it to OptionsAdapter.OptionViewHolder when
     * clicked.
     */
    constructor(target: OptionsAdapter, extra: RecyclerView.ViewHolder) {
        type = 18
        this.target = target
        this.extra = extra
    }

    constructor(target: ResponseContestAdapter, extra: ResponseContestItem) {
        type = 19
        this.target = target
        this.extra = extra
    }

    constructor(target: ContestListAdapter, extra: ContestListItem) {
        type = 20
        this.target = target
        this.extra = extra
    }

    /**
     * Takes the same item type as the ContestListAdapter constructor. The adapter type decides
     * between codes 20 and 21.
     */
    constructor(target: EndedContestAdapter, extra: ContestListItem) {
        type = 21
        this.target = target
        this.extra = extra
    }

    constructor(target: ContestTagsAdapter, extra: Tags) {
        type = 23
        this.target = target
        this.extra = extra
    }

    constructor(target: BrochureAdapter, extra: BrochureAdapter.ViewHolder) {
        type = 24
        this.target = target
        this.extra = extra
    }
}
