/*
 * Holds the views of the bookmarked-booths tab, looked up by id in the root passed to the
 * constructor. bind builds one over an existing view with the default binding component, while
 * inflate goes through DataBindingUtil for fragment_bookmarks_booth_tab. The empty screen gets its
 * own nested binding over its include.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.databinding.LayoutEmptyStateBinding;
import app.widget.ShimmerRecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_bookmarks_booth_tab: bookmarked booths.
 */
public class BookmarksBoothTabBinding extends LayoutBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final ShimmerRecyclerView bookmarksList;
    /** The same list under the name the response observer uses. */
    public final ShimmerRecyclerView bookmarkList;
    public final LinearLayout emptyState;
    public final LayoutEmptyStateBinding emptyScreen;

    public BookmarksBoothTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        bookmarksList = root.findViewById(R.id.bookmarksList);
        // Aliases the same view object instead of looking it up again, so anything set through
        // bookmarkList shows in bookmarksList and the other way round.
        bookmarkList = bookmarksList;
        emptyState = root.findViewById(R.id.emptyState);
        // The nested binding looks up its ids inside the emptyScreen include's root.
        emptyScreen = LayoutEmptyStateBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    public static BookmarksBoothTabBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handed on to DataBindingUtil, which adds the root to parent when it is
        // true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bookmarks_booth_tab, parent, attachToParent);
    }

    public static BookmarksBoothTabBinding bind(View view) {
        return new BookmarksBoothTabBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
