/*
 * Observes CommonResponse values and updates a fragment host in one of two ways, chosen by the
 * kind given at construction. Kind 0 merges a page of lounge tables into the host's list, then
 * creates or refreshes the list adapter and moves the host's paging counters on. It ends by
 * setting up the empty-state texts and showing either the list or the empty container. Any other
 * kind rebuilds the host's organisations and filter tags from the response and opens a filter
 * bottom sheet, or shows the error as a snackbar. Both ways first clear pending subscriptions on
 * the matching view model, and they cast the host's activity to MainActivity to hide its loader.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.schedule.FilterBottomSheet;
import app.timezone.LoungeTablesAdapter;
import app.util.SnackbarHelper;

import com.torritra.hrtech.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.feeds.Tags;
import com.torritra.models.lounge.LoungeResponse;
import com.torritra.models.lounge.LoungeTablesItem;
import com.torritra.models.userinteraction.OrganisationListItem;
import com.torritra.models.userinteraction.UserInteractionResponse;
import com.torritra.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own beyond the host and kind, so each change reads and writes only fields
 * of the host fragment.
 */
public final class ResponseObserver2 implements Observer {
    // 0 handles the lounge tables response, any other value the organisation filter response
    public final int kind;
    public final CallbackTargetOne host;

    /**
     * Kind is fixed for the observer's life, so one instance always handles the same kind of
     * response.
     */
    public ResponseObserver2(CallbackTargetOne host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * The value is cast to CommonResponse without a check, so anything else emitted to this
     * observer throws ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            default:
                CallbackTargetOne fragment = this.host;
                CommonResponse response = (CommonResponse) value;
                String tag = CallbackTargetOne.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Clears the interaction view model's pending subscriptions before the response is
                // handled, as the lounge case does for its own view model.
                fragment.getInteractionViewModel().disposables.clear();
                fragment.showFilter = true;
                // The data path needs a success with data: a null success leaves
                // interactionResponse null, and the check below then throws NullPointerException.
                if (response.getError() == null) {
                    ArrayList selectedIds;
                    boolean selected;
                    UserInteractionResponse interactionResponse;
                    Success success = response.getSuccess();
                    if (success != null) {
                        interactionResponse = (UserInteractionResponse) success.getData();
                    } else {
                        interactionResponse = null;
                    }

                    Intrinsics.checkNotNull(interactionResponse);
                    Bundle arguments = new Bundle();
                    // Clearing first makes the host's organisation list hold only this response's
                    // items, not those from an earlier one.
                    fragment.organisations.clear();
                    ArrayList organisations = fragment.organisations;
                    List<OrganisationListItem> organisationList = interactionResponse.getOrganisationList();
                    Intrinsics.checkNotNull(organisationList);
                    organisations.addAll(organisationList);
                    // An empty list gives lastIndex -1, so the loop is skipped and the sheet still
                    // opens with whatever tags the host already holds.
                    int lastIndex = interactionResponse.getOrganisationList().size() - 1;
                    if (lastIndex >= 0) {
                        int index = 0;

                        // Runs once per index from 0 to lastIndex. With three organisations,
                        // lastIndex is 2, the body runs for indices 0, 1 and 2, and it stops when
                        // nextIndex reaches 3.
                        while (true) {
                            int nextIndex = index + 1;
                            selectedIds = fragment.selectedOrganisationIds;
                            Object item = interactionResponse.getOrganisationList().get(index);
                            Intrinsics.checkNotNull(item);
                            String itemId = ((OrganisationListItem) item).getId();
                            Intrinsics.checkNotNull(itemId);
                            // An organisation is marked selected when its id is already in the
                            // host's selected ids, so earlier choices survive a reload of the
                            // list.
                            selected = selectedIds.contains(itemId);
                            ArrayList tags = fragment.organisationTags;
                            Object current = interactionResponse.getOrganisationList().get(index);
                            Intrinsics.checkNotNull(current);
                            String name = ((OrganisationListItem) current).getName();
                            Intrinsics.checkNotNull(name);
                            current = interactionResponse.getOrganisationList().get(index);
                            Intrinsics.checkNotNull(current);
                            String id = ((OrganisationListItem) current).getId();
                            Intrinsics.checkNotNull(id);
                            current = interactionResponse.getOrganisationList().get(index);
                            Intrinsics.checkNotNull(current);
                            String type = ((OrganisationListItem) current).getType();
                            Intrinsics.checkNotNull(type);
                            // Each organisation becomes a Tags holding its name, its selected
                            // flag, its id and its type. Any null item, name, id or type throws
                            // before anything is added for that index.
                            tags.add(new Tags(name, selected, id, "", "", type, false, false, 192, null));
                            if (nextIndex > lastIndex) {
                                break;
                            }

                            index = nextIndex;
                        }
                    }

                    // Passes the tags, the date filters and the applied-filter count to the sheet.
                    // The count is the number of selected organisation ids, so two selected ids
                    // give 2.
                    arguments.putSerializable("ROOM_ORGANISATION_SERIALIZABLE", fragment.organisationTags);
                    arguments.putSerializable("ROOM_DATE_SERIALIZABLE", fragment.dateFilters);
                    arguments.putInt("APPLIED_FILTER_COUNT", fragment.selectedOrganisationIds.size());
                    if (fragment.showFilter) {
                        ((MainActivity) fragment.requireActivity()).hideLoader();
                        // Every listener except the no-op one receives the host, so applying,
                        // clearing or dismissing the filter acts on the same fragment state this
                        // method fills.
                        FilterBottomSheet filterSheet = new FilterBottomSheet(CallbackTargetOne.class.getSimpleName(), new FilterApplyListener(fragment), new FilterNoOpListener(), new FilterClearListener(fragment), new FilterDismissListener(fragment), "ROOM_ORGANISATION_SERIALIZABLE", null, null, 192);
                        filterSheet.setArguments(arguments);
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        FilterBottomSheet sheetInstance = FilterBottomSheet.INSTANCE;
                        sheetInstance = FilterBottomSheet.INSTANCE;
                        // Uses the child fragment manager, which ties the sheet to the host
                        // fragment rather than to the activity.
                        filterSheet.show(childFragmentManager, FilterBottomSheet.TAG);
                    }
                } else {
                    // On the error path the message must be non-null. It is shown as a snackbar
                    // over the activity's decor view before the loader is hidden.
                    String errorText = response.getError().getMessage();
                    Intrinsics.checkNotNull(errorText);
                    SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                    FragmentActivity hostActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
                    SnackbarHelper.showSnackbar(hostActivity, errorText, (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
                    ((MainActivity) fragment.requireActivity()).hideLoader();
                }
                break;

            // Lounge tables path, where data arrives one page at a time and currentPage tells the
            // first page apart from later ones.
            case 0:
                CallbackTargetOne loungeFragment = this.host;
                CommonResponse commonResponse = (CommonResponse) value;
                String text = CallbackTargetOne.TAG;
                Intrinsics.checkNotNullParameter(loungeFragment, "this$0");
                // Pending subscriptions are cleared and the progress view is hidden before the
                // response is looked at, so both the data path and the error path start
                // from the same state.
                loungeFragment.getLoungeViewModel().disposables.clear();
                loungeFragment.getBinding().progressView.setVisibility(View.GONE);
                // Hides the list's shimmer placeholder here as well, so a failed load does not
                // leave it running.
                loungeFragment.getBinding().loungeRecyclerView.hideShimmerAdapter();
                boolean handled = false;
                com.torritra.models.error.Error responseError = commonResponse.getError();
                // The response counts as handled only with no error, a non-null success and
                // non-null data. Every other case falls to the error block below.
                if (responseError == null && commonResponse.getSuccess() != null) {
                    Success loungeSuccess = commonResponse.getSuccess();
                    Intrinsics.checkNotNull(loungeSuccess);

                    if (loungeSuccess.getData() != null) {
                        handled = true;
                        LoungeResponse loungeResponse = null;
                        loungeSuccess = commonResponse.getSuccess();
                        if (loungeSuccess != null) {
                            loungeResponse = (LoungeResponse) loungeSuccess.getData();
                        }

                        Intrinsics.checkNotNull(loungeResponse);
                        // A null or empty table list adds nothing and builds no adapter. On page 1
                        // the previous tables then stay in place.
                        if (loungeResponse.getLoungeTables() != null && !loungeResponse.getLoungeTables().isEmpty()) {
                            // Page 1 replaces the stored tables and makes the tables layout
                            // visible. Later pages append to them.
                            if (loungeFragment.currentPage == 1) {
                                loungeFragment.loungeTables.clear();
                                loungeFragment.getBinding().loungeTablesLayout.setVisibility(View.VISIBLE);
                            }

                            loungeFragment.loungeTables.addAll(loungeResponse.getLoungeTables());
                            RecyclerView.Adapter adapterToRefresh;
                            // Page 1 builds a new adapter over the shared list. Later pages only
                            // notify the existing adapter, which therefore must have been built by
                            // an earlier page 1.
                            if (loungeFragment.currentPage == 1) {
                                ArrayList<LoungeTablesItem> tables = loungeFragment.loungeTables;
                                Context adapterContext = loungeFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(adapterContext, "requireContext()");
                                Activity activity = loungeFragment.getHostActivity();
                                String adapterTag = CallbackTargetOne.TAG;
                                loungeFragment.loungeTablesAdapter = new LoungeTablesAdapter(tables, adapterContext, activity, adapterTag);
                                loungeFragment.getBinding().loungeRecyclerView.setAdapter(loungeFragment.loungeTablesAdapter);
                            } else {
                                adapterToRefresh = loungeFragment.loungeTablesAdapter;
                                Intrinsics.checkNotNull(adapterToRefresh);
                                adapterToRefresh.notifyDataSetChanged();
                            }
                        }

                        // The page total is read only from the first page. It is reset to 0 first,
                        // so a null total, or an exception while reading it, leaves 0, which
                        // counts as a single page.
                        if (loungeFragment.currentPage == 1) {
                            loungeFragment.totalPages = 0;
                            try {
                                if (loungeResponse.getTotalPages() != null) {
                                    loungeFragment.totalPages = loungeResponse.getTotalPages();
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        // Advance to the next page unless the current one is the last
                        boolean lastPage = true;
                        // With totalPages 3 and currentPage 1, currentPage becomes 2 and
                        // isLastPage false. With currentPage 3 it stays at 3 and isLastPage is
                        // true. A total of 0 or 1 always marks the last page.
                        if (loungeFragment.totalPages != 0 && loungeFragment.totalPages != 1) {
                            if (loungeFragment.totalPages != loungeFragment.currentPage) {
                                ++loungeFragment.currentPage;
                                lastPage = false;
                            }
                        }

                        loungeFragment.isLastPage = lastPage;
                        ((MainActivity) loungeFragment.requireActivity()).hideLoader();
                    }
                }

                // The loading flag is reset on failure. A message is shown only when the response
                // has an error with a message, so a success without data stays silent.
                if (!handled) {
                    System.out.println("Error room1");
                    loungeFragment.isLoading = false;
                    com.torritra.models.error.Error error = commonResponse.getError();
                    String errorMessage = null;
                    if (error == null) {
                        text = null;
                    } else {
                        text = error.getMessage();
                    }

                    errorMessage = text;
                    SnackbarHelper messageHelper = SnackbarHelper.INSTANCE;
                    FragmentActivity errorActivity = loungeFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(errorActivity, "requireActivity()");
                    if (errorMessage != null) {
                        messageHelper.showErrorMessage(errorActivity, null, errorMessage, true);
                    }
                }

                // Reset on every outcome, so a new page request can start after any response.
                loungeFragment.isLoading = false;
                // The empty-state image and texts are set on every response. Whether they are seen
                // depends on the visibility check below.
                ImageView emptyImage = loungeFragment.getBinding().emptyStateLayout.emptyImage;
                Context drawableContext = loungeFragment.requireContext();
                emptyImage.setImageDrawable(ContextCompat.getDrawable(drawableContext, R.drawable.ic_empty_lounge));
                loungeFragment.getBinding().emptyStateLayout.emptyTitle
                        .setText(loungeFragment.getResources().getString(R.string.NO_LOUNGE_AVAILABLE, loungeFragment.getResources().getString(R.string.LOUNGE)));
                loungeFragment.getBinding().emptyStateLayout.emptyDescription.setText("");
                // Visibility depends on the adapter currently attached to the list. With no
                // adapter attached, the empty container is shown.
                boolean hasItems = false;
                // Decides by the adapter's item count, not by this response. An attached adapter
                // from an earlier page keeps the content visible even when this response failed.
                if (loungeFragment.getBinding().loungeRecyclerView.getAdapter() != null) {
                    RecyclerView.Adapter currentAdapter = loungeFragment.getBinding().loungeRecyclerView.getAdapter();
                    Intrinsics.checkNotNull(currentAdapter);
                    hasItems = currentAdapter.getItemCount() > 0;
                }
                if (hasItems) {
                    loungeFragment.getBinding().emptyContainer.setVisibility(View.GONE);
                    loungeFragment.getBinding().contentContainer.setVisibility(View.VISIBLE);
                } else {
                    loungeFragment.getBinding().contentContainer.setVisibility(View.GONE);
                    loungeFragment.getBinding().emptyContainer.setVisibility(View.VISIBLE);
                }
        }
    }
}
