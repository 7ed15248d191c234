/*
 * Routes a tap to one of six actions, chosen by the kind code that each constructor stores with
 * two payload objects. The actions are: opening an exhibitor profile dialog from a speaker or an
 * event partner, launching or opening a session stream, viewing a profile field's document,
 * requesting a ticket invoice, and opening search for an exhibitor category. Each constructor
 * fixes kind together with the types of first and second, and onClick casts the two payloads back
 * to those types, so every branch depends on the pairing set at construction. The session branch
 * first sorts the stream link into a session type, a video type and a video id, then uses player
 * metadata to decide whether to start the session activity, open the link in a custom tab or
 * request a meeting. The invoice branch builds a request from the fragment's loaded invoice and
 * feeds the result through an Rx chain into the profile view model.
 */
package app.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.n0_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torritra.enumeration.SessionEnum;
import com.torritra.hrtech.R;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.models.people.ExhibitorDetail;
import com.torritra.models.people.PeopleDetailResponse;
import com.torritra.models.profile.Currency;
import com.torritra.models.profile.TicketInvoiceResponse;
import com.torritra.models.session.AgendaInfo;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.ui.activity.search.SearchActivity;
import com.torritra.ui.activity.session.SessionDetailActivity;
import com.torritra.viewmodels.profile.ProfileSectionsViewModel;

import io.reactivex.Observable;
import repository.UserRepository;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callbacks.ViewModelConsumer;
import app.databinding.EventDetailBinding;
import io.reactivex.rxkotlin.DisposableKt;
import app.event.EventFragment;
import app.exhibitors.ExhibitorCategoryFragment;
import app.util.SnackbarHelper;
import app.mappers.InvoiceResponseMapper;
import app.mappers.MeetingRequestMapper;
import app.settings.ProfileFieldsFragment;
import app.settings.TicketInvoicesFragment;
import app.text.HtmlTextUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import profileusecase.ProfileSectionsUseCase;
import network.NetworkUtils;
import app.dorterex.ExhibitorProfileFragment;

