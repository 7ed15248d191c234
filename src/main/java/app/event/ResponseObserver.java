/*
 * Handles LiveData results for a FragmentInjectable screen, with the constructor's kind choosing
 * one of five handlers. Kind 0 fills the fragment's agendaItems list from a session response and
 * installs an AgendaAdapter, and kind 2 shows speakers through a SpeakersAdapter. The default kind
 * builds a banner carousel in a ViewPager2 and starts a Timer that runs a BannerTimerTask every
 * five seconds. Kinds 1 and 3 receive error objects and pass any non-null one to
 * SnackbarHelper.showError. Handlers reach views through the fragment's nullable binding, so most
 * view updates are skipped rather than failing when the binding is null.
 */
package app.event;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torritra.hrtech.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.eventbanner.EventBannerItem;
import com.torritra.models.eventbanner.EventBannerResponse;
import com.torritra.models.eventbanner.EventDetails;
import com.torritra.models.session.AgendaItemItem;
import com.torritra.models.session.SessionResponse;
import com.torritra.models.speakers.SpeakerResponse;
import com.torritra.models.speakers.SpeakersItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.binding.FragmentBinding;
import adapters.AgendaAdapter;
import app.timezone.EventBannerAdapter;
import app.timezone.SpeakersAdapter;
import app.util.SnackbarHelper;
import app.widget.CarouselPageTransformer;

public final class ResponseObserver implements Observer {
    /**
     * Handler selector for onChanged: 0 is the agenda, 1 and 3 are error display, 2 is speakers,
     * and any other value runs the banner handler.
     */
    public final int kind;
    /**
     * Screen whose binding, agenda list, timer fields and activity the handlers read and write; it
     * must be attached when a value arrives, since the handlers call requireActivity and
     * requireContext.
     */
    public final FragmentInjectable fragment;

