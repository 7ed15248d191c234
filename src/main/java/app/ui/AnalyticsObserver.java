/*
 * Turns one LiveData value into updates on the analytics screen of a DeferredLayoutRunnable
 * fragment, with the branch chosen by the mode given at construction. Mode 0 treats the value as
 * an Error and shows it in a snackbar when it is non-null. Every other mode treats the value as a
 * CommonResponse carrying an ExhibitorAnalyticsResponse. On success it copies the counters into
 * the fragment and merges the page of analytics items into the fragment's list. It then builds or
 * refreshes the list adapter, rebuilds the summary list and clears hasMorePages on the last page.
 * The observer reads pageNumber and writes fragment fields directly, so pageNumber must already
 * hold the requested page when the value arrives.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.di.Store;
import com.torritra.hrtech.R;
import com.torritra.models.AnalyticsSummaryModel;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.weldetec.AnalyticsItem;
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.AnalyticsAdapter;
import app.adapter.AnalyticsSummaryAdapter;
import util.PreferenceStore;
import app.util.SnackbarHelper;

public final class AnalyticsObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 runs the Error path after the switch, and any other value
     * runs the analytics response path under default.
     */
    public final int mode;
    /**
     * Fragment whose fields hold the counters, the page state and the adapters; this observer
     * reads and writes them in place.
     */
    public final DeferredLayoutRunnable fragment;

    public AnalyticsObserver(DeferredLayoutRunnable deferredLayoutRunnable, int n) {
        this.mode = n;
        this.fragment = deferredLayoutRunnable;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            default: {
                DeferredLayoutRunnable deferredLayoutRunnable = this.fragment;
                CommonResponse response = (CommonResponse) object;
                int tag = DeferredLayoutRunnable.TAG;
                Intrinsics.checkNotNullParameter(deferredLayoutRunnable, "this$0");
                // Loading is cleared before the error check, so a response that reports an error
                // also ends the loading state.
                deferredLayoutRunnable.isLoading = false;
                if (response.getError() == null) {
                    Success success = response.getSuccess();
                    ExhibitorAnalyticsResponse analyticsResponse = success == null ? null : (ExhibitorAnalyticsResponse) success.getData();
                    // Throws NullPointerException when a response has no error but also no success
                    // or no data.
                    Intrinsics.checkNotNull(analyticsResponse);
                    // Each counter is overwritten only when the response carries it, so a field
                    // missing from this response keeps the value stored from an earlier one.
                    if (analyticsResponse.getProfileViewCount() != null) {
                        deferredLayoutRunnable.profileViewCount = analyticsResponse.getProfileViewCount();
                    }
                    if (analyticsResponse.getProfileDownloadCount() != null) {
                        deferredLayoutRunnable.profileDownloadCount = analyticsResponse.getProfileDownloadCount();
                    }
                    if (analyticsResponse.getChatCount() != null) {
                        deferredLayoutRunnable.chatCount = analyticsResponse.getChatCount();
                    }
                    if (analyticsResponse.getMeetingCount() != null) {
                        deferredLayoutRunnable.meetingCount = analyticsResponse.getMeetingCount();
                    }
                    if (analyticsResponse.getCtaCount() != null) {
                        deferredLayoutRunnable.ctaCount = analyticsResponse.getCtaCount();
                    }
                    if (analyticsResponse.getImageViewCount() != null) {
                        deferredLayoutRunnable.imageViewCount = analyticsResponse.getImageViewCount();
                    }
                    if (analyticsResponse.getVideoViewCount() != null) {
                        deferredLayoutRunnable.videoViewCount = analyticsResponse.getVideoViewCount();
                    }
                    if (analyticsResponse.getBusinessCount() != null) {
                        deferredLayoutRunnable.businessCount = analyticsResponse.getBusinessCount();
                    }
                    if (analyticsResponse.getLoungeMeetingCount() != null) {
                        deferredLayoutRunnable.loungeMeetingCount = analyticsResponse.getLoungeMeetingCount();
                    }
                    if (analyticsResponse.getLeadsScanned() != null) {
                        deferredLayoutRunnable.leadsScanned = analyticsResponse.getLeadsScanned();
                    }
                    // A null or empty analytics list leaves totalPages untouched, and on later
                    // pages also the items and the adapter. The summary is still rebuilt below.
                    if (analyticsResponse.getAnalytics() != null && !analyticsResponse.getAnalytics().isEmpty()) {
                        // The first page records totalPages and empties the old list, so a reload
                        // replaces items instead of appending to a stale list.
                        if (deferredLayoutRunnable.pageNumber == 0) {
                            Integer totalPages = analyticsResponse.getTotalPages();
                            // On page 0 a non-empty analytics list without totalPages throws here.
                            Intrinsics.checkNotNull(totalPages);
                            deferredLayoutRunnable.totalPages = totalPages;
                            deferredLayoutRunnable.analyticsItems.clear();
                        }
                        // The incoming page is sorted with the DeferredRunnable comparator before
                        // it is appended, so the reverse below acts only on this sorted page.
                        deferredLayoutRunnable.analyticsItems.addAll(kotlin.collections.CollectionsKt.sortedWith(analyticsResponse.getAnalytics(), new DeferredRunnable<>()));
                        ArrayList<AnalyticsItem> items = deferredLayoutRunnable.analyticsItems;
                        Intrinsics.checkNotNullParameter(items, "<this>");
                        // Only the page just appended is reversed, so earlier pages keep their
                        // order. Example: [b,a] plus [c,d] gives [b,a,c,d], which becomes
                        // [b,a,d,c].
                        Collections.reverse(items.subList(items.size() - analyticsResponse.getAnalytics().size(), items.size()));
                        // Page 0 builds a new AnalyticsAdapter over analyticsItems and attaches
                        // it. Later pages only call notifyDataSetChanged on the adapter built
                        // then, which was handed this same list.
                        if (deferredLayoutRunnable.pageNumber == 0) {
                            if (!deferredLayoutRunnable.analyticsItems.isEmpty()) {
                                deferredLayoutRunnable.getBinding().analyticsContainer.setVisibility(View.VISIBLE);
                                ArrayList<AnalyticsItem> list = deferredLayoutRunnable.analyticsItems;
                                Context context = deferredLayoutRunnable.getAppContext();
                                Activity activityToPass = deferredLayoutRunnable.activityToPass;
                                if (activityToPass != null) {
                                    deferredLayoutRunnable.analyticsAdapter = new AnalyticsAdapter(list, context, activityToPass);
                                    deferredLayoutRunnable.getBinding().analyticsRecyclerView.setAdapter(deferredLayoutRunnable.analyticsAdapter);
                                } else {
                                    // Throws UninitializedPropertyAccessException when
                                    // activityToPass was never set, so the adapter is never built
                                    // without an activity.
                                    Intrinsics.throwUninitializedPropertyAccessException("activityToPass");
                                    throw null;
                                }
                            } else {
                                deferredLayoutRunnable.getBinding().analyticsContainer.setVisibility(View.GONE);
                            }
                        } else if (!deferredLayoutRunnable.analyticsItems.isEmpty()) {
                            RecyclerView.Adapter adapter = deferredLayoutRunnable.analyticsAdapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else if (deferredLayoutRunnable.pageNumber == 0) {
                        // A fresh load with no items drops the old ones and hides the container.
                        deferredLayoutRunnable.analyticsItems.clear();
                        if (deferredLayoutRunnable.analyticsAdapter != null) {
                            deferredLayoutRunnable.analyticsAdapter.notifyDataSetChanged();
                        }
                        deferredLayoutRunnable.getBinding().analyticsContainer.setVisibility(View.GONE);
                    }
                    // The summary is rebuilt on every successful response, whatever the page, from
                    // the counters now stored on the fragment.
                    FragmentActivity fragmentActivity = deferredLayoutRunnable.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    deferredLayoutRunnable.getBinding().summaryContainer.setVisibility(View.VISIBLE);
                    // Nine entries are always added, in this fixed order, each with a label, an
                    // icon and one stored counter. A tenth entry is added below only for hybrid
                    // events.
                    ArrayList<AnalyticsSummaryModel> summaries = new ArrayList<>();
                    AnalyticsSummaryModel model = new AnalyticsSummaryModel();
                    model.setSummaryCategory(deferredLayoutRunnable.getAppContext().getResources().getString(R.string.PRODUCT_VIEWS_UPPERCASE));
                    model.setImageId(R.drawable.ic_ec_product_view);
                    model.setSummaryCount(deferredLayoutRunnable.imageViewCount);
                    summaries.add(model);
                    model = new AnalyticsSummaryModel();
                    model.setSummaryCategory(deferredLayoutRunnable.getAppContext().getResources().getString(R.string.VIDEO_VIEWS_UPPERCASE));
                    model.setImageId(R.drawable.ic_ec_video);
                    model.setSummaryCount(deferredLayoutRunnable.videoViewCount);
                    summaries.add(model);
                    model = new AnalyticsSummaryModel();
                    model.setSummaryCategory(deferredLayoutRunnable.getAppContext().getResources().getString(R.string.BUSINESS_CARDS_UPPERCASE));
                    model.setImageId(R.drawable.ic_ec_business_card);
                    model.setSummaryCount(deferredLayoutRunnable.businessCount);
                    summaries.add(model);
                    model = new AnalyticsSummaryModel();
                    model.setSummaryCategory(deferredLayoutRunnable.getAppContext().getResources().getString(R.string.PROFILE_VIEWS));
                    model.setImageId(R.drawable.ic_ec_profile_view);
                    model.setSummaryCount(deferredLayoutRunnable.profileViewCount);
                    summaries.add(model);
                    model = new AnalyticsSummaryModel();
                    model.setSummaryCategory(deferredLayoutRunnable.getAppContext().getResources().getString(R.string.DOWNLOADS_UPPERCASE));
                    model.setImageId(R.drawable.ic_ec_download);
                    model.setSummaryCount(deferredLayoutRunnable.profileDownloadCount);
                    summaries.add(model);
                    model = new AnalyticsSummaryModel();
                    model.setSummaryCategory(deferredLayoutRunnable.getAppContext().getResources().getString(R.string.CHATS_UPPERCASE));
                    model.setImageId(R.drawable.ic_ec_chat);
                    model.setSummaryCount(deferredLayoutRunnable.chatCount);
                    summaries.add(model);
                    model = new AnalyticsSummaryModel();
                    model.setSummaryCategory(deferredLayoutRunnable.getAppContext().getResources().getString(R.string.SCHEDULE_MEETINGS_UPPERCASE));
                    model.setImageId(R.drawable.ic_ec_schedule_meeting);
                    model.setSummaryCount(deferredLayoutRunnable.meetingCount);
                    summaries.add(model);
                    model = new AnalyticsSummaryModel();
                    model.setSummaryCategory(deferredLayoutRunnable.getAppContext().getResources().getString(R.string.LOUNGE_MEETINGS_UPPERCASE));
                    model.setImageId(R.drawable.ic_ec_lounge_meeting);
                    model.setSummaryCount(deferredLayoutRunnable.loungeMeetingCount);
                    summaries.add(model);
                    model = new AnalyticsSummaryModel();
                    model.setSummaryCategory(deferredLayoutRunnable.getAppContext().getResources().getString(R.string.CTA_CLICK));
                    model.setImageId(R.drawable.ic_ec_cta_click);
                    model.setSummaryCount(deferredLayoutRunnable.ctaCount);
                    summaries.add(model);
                    // The context is taken here so the shared preference store can be created
                    // before it is read, if no earlier caller has done so.
                    Context context = deferredLayoutRunnable.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // Create the shared preference store on first use
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = new PreferenceStore();
                        PreferenceStore created = PreferenceStore.instance;
                        if (created != null) {
                            String appName = context.getString(io.agora.rtc.R.string.app_name);
                            // The preferences file name joins the app name and
                            // Store.preferenceSuffix. Mode 0 is Context.MODE_PRIVATE.
                            created.preferences = context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.preferenceSuffix, 0);
                        }
                    }
                    PreferenceStore preferenceStore = PreferenceStore.instance;
                    // The leads-scanned entry is appended only when IS_HYBRID is true. A missing
                    // store or a missing key counts as false. It reuses the product-view icon.
                    if (preferenceStore == null ? false : preferenceStore.getBoolean("IS_HYBRID", false)) {
                        model = new AnalyticsSummaryModel();
                        model.setSummaryCategory(deferredLayoutRunnable.getAppContext().getResources().getString(R.string.LEADS_SCANNED));
                        model.setImageId(R.drawable.ic_ec_product_view);
                        model.setSummaryCount(deferredLayoutRunnable.leadsScanned);
                        summaries.add(model);
                    }
                    // A new summary adapter replaces the previous one each time, so no stale
                    // summary entries remain.
                    deferredLayoutRunnable.summaryAdapter = new AnalyticsSummaryAdapter(summaries, fragmentActivity);
                    deferredLayoutRunnable.getBinding().summaryRecyclerView.setAdapter(deferredLayoutRunnable.summaryAdapter);
                    // Only this branch clears hasMorePages, and nothing here sets it back to true.
                    // Example: with totalPages 3, pageNumber 3 stops paging, while pageNumber 2
                    // leaves hasMorePages unchanged.
                    if (deferredLayoutRunnable.pageNumber >= deferredLayoutRunnable.totalPages) {
                        deferredLayoutRunnable.hasMorePages = false;
                    }
                } else {
                    SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                    // An error carried inside the response is shown with its message, and the
                    // stored counters and lists stay as they were.
                    FragmentActivity fragmentActivity = deferredLayoutRunnable.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    snackbarHelper.showError(fragmentActivity, response.getError(), String.valueOf(response.getError().getMessage()));
                }
                return;
            }
            case 0: 
        }
        // Mode 0 path: the value is an Error from a separate stream. A null value is ignored, and
        // a non-null one is shown with an empty fallback text.
        DeferredLayoutRunnable deferredLayoutRunnable = this.fragment;
        com.torritra.models.error.Error error = (com.torritra.models.error.Error) object;
        int tag = DeferredLayoutRunnable.TAG;
        Intrinsics.checkNotNullParameter(deferredLayoutRunnable, "this$0");
        if (error != null) {
            SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
            FragmentActivity fragmentActivity = deferredLayoutRunnable.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            snackbarHelper.showError(fragmentActivity, error, "");
        }
    }
}