// One click listener shared by several screens; kind selects the handler.
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Handler selector from 0 to 5, set only by the constructors, each with a different value. The
     * switch in onClick sends any value outside 0 to 4 to the category search handler, which in
     * practice means kind 5.
     */
    public final int kind;
    /**
     * First payload, whose runtime type depends on kind (response, popup, sheet, profile item,
     * fragment or context). onClick casts it without checking, so it must match the type the
     * constructor paired with that kind.
     */
    public final Object first;
    /**
     * Second payload, usually the screen or view the action works on, cast in onClick under the
     * same kind rule as first.
     */
    public final Object second;

    /**
     * Kind 5: the context builds the search intent, and the fragment supplies the category and
     * starts the activity.
     */
    public DispatchingClickListener(Context context, ExhibitorCategoryFragment fragment) {
        this.kind = 5;
        this.first = context;
        this.second = fragment;
    }

    /**
     * Kind 4: the invoice request is sent only if the popup is still showing when tapped.
     */
    public DispatchingClickListener(PopupWindow popupWindow, TicketInvoicesFragment fragment) {
        this.kind = 4;
        this.first = popupWindow;
        this.second = fragment;
    }

    /**
     * Kind 1: the join button's tag tells join from watch, and the sheet supplies the agenda data
     * and the launch helpers.
     */
    public DispatchingClickListener(SessionDetailSheet sessionSheet, CustomThemeTextView txtJoinSession) {
        this.kind = 1;
        this.first = sessionSheet;
        this.second = txtJoinSession;
    }

    /**
     * Kind 3: the item's field value is the document address, and the fragment supplies the
     * activity and the error text.
     */
    public DispatchingClickListener(UserProfileFieldsItem userProfileFieldsItem, ProfileFieldsFragment fragment) {
        this.kind = 3;
        this.first = userProfileFieldsItem;
        this.second = fragment;
    }

    /**
     * Kind 0: the speaker response must carry an exhibitor detail with a numeric id.
     */
    public DispatchingClickListener(PeopleDetailResponse peopleDetailResponse, SpeakerProfileSheet sheet) {
        this.kind = 0;
        this.first = peopleDetailResponse;
        this.second = sheet;
    }

    /**
     * Kind 2: the fragment's event detail gives the partner id, and the binding's partner button
     * is disabled for a short time.
     */
    public DispatchingClickListener(EventFragment fragment, EventDetailBinding binding) {
        this.kind = 2;
        this.first = fragment;
        this.second = binding;
    }

    @Override
	public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                PeopleDetailResponse peopleDetailResponse = (PeopleDetailResponse) this.first;
                SpeakerProfileSheet sheet = (SpeakerProfileSheet) this.second;
                // A missing exhibitor detail or id makes requireNonNull throw
                // NullPointerException, and a non-numeric id makes parseInt throw
                // NumberFormatException. So the dialog opens only for an id such as "42".
                ExhibitorDetail exhibitorDetails = peopleDetailResponse.getExhibitorDetails();
                String exhibitorId = exhibitorDetails == null ? null : exhibitorDetails.getId();
                Objects.requireNonNull(exhibitorId);
                DialogFragment newInstance = ExhibitorProfileFragment.newInstance(Integer.parseInt(exhibitorId));
                // The sheet's activity is cast to FragmentActivity to reach the support fragment
                // manager that shows the dialog under its TAG.
                FragmentManager supportFragmentManager = ((FragmentActivity) sheet.getActivityToPass()).getSupportFragmentManager();
                newInstance.show(supportFragmentManager, ExhibitorProfileFragment.TAG);
                return;
            }
            case 1: {
                SessionDetailSheet sessionSheet = (SessionDetailSheet) this.first;
                CustomThemeTextView txtJoinSession = (CustomThemeTextView) this.second;
                // Read once here and later passed to requestZoomMeeting, as an empty string when
                // the agenda has none.
                AgendaInfo info = sessionSheet.agendaInfo;
                String webinarId = info == null ? null : info.getWebinarId();
                String sessionType;
                String videoType;
                String videoId;
                // A tag equal to the localized JOIN_SESSION text selects the join path, which
                // reads the live stream link. A missing or different tag selects the watch path,
                // which reads the recording link. Both paths end with sessionType, videoType and
                // videoId set, and an empty videoType means no known player type matched.
                if (txtJoinSession.getTag() == null || !Objects.equals(txtJoinSession.getTag().toString(), sessionSheet.requireActivity().getResources().getString(R.string.JOIN_SESSION))) {
                    sessionSheet.trackEvent("watch session");
                    sessionType = SessionEnum.SessionType.WATCH.toString();
                    info = sessionSheet.agendaInfo;
                    // Pulls the video id out of YouTube links.
                    String youtubeId = null;
                    if ((info == null ? null : info.getStreamRecordingLink()) != null) {
                        info = sessionSheet.agendaInfo;
                        // The lookbehind anchors just after a YouTube-style prefix, plain or
                        // URL-encoded, and the match runs up to a #, &, ? or newline. For example,
                        // a link ending in watch?v=abc123&t=5 yields abc123. No match gives an
                        // empty id, which fails the length test below.
                        Matcher matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*").matcher(info == null ? null : info.getStreamRecordingLink());
                        youtubeId = matcher.find() ? matcher.group() : "";
                    }
                    // A null id (no recording link) or an empty id falls through to the Vimeo,
                    // pre-recorded and Mux checks in that order, and the first one that matches
                    // sets videoType.
                    if (youtubeId != null && youtubeId.length() > 0) {
                        videoType = SessionEnum.SessionLiveStreamVideoType.YOUTUBE.toString();
                        info = sessionSheet.agendaInfo;
                        // The pattern is run a second time instead of reusing youtubeId, and it
                        // yields the same id.
                        Matcher matcher2 = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*").matcher(info == null ? null : info.getStreamRecordingLink());
                        videoId = String.valueOf(matcher2.find() ? matcher2.group() : "");
                    } else {
                        info = sessionSheet.agendaInfo;
                        String streamRecordingLink;
                        if (info != null && (streamRecordingLink = info.getStreamRecordingLink()) != null && HtmlTextUtils.contains(streamRecordingLink, "vimeo", false, 2)) {
                            videoType = SessionEnum.SessionLiveStreamVideoType.VIMEO.toString();
                            info = sessionSheet.agendaInfo;
                            // For Vimeo the whole recording link is used as the video id, not an
                            // extracted part.
                            videoId = String.valueOf(info == null ? null : info.getStreamRecordingLink());
                        } else {
                            info = sessionSheet.agendaInfo;
                            boolean preRecorded = false;
                            if ((info == null ? null : info.getStreamTypeId()) != null) {
                                info = sessionSheet.agendaInfo;
                                // A stream type id of 6 marks a pre-recorded session, both here
                                // and in the launch decisions below.
                                preRecorded = info != null && Objects.equals(info.getStreamTypeId(), Integer.valueOf(6));
                            }
                            if (preRecorded) {
                                videoType = SessionEnum.SessionLiveStreamVideoType.PRE_RECORD.toString();
                                info = sessionSheet.agendaInfo;
                                videoId = String.valueOf(info == null ? null : info.getStreamRecordingLink());
                            } else {
                                info = sessionSheet.agendaInfo;
                                String muxLink;
                                // A missing link becomes an empty string so the Mux patterns can
                                // still run. Empty text matches neither pattern and leads to the
                                // fallback.
                                if (info == null || (muxLink = info.getStreamRecordingLink()) == null) {
                                    muxLink = "";
                                }
                                // Mux playlists and MP4 renditions are played as M3U8 streams.
                                if (Pattern.compile("https://stream\\.mux\\.com/([A-z0-9])+\\.m3u8").matcher(muxLink).find() || Pattern.compile("https://stream\\.mux\\.com/([A-z0-9])+/high\\.mp4").matcher(muxLink).find()) {
                                    videoType = SessionEnum.SessionLiveStreamVideoType.M3U8.toString();
                                    info = sessionSheet.agendaInfo;
                                    videoId = String.valueOf(info == null ? null : info.getStreamRecordingLink());
                                } else {
                                    info = sessionSheet.agendaInfo;
                                    // Fallback: the raw recording link is kept as the id, and the
                                    // empty videoType sends a watch to the custom tab instead of
                                    // the session activity. With no agenda info, String.valueOf
                                    // turns the null link into the text null.
                                    videoId = String.valueOf(info == null ? null : info.getStreamRecordingLink());
                                    videoType = "";
                                }
                            }
                        }
                    }
                } else {
                    // Same order of checks as the watch path, but on the live stream link.
                    sessionSheet.trackEvent("join session");
                    sessionType = SessionEnum.SessionType.JOIN.toString();
                    info = sessionSheet.agendaInfo;
                    String youtubeId = null;
                    if ((info == null ? null : info.getStreamLink()) != null) {
                        info = sessionSheet.agendaInfo;
                        Matcher matcher3 = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*").matcher(info == null ? null : info.getStreamLink());
                        youtubeId = matcher3.find() ? matcher3.group() : "";
                        Objects.requireNonNull(youtubeId);
                    }
                    if (youtubeId != null && youtubeId.length() > 0) {
                        videoType = SessionEnum.SessionLiveStreamVideoType.YOUTUBE.toString();
                        info = sessionSheet.agendaInfo;
                        String streamLink = info == null ? null : info.getStreamLink();
                        Objects.requireNonNull(streamLink);
                        Matcher matcher4 = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*").matcher(streamLink);
                        videoId = String.valueOf(matcher4.find() ? matcher4.group() : "");
                    } else {
                        info = sessionSheet.agendaInfo;
                        String streamLink = info == null ? null : info.getStreamLink();
                        // After the YouTube test, a join requires a stream link. With no agenda
                        // info or no link, requireNonNull throws NullPointerException before the
                        // Vimeo and other checks run.
                        Objects.requireNonNull(streamLink);
                        if (HtmlTextUtils.contains(streamLink, "vimeo", false, 2)) {
                            videoType = SessionEnum.SessionLiveStreamVideoType.VIMEO.toString();
                            info = sessionSheet.agendaInfo;
                            videoId = String.valueOf(info == null ? null : info.getStreamLink());
                        } else {
                            info = sessionSheet.agendaInfo;
                            boolean preRecorded = false;
                            if ((info == null ? null : info.getStreamTypeId()) != null) {
                                info = sessionSheet.agendaInfo;
                                preRecorded = info != null && Objects.equals(info.getStreamTypeId(), Integer.valueOf(6));
                            }
                            if (preRecorded) {
                                videoType = SessionEnum.SessionLiveStreamVideoType.PRE_RECORD.toString();
                                // Unlike the watch path, a pre-recorded join sends an empty id
                                // instead of the link.
                                videoId = "";
                            } else {
                                info = sessionSheet.agendaInfo;
                                String muxLink;
                                if (info == null || (muxLink = info.getStreamLink()) == null) {
                                    muxLink = "";
                                }
                                if (Pattern.compile("https://stream\\.mux\\.com/([A-z0-9])+\\.m3u8").matcher(muxLink).find() || Pattern.compile("https://stream\\.mux\\.com/([A-z0-9])+/high\\.mp4").matcher(muxLink).find()) {
                                    videoType = SessionEnum.SessionLiveStreamVideoType.M3U8.toString();
                                    info = sessionSheet.agendaInfo;
                                    videoId = info == null ? null : info.getStreamLink();
                                    Objects.requireNonNull(videoId);
                                } else {
                                    info = sessionSheet.agendaInfo;
                                    videoId = info == null ? null : info.getStreamLink();
                                    Objects.requireNonNull(videoId);
                                    // Mux and fallback join links are passed whole. The empty
                                    // videoType here matters only on the launch routes that check
                                    // its length; those routes open videoId in a custom tab.
                                    videoType = "";
                                }
                            }
                        }
                    }
                }
                Intent intent = new Intent(sessionSheet.getContext(), SessionDetailActivity.class);
                // IS_HOST carries the sheet's preview flag. It is set before any launch decision,
                // so every route that starts the activity sends it.
                intent.putExtra("IS_HOST", sessionSheet.isInPreview);
                info = sessionSheet.agendaInfo;
                // A missing start or end time is sent as "0" rather than null.
                String startTimeMilli = info == null ? null : info.getStartTimeMilli();
                if (startTimeMilli == null) {
                    startTimeMilli = "0";
                }
                intent.putExtra("session_start_milli", startTimeMilli);
                info = sessionSheet.agendaInfo;
                String endTimeMilli = info == null ? null : info.getEndTimeMilli();
                if (endTimeMilli == null) {
                    endTimeMilli = "0";
                }
                intent.putExtra("session_end_milli", endTimeMilli);
                // Only the Zoom meeting path keeps the sheet open; every other path dismisses it.
                boolean keepOpen = false;
                // Labeled block in which every route ends with break launch, so only the first
                // matching rule acts. Rules are checked in this order: metadata type 2, player
                // type 1, player type 2, player type 3, and otherwise a custom tab.
                launch:
                {
                    info = sessionSheet.agendaInfo;
                    // Player metadata type "2" takes precedence over the player type, and the
                    // activity always receives VIDEO_META_IFRAME as its video type. The exception
                    // is a watch with no recognized videoType, which opens the link in a custom
                    // tab.
                    if ((info == null ? null : info.getPlayerMetaTypeId()) != null) {
                        info = sessionSheet.agendaInfo;
                        if (Objects.equals(info == null ? null : info.getPlayerMetaTypeId(), "2")) {
                            if (Objects.equals(sessionType, SessionEnum.SessionType.WATCH.toString())) {
                                if (videoType.length() > 0) {
                                    intent.putExtra("AgendaId", String.valueOf(sessionSheet.agendaId));
                                    intent.putExtra("AGENDA_ITEM_ITEM", sessionSheet.agendaItem);
                                    intent.putExtra("SESSION_TYPE", sessionType);
                                    intent.putExtra("SESSION_VIDEO_TYPE", SessionEnum.SessionLiveStreamVideoType.VIDEO_META_IFRAME.toString());
                                    intent.putExtra("SESSION_VIDEO_ID", videoId);
                                    sessionSheet.startActivity(intent);
                                } else {
                                    sessionSheet.openInCustomTab(videoId);
                                }
                            } else {
                                intent.putExtra("AgendaId", String.valueOf(sessionSheet.agendaId));
                                intent.putExtra("AGENDA_ITEM_ITEM", sessionSheet.agendaItem);
                                intent.putExtra("SESSION_TYPE", sessionType);
                                intent.putExtra("SESSION_VIDEO_TYPE", SessionEnum.SessionLiveStreamVideoType.VIDEO_META_IFRAME.toString());
                                intent.putExtra("SESSION_VIDEO_ID", videoId);
                                sessionSheet.startActivity(intent);
                            }
                            break launch;
                        }
                    }
                    info = sessionSheet.agendaInfo;
                    if ((info == null ? null : info.getPlayerTypeId()) != null) {
                        info = sessionSheet.agendaInfo;
                        // Player type "1" is resolved in order: a self-hosted value of "1" or "2",
                        // then pre-recorded stream type 6, then any watch, and last a join. A join
                        // requests a meeting.
                        if (Objects.equals(info == null ? null : info.getPlayerTypeId(), "1")) {
                            info = sessionSheet.agendaInfo;
                            if ((info == null ? null : info.isSelfHosted()) != null) {
                                info = sessionSheet.agendaInfo;
                                // Self-hosted sessions use the video type sorted above; an empty
                                // type sends the link to a custom tab.
                                if (Objects.equals(info == null ? null : info.isSelfHosted(), "1") || Objects.equals(info == null ? null : info.isSelfHosted(), "2")) {
                                    if (videoType.length() > 0) {
                                        intent.putExtra("AgendaId", String.valueOf(sessionSheet.agendaId));
                                        intent.putExtra("AGENDA_ITEM_ITEM", sessionSheet.agendaItem);
                                        intent.putExtra("SESSION_TYPE", sessionType);
                                        intent.putExtra("SESSION_VIDEO_TYPE", videoType);
                                        intent.putExtra("SESSION_VIDEO_ID", videoId);
                                        sessionSheet.startActivity(intent);
                                    } else {
                                        sessionSheet.openInCustomTab(videoId);
                                    }
                                    break launch;
                                }
                            }
                            info = sessionSheet.agendaInfo;
                            if ((info == null ? null : info.getStreamTypeId()) != null) {
                                info = sessionSheet.agendaInfo;
                                // Pre-recorded sessions start the activity even when videoType is
                                // empty.
                                if (info != null && Objects.equals(info.getStreamTypeId(), Integer.valueOf(6))) {
                                    intent.putExtra("AgendaId", String.valueOf(sessionSheet.agendaId));
                                    intent.putExtra("AGENDA_ITEM_ITEM", sessionSheet.agendaItem);
                                    intent.putExtra("SESSION_TYPE", sessionType);
                                    intent.putExtra("SESSION_VIDEO_TYPE", videoType);
                                    intent.putExtra("SESSION_VIDEO_ID", videoId);
                                    sessionSheet.startActivity(intent);
                                    break launch;
                                }
                            }
                            if (Objects.equals(sessionType, SessionEnum.SessionType.WATCH.toString())) {
                                if (videoType.length() > 0) {
                                    intent.putExtra("AgendaId", String.valueOf(sessionSheet.agendaId));
                                    intent.putExtra("AGENDA_ITEM_ITEM", sessionSheet.agendaItem);
                                    intent.putExtra("SESSION_TYPE", sessionType);
                                    intent.putExtra("SESSION_VIDEO_TYPE", videoType);
                                    intent.putExtra("SESSION_VIDEO_ID", videoId);
                                    sessionSheet.startActivity(intent);
                                } else {
                                    sessionSheet.openInCustomTab(videoId);
                                }
                                break launch;
                            }
                            info = sessionSheet.agendaInfo;
                            if ((info == null ? null : info.getStreamTypeId()) != null) {
                                info = sessionSheet.agendaInfo;
                                // For a join, stream type 5 makes the last requestZoomMeeting
                                // argument true; any other or missing stream type passes false.
                                if (info != null && Objects.equals(info.getStreamTypeId(), Integer.valueOf(5))) {
                                    sessionSheet.requestZoomMeeting(webinarId == null ? "" : webinarId, false, true);
                                } else {
                                    sessionSheet.requestZoomMeeting(webinarId == null ? "" : webinarId, false, false);
                                }
                            } else {
                                sessionSheet.requestZoomMeeting(webinarId == null ? "" : webinarId, false, false);
                            }
                            // Skips the dismissal below, so the sheet stays open for the meeting
                            // request.
                            keepOpen = true;
                            break launch;
                        }
                    }
                    info = sessionSheet.agendaInfo;
                    if ((info == null ? null : info.getPlayerTypeId()) != null) {
                        info = sessionSheet.agendaInfo;
                        // Player types "2" and "3" follow the same rule. A watch uses the sorted
                        // video type or falls back to a custom tab, and a join always starts the
                        // activity with EPITOME as its video type.
                        if (Objects.equals(info == null ? null : info.getPlayerTypeId(), "2")) {
                            if (Objects.equals(sessionType, SessionEnum.SessionType.WATCH.toString())) {
                                if (videoType.length() > 0) {
                                    intent.putExtra("AgendaId", String.valueOf(sessionSheet.agendaId));
                                    intent.putExtra("AGENDA_ITEM_ITEM", sessionSheet.agendaItem);
                                    intent.putExtra("SESSION_TYPE", sessionType);
                                    intent.putExtra("SESSION_VIDEO_TYPE", videoType);
                                    intent.putExtra("SESSION_VIDEO_ID", videoId);
                                    sessionSheet.startActivity(intent);
                                } else {
                                    sessionSheet.openInCustomTab(videoId);
                                }
                            } else {
                                intent.putExtra("AgendaId", String.valueOf(sessionSheet.agendaId));
                                intent.putExtra("AGENDA_ITEM_ITEM", sessionSheet.agendaItem);
                                intent.putExtra("SESSION_TYPE", sessionType);
                                intent.putExtra("SESSION_VIDEO_TYPE", SessionEnum.SessionLiveStreamVideoType.EPITOME.toString());
                                intent.putExtra("SESSION_VIDEO_ID", videoId);
                                sessionSheet.startActivity(intent);
                            }
                            break launch;
                        }
                    }
                    info = sessionSheet.agendaInfo;
                    if ((info == null ? null : info.getPlayerTypeId()) != null) {
                        info = sessionSheet.agendaInfo;
                        if (Objects.equals(info == null ? null : info.getPlayerTypeId(), "3")) {
                            if (Objects.equals(sessionType, SessionEnum.SessionType.WATCH.toString())) {
                                if (videoType.length() > 0) {
                                    intent.putExtra("AgendaId", String.valueOf(sessionSheet.agendaId));
                                    intent.putExtra("AGENDA_ITEM_ITEM", sessionSheet.agendaItem);
                                    intent.putExtra("SESSION_TYPE", sessionType);
                                    intent.putExtra("SESSION_VIDEO_TYPE", videoType);
                                    intent.putExtra("SESSION_VIDEO_ID", videoId);
                                    sessionSheet.startActivity(intent);
                                } else {
                                    sessionSheet.openInCustomTab(videoId);
                                }
                            } else {
                                intent.putExtra("AgendaId", String.valueOf(sessionSheet.agendaId));
                                intent.putExtra("AGENDA_ITEM_ITEM", sessionSheet.agendaItem);
                                intent.putExtra("SESSION_TYPE", sessionType);
                                intent.putExtra("SESSION_VIDEO_TYPE", SessionEnum.SessionLiveStreamVideoType.EPITOME.toString());
                                intent.putExtra("SESSION_VIDEO_ID", videoId);
                                sessionSheet.startActivity(intent);
                            }
                        } else {
                            // Any other player type opens videoId in a custom tab whatever the
                            // session type; so does a missing player type, in the else below.
                            sessionSheet.openInCustomTab(videoId);
                        }
                    } else {
                        sessionSheet.openInCustomTab(videoId);
                    }
                }
                // Every route except the meeting request dismisses the sheet, and only while the
                // sheet is still resumed; otherwise it is left as it is.
                if (!keepOpen && sessionSheet.isResumed()) {
                    sessionSheet.dismiss();
                }
                return;
            }
            case 2: {
                EventFragment fragment = (EventFragment) this.first;
                EventDetailBinding binding = (EventDetailBinding) this.second;
                // A null or empty partner id, or no network, makes the tap do nothing.
                String partnerId = fragment.eventDetail.getPartnerId();
                boolean noPartner = partnerId == null || partnerId.length() == 0;
                if (!noPartner && NetworkUtils.isNetworkAvailable(fragment.getActivityToPass())) {
                    // parseInt throws NumberFormatException if the partner id is not numeric.
                    DialogFragment newInstance = ExhibitorProfileFragment.newInstance(Integer.parseInt(fragment.eventDetail.getPartnerId()));
                    FragmentManager supportFragmentManager = ((FragmentActivity) fragment.getActivityToPass()).getSupportFragmentManager();
                    newInstance.show(supportFragmentManager, ExhibitorProfileFragment.TAG);
                    // The button is disabled before n0_2, built with the binding, is posted to the
                    // main looper 200 ms later. Taps in that window reach no listener, so they
                    // cannot show a second dialog.
                    binding.partnerButton.setEnabled(false);
                    new Handler(Looper.getMainLooper()).postDelayed(new n0_2(binding), 200L);
                }
                return;
            }
            case 3: {
                UserProfileFieldsItem userProfileFieldsItem = (UserProfileFieldsItem) this.first;
                ProfileFieldsFragment fragment = (ProfileFieldsFragment) this.second;
                // A null item behaves like an empty value and leads to the invalid-URL message.
                String fieldValue = userProfileFieldsItem == null ? null : userProfileFieldsItem.getFieldValue();
                if (!(fieldValue == null || fieldValue.length() == 0)) {
                    // Shows the field's document through the Google Drive viewer.
                    String viewerUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + (userProfileFieldsItem == null ? null : userProfileFieldsItem.getFieldValue());
                    SnackbarHelper instance = SnackbarHelper.instance;
                    FragmentActivity activity = fragment.requireActivity();
                    instance.openInViewer(activity, viewerUrl);
                    return;
                }
                FragmentActivity activity = fragment.requireActivity();
                String message = fragment.getString(R.string.INVALID_WEBSITE_URL);
                // The toast appears only when the INVALID_WEBSITE_URL text is not empty. Duration
                // 0 is Toast.LENGTH_SHORT.
                if (message.length() > 0) {
                    Toast.makeText(activity, message, 0).show();
                    return;
                }
                return;
            }
            case 4: {
                PopupWindow popupWindow = (PopupWindow) this.first;
                TicketInvoicesFragment fragment = (TicketInvoicesFragment) this.second;
                // A tap while the popup is already hidden does nothing. Otherwise the popup is
                // closed before the request goes out.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    // Copies the loaded invoice into a new request body.
                    TicketInvoiceResponse ticketInvoiceResponse = new TicketInvoiceResponse(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
                    TicketInvoiceResponse current = fragment.invoiceResponse;
                    ticketInvoiceResponse.setDiscount(current == null ? null : current.getDiscount());
                    current = fragment.invoiceResponse;
                    ticketInvoiceResponse.setInvoiceDate(current == null ? null : current.getInvoiceDate());
                    current = fragment.invoiceResponse;
                    ticketInvoiceResponse.setInvoiceNo(current == null ? null : current.getInvoiceNo());
                    current = fragment.invoiceResponse;
                    ticketInvoiceResponse.setInvoiceTo(current == null ? null : current.getInvoiceTo());
                    current = fragment.invoiceResponse;
                    ticketInvoiceResponse.setProcessingFee(current == null ? null : current.getProcessingFee());
                    current = fragment.invoiceResponse;
                    ticketInvoiceResponse.setQuantity(current == null ? null : current.getQuantity());
                    current = fragment.invoiceResponse;
                    ticketInvoiceResponse.setSubtotal(current == null ? null : current.getSubtotal());
                    current = fragment.invoiceResponse;
                    ticketInvoiceResponse.setTickets(current == null ? null : current.getTickets());
                    // Event logo and name come from the fragment's sortValue and filterValue
                    // fields, not from the loaded invoice.
                    ticketInvoiceResponse.setEventLogo(fragment.sortValue);
                    ticketInvoiceResponse.setEventName(fragment.filterValue);
                    // The currency symbol is read only when both the invoice and its currency
                    // exist; otherwise sign stays null.
                    String sign = null;
                    current = fragment.invoiceResponse;
                    if (current != null) {
                        Currency currency = current.getCurrency();
                        if (currency != null) {
                            sign = currency.getSymbol();
                        }
                    }
                    ticketInvoiceResponse.setSign(sign);
                    ProfileSectionsViewModel profileViewModel = fragment.getProfileViewModel();
                    // The rebuilt invoice is wrapped in a Payload inside a Request, which is the
                    // argument requestTicketInvoice receives.
                    Request request = new Request<>(new Payload(ticketInvoiceResponse));
                    ProfileSectionsUseCase profileSectionsUseCase = profileViewModel.getProfileSectionsUseCase();
                    // The API call is turned into an Observable so it can be mapped and given a
                    // leading Loading state.
                    Observable source = profileSectionsUseCase.getApiService().requestTicketInvoice(request).toObservable();
                    Observable mapped = source.map(InvoiceResponseMapper.instance);
                    // onErrorReturn uses MeetingRequestMapper.instance to turn an error into a
                    // value, so the consumer gets it as an item instead of an onError. startWith
                    // emits Loading first, the call runs on the io scheduler, and
                    // ViewModelConsumer with code 2 receives the items on the main thread. The
                    // subscription is added to the view model's disposables, which owns disposing
                    // it.
                    DisposableKt.addTo(mapped.onErrorReturn(MeetingRequestMapper.instance)
                            .startWith(UserRepository.State.Loading.INSTANCE)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ViewModelConsumer(profileViewModel, 2)), profileViewModel.getDisposables());
                    return;
                }
                return;
            }
            default: {
                // Reached for kind 5 and, as the default case, for any other kind outside 0 to 4.
                Context context = (Context) this.first;
                ExhibitorCategoryFragment fragment = (ExhibitorCategoryFragment) this.second;
                Intent intent = new Intent(context, SearchActivity.class);
                // camefrom carries this fragment's simple class name as the origin marker, and the
                // category travels under EXHIBITOR CATEGORY.
                intent.putExtra("camefrom", ExhibitorCategoryFragment.class.getSimpleName());
                intent.putExtra("EXHIBITOR CATEGORY", fragment.exhibitorCategory);
                // The activity is started through the fragment, not the context, so the launch
                // goes through the fragment's host.
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
