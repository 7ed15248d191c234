/*
 * Observes the response to an action on one list item and, on success, rebinds only that item in
 * the results fragment's RecyclerView. The position is fixed at construction, so it must still
 * point at the same item when the response arrives. If items were inserted or removed in the
 * meantime, a different row gets refreshed. Both modes run the same steps.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.models.common.CommonResponse;

import app.binding.SidebarBinding;

public final class RefreshItemObserver implements Observer {
    public final int mode;
    public final ResultsFragment fragment;
    public final int position;

    public RefreshItemObserver(ResultsFragment resultsFragment, int position, int mode) {
        this.mode = mode;
        this.fragment = resultsFragment;
        this.position = position;
    }

    @Override
    public final void onChanged(Object obj) {
        // Mode 0 and every other mode value behave identically.
        switch (this.mode) {
            case 0:
                {
                    ResultsFragment resultsFragment = this.fragment;
                    int itemPosition = this.position;
                    CommonResponse commonResponse = (CommonResponse) obj;
                    int requestId = ResultsFragment.REQUEST_ID;
                    Intrinsics.checkNotNullParameter(resultsFragment, "this$0");
                    // A null response throws here, because getError is called on it directly.
                    if (commonResponse.getError() == null) {
                        SidebarBinding sidebarBinding = resultsFragment.binding;
                        // A missing binding, RecyclerView or adapter skips the refresh silently
                        // instead of failing. For example, with position 4 only row 4 is rebound.
                        // The null payload asks for a full rebind of that row, not a partial one.
                        if (sidebarBinding != null) {
                            RecyclerView recyclerView = sidebarBinding.recyclerView;
                            if (recyclerView != null) {
                                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                                if (adapter != null) {
                                    // Refreshes the single item at this position
                                    adapter.notifyItemRangeChanged(itemPosition, 1, null);
                                }
                            }
                        }
                    } else {
                        // On error nothing is shown. The only effect is that an error with a null
                        // message throws at this check.
                        Intrinsics.checkNotNull(commonResponse.getError().getMessage());
                    }
                    return;
                }
            default:
                {
                    ResultsFragment resultsFragment = this.fragment;
                    int itemPosition = this.position;
                    CommonResponse commonResponse = (CommonResponse) obj;
                    int requestId = ResultsFragment.REQUEST_ID;
                    Intrinsics.checkNotNullParameter(resultsFragment, "this$0");
                    // Same success and error handling as mode 0, step for step.
                    if (commonResponse.getError() == null) {
                        SidebarBinding sidebarBinding = resultsFragment.binding;
                        if (sidebarBinding != null) {
                            RecyclerView recyclerView = sidebarBinding.recyclerView;
                            if (recyclerView != null) {
                                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                                if (adapter != null) {
                                    // Refreshes the single item at this position
                                    adapter.notifyItemRangeChanged(itemPosition, 1, null);
                                }
                            }
                        }
                    } else {
                        Intrinsics.checkNotNull(commonResponse.getError().getMessage());
                    }
                    return;
                }
        }
    }
}
