/*
 * Drives paging for a results list inside a NestedScrollView. When the user scrolls down to the
 * bottom, it marks the fragment as loading and shows the progress layout. Then, 500 ms later on
 * the main thread, it moves to the next page and fetches it. The fragment's loadingMore and
 * endReached flags stop repeat triggers, and this class sets loadingMore but never clears it.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.binding.SidebarBinding;
import app.callbacks.ScrollHelper;
import network.NetworkUtils;
import io.reactivex.functions.Consumer;

public final class LoadMoreScrollListener implements NestedScrollView.OnScrollChangeListener, Consumer {
    public final ResultsFragment owner;

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ResultsFragment resultsFragment = this.owner;
        int requestId = ResultsFragment.REQUEST_ID;
        Intrinsics.checkNotNullParameter(resultsFragment, "this$0");
        // Starts loading more once the bottom is reached while scrolling down
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null
                && scrollY >= ScrollHelper.getScrollRange(nestedScrollView, 1) - nestedScrollView.getMeasuredHeight()
                && scrollY > oldScrollY && !resultsFragment.getEndReached()
                && NetworkUtils.isNetworkAvailable(resultsFragment.getContext()) && !resultsFragment.getLoadingMore()) {
            // The flag is set before the delayed post, so scroll events during the 500 ms wait
            // fail the check above and one bottom hit yields one page request. For example, if
            // getScrollRange returns 2000 and the measured height is 800, a downward scroll that
            // reaches scrollY 1200 triggers it.
            resultsFragment.setLoadingMore(true);
            SidebarBinding sidebarBinding = resultsFragment.binding;
            RelativeLayout relativeLayout;
            if (sidebarBinding == null) {
                relativeLayout = null;
            } else {
                relativeLayout = sidebarBinding.progressLayout;
            }
            if (relativeLayout != null) {
                // 0 is View.VISIBLE. A null binding just skips showing the progress layout, and
                // the page fetch is still posted.
                relativeLayout.setVisibility(0);
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> { resultsFragment.setPage(resultsFragment.getPage() + 1); resultsFragment.fetchResults(); }, 500L);
        }
    }

    @Override
    public void accept(Object obj) {
        Fragment fragment = this.owner;
        Boolean bool = (Boolean) obj;
        int requestId = ResultsFragment.REQUEST_ID;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The Boolean is ignored. The only effect is that requireActivity throws
        // IllegalStateException when the fragment is detached.
        fragment.requireActivity();
    }

    public LoadMoreScrollListener(ResultsFragment resultsFragment, int mode) {
        this.owner = resultsFragment;
    }
}