    public ResponseObserver(FragmentInjectable fragmentInjectable, int kind) {
        this.kind = kind;
        this.fragment = fragmentInjectable;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                FragmentInjectable fragment = this.fragment;
                CommonResponse commonResponse = (CommonResponse) obj;
                int id0 = FragmentInjectable.ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null error means success; the payload is then cast to SessionResponse and must
                // be non-null, or checkNotNull throws.
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    SessionResponse sessionResponse = success == null ? null : (SessionResponse) success.getData();
                    Intrinsics.checkNotNull(sessionResponse);
                    // Cleared before refilling so that each emission replaces the list; e.g. a
                    // second response with 3 items leaves exactly 3, not 3 plus the earlier ones.
                    fragment.agendaItems.clear();
                    // A null or empty agenda hides the section (8 is View.GONE) but still falls
                    // through to set a new adapter over the now-empty list.
                    if (sessionResponse.getAgenda() == null || sessionResponse.getAgenda().isEmpty()) {
                        FragmentBinding fragmentBinding = fragment.binding;
                        LinearLayout linearLayout2 = fragmentBinding == null ? null : fragmentBinding.agendaLayout;
                        if (linearLayout2 != null) {
                            linearLayout2.setVisibility(8);
                        }
                    } else {
                        FragmentBinding fragmentBinding2 = fragment.binding;
                        LinearLayout linearLayout3 = fragmentBinding2 == null ? null : fragmentBinding2.agendaLayout;
                        if (linearLayout3 != null) {
                            linearLayout3.setVisibility(0);
                        }
                        ArrayList<AgendaItemItem> arrayList = fragment.agendaItems;
                        List<AgendaItemItem> agenda = sessionResponse.getAgenda();
                        Intrinsics.checkNotNull(agenda);
                        arrayList.addAll(agenda);
                    }
                    // The full device screen width in pixels, taken from system resources rather
                    // than from the window, is handed to the adapter.
                    int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                    FragmentBinding fragmentBinding3 = fragment.binding;
                    RecyclerView recyclerView = fragmentBinding3 == null ? null : fragmentBinding3.agendaRecyclerView;
                    if (recyclerView != null) {
                        FragmentActivity requireActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // A new AgendaAdapter is built on every emission over the fragment's
                        // shared agendaItems list, with false as its third argument and the simple
                        // class name "FragmentInjectable" as its last.
                        ArrayList<AgendaItemItem> arrayList2 = fragment.agendaItems;
                        String simpleName = FragmentInjectable.class.getSimpleName();
                        recyclerView.setAdapter(new AgendaAdapter(requireActivity, requireContext, false, screenWidth, arrayList2, simpleName));
                    }
                } else {
                    // On the error path the message must be non-null, otherwise checkNotNull
                    // throws before any snackbar is shown.
                    String message = commonResponse.getError().getMessage();
                    Intrinsics.checkNotNull(message);
                    SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                    FragmentActivity requireActivity2 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    SnackbarHelper.show(requireActivity2, message, (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
                }
                return;
            case 1:
                Fragment fragment2 = this.fragment;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                int id1 = FragmentInjectable.ID;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // A null value shows nothing; a non-null error goes to showError together with an
                // empty string and false.
                if (error != null) {
                    SnackbarHelper snackbarHelper2 = SnackbarHelper.INSTANCE;
                    FragmentActivity requireActivity3 = fragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                    snackbarHelper2.showError(requireActivity3, error, "", false);
                }
                return;
            case 2:
                FragmentInjectable fragment3 = this.fragment;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                int id2 = FragmentInjectable.ID;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // The progress bar is hidden before the response is examined, so it disappears on
                // success and on error alike.
                FragmentBinding fragmentBinding4 = fragment3.binding;
                ProgressBar progressBar = fragmentBinding4 == null ? null : fragmentBinding4.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                }
                if (commonResponse2.getError() == null) {
                    Success success2 = commonResponse2.getSuccess();
                    SpeakerResponse speakerResponse = success2 == null ? null : (SpeakerResponse) success2.getData();
                    // Both the SpeakerResponse and its speakers list must be non-null, or
                    // checkNotNull throws.
                    Intrinsics.checkNotNull(speakerResponse);
                    List<SpeakersItem> speakers = speakerResponse.getSpeakers();
                    Intrinsics.checkNotNull(speakers);
                    // true ^ isEmpty() is the same as !isEmpty(): the section is shown and filled
                    // only when there is at least one speaker, and an empty list leaves its
                    // visibility unchanged.
                    if (true ^ speakers.isEmpty()) {
                        FragmentBinding fragmentBinding5 = fragment3.binding;
                        LinearLayout linearLayout4 = fragmentBinding5 == null ? null : fragmentBinding5.speakersLayout;
                        if (linearLayout4 != null) {
                            linearLayout4.setVisibility(0);
                        }
                        FragmentBinding fragmentBinding6 = fragment3.binding;
                        RecyclerView recyclerView2 = fragmentBinding6 == null ? null : fragmentBinding6.speakersRecyclerView;
                        if (recyclerView2 != null) {
                            FragmentActivity requireActivity4 = fragment3.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                            Context requireContext2 = fragment3.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                            List<SpeakersItem> speakers2 = speakerResponse.getSpeakers();
                            // The same immutable empty list fills two argument positions, and a
                            // new SpeakerClickListener is bound to the fragment.
                            List emptyList = java.util.Collections.emptyList();
                            String simpleName2 = FragmentInjectable.class.getSimpleName();
                            recyclerView2.setAdapter(new SpeakersAdapter(requireActivity4, requireContext2, speakers2, emptyList, simpleName2, emptyList, new SpeakerClickListener(fragment3), null, 128));
                        }
                    }
                } else {
                    String message2 = commonResponse2.getError().getMessage();
                    Intrinsics.checkNotNull(message2);
                }
                return;
            case 3:
                Fragment fragment4 = this.fragment;
                com.torritra.models.error.Error error2 = (com.torritra.models.error.Error) obj;
                int id3 = FragmentInjectable.ID;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                // Same handling as kind 1: only non-null errors reach showError.
                if (error2 != null) {
                    SnackbarHelper snackbarHelper3 = SnackbarHelper.INSTANCE;
                    FragmentActivity requireActivity5 = fragment4.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity()");
                    snackbarHelper3.showError(requireActivity5, error2, "", false);
                }
                return;
            default:
                FragmentInjectable fragment5 = this.fragment;
                CommonResponse commonResponse3 = (CommonResponse) obj;
                int id4 = FragmentInjectable.ID;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                // As in the speakers handler, the progress bar is hidden before the response is
                // checked.
                FragmentBinding fragmentBinding7 = fragment5.binding;
                ProgressBar progressBar2 = fragmentBinding7 == null ? null : fragmentBinding7.progressBar;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(8);
                }
                if (commonResponse3.getError() == null) {
                    Success success3 = commonResponse3.getSuccess();
                    EventBannerResponse eventBannerResponse = success3 == null ? null : (EventBannerResponse) success3.getData();
                    Intrinsics.checkNotNull(eventBannerResponse);
                    // With no banners the pager is hidden and no timer is started.
                    if (eventBannerResponse.getEventBanner() == null || eventBannerResponse.getEventBanner().isEmpty()) {
                        FragmentBinding fragmentBinding8 = fragment5.binding;
                        ViewPager2 viewPager2 = fragmentBinding8 == null ? null : fragmentBinding8.bannerViewPager;
                        if (viewPager2 != null) {
                            viewPager2.setVisibility(8);
                        }
                    } else {
                        List<EventBannerItem> eventBanner = eventBannerResponse.getEventBanner();
                        EventDetails eventDetails = eventBannerResponse.getEventDetails();
                        // The event id is passed only when event details exist; otherwise the
                        // adapter receives null.
                        EventBannerAdapter eventBannerAdapter = new EventBannerAdapter(fragment5.requireActivity(), fragment5.requireContext(), eventBanner, eventDetails == null ? null : eventDetails.getId());
                        FragmentBinding fragmentBinding9 = fragment5.binding;
                        ViewPager2 viewPager22 = fragmentBinding9 == null ? null : fragmentBinding9.bannerViewPager;
                        if (viewPager22 != null) {
                            viewPager22.setAdapter(eventBannerAdapter);
                        }
                        FragmentBinding fragmentBinding10 = fragment5.binding;
                        ViewPager2 viewPager23 = fragmentBinding10 == null ? null : fragmentBinding10.bannerViewPager;
                        if (viewPager23 != null) {
                            // 0 is ViewPager2.ORIENTATION_HORIZONTAL, so the banners page
                            // sideways.
                            viewPager23.setOrientation(0);
                        }
                        FragmentBinding fragmentBinding11 = fragment5.binding;
                        ViewPager2 viewPager24 = fragmentBinding11 == null ? null : fragmentBinding11.bannerViewPager;
                        if (viewPager24 != null) {
                            // Keeps three pages on each side of the current one alive in the
                            // pager.
                            viewPager24.setOffscreenPageLimit(3);
                        }
                        // Both resources are read as whole-pixel offsets with any fraction
                        // truncated, then widened to float; CarouselPageTransformer receives the
                        // offset first and the page margin second.
                        float dimension = fragment5.getResources().getDimensionPixelOffset(R.dimen.pageMargin);
                        float dimension2 = fragment5.getResources().getDimensionPixelOffset(R.dimen.offset);
                        FragmentBinding fragmentBinding12 = fragment5.binding;
                        ViewPager2 viewPager25 = fragmentBinding12 == null ? null : fragmentBinding12.bannerViewPager;
                        if (viewPager25 != null) {
                            viewPager25.setPageTransformer(new CarouselPageTransformer(dimension2, dimension, fragment5));
                        }
                        List<EventBannerItem> eventBanner2 = eventBannerResponse.getEventBanner();
                        // A fresh Timer replaces whatever the field held; the task is scheduled
                        // with no delay and then every 5000 ms, so its first run happens
                        // immediately.
                        fragment5.timer = new Timer();
                        FragmentActivity requireActivity6 = fragment5.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity()");
                        FragmentBinding fragmentBinding13 = fragment5.binding;
                        ViewPager2 viewPager26 = fragmentBinding13 == null ? null : fragmentBinding13.bannerViewPager;
                        // Unlike the other pager accesses, this one throws if the binding or pager
                        // is null, because the task is built around a real pager.
                        Intrinsics.checkNotNull(viewPager26);
                        // A new task is created each time because a TimerTask can be scheduled
                        // only once; passing an already scheduled task to scheduleAtFixedRate
                        // would throw IllegalStateException.
                        fragment5.bannerTask = new FragmentInjectable.BannerTimerTask(requireActivity6, 0, eventBanner2, viewPager26);
                        Timer timer = fragment5.timer;
                        Intrinsics.checkNotNull(timer);
                        timer.scheduleAtFixedRate(fragment5.bannerTask, 0L, 5000L);
                        FragmentBinding fragmentBinding14 = fragment5.binding;
                        ViewPager2 viewPager27 = fragmentBinding14 == null ? null : fragmentBinding14.bannerViewPager;
                        if (viewPager27 != null) {
                            // The pager is made visible only after its adapter, transformer and
                            // timer are in place.
                            viewPager27.setVisibility(0);
                        }
                    }
                } else {
                    String message3 = commonResponse3.getError().getMessage();
                    Intrinsics.checkNotNull(message3);
                    SnackbarHelper snackbarHelper4 = SnackbarHelper.INSTANCE;
                    FragmentActivity requireActivity7 = fragment5.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity7, "requireActivity()");
                    // Unlike kinds 1 and 3, this call passes a null error object, the message text
                    // and true.
                    snackbarHelper4.showError(requireActivity7, null, message3, true);
                }
                return;
        }
    }
}
