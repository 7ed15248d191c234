/*
 * Binds the bookmarks screen's refresh layout, list, empty states and button, and exposes two of
 * the views under a second field name as well.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.widget.ShimmerRecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;
import databinding.LayoutEmptyScreenBinding;

/**
 * Binding of layout/fragment_bookmarks_speaker_delegate: bookmarked attendees or speakers.
 */
public class FragmentBookmarksSpeakerDelegateBinding extends LayoutBinding {
    public final SwipeRefreshLayout refreshLayout;
    /** The same refresh layout under the name the response observer uses. */
    public final SwipeRefreshLayout swipeRefresh;
    public final ShimmerRecyclerView shimmerBookmarks;
    /** The same list under the name the response observer uses. */
    public final ShimmerRecyclerView bookmarkList;
    public final LinearLayout emptyItemView;
    public final LayoutEmptyScreenBinding emptyScreen;
    public final Button roundedButton;

    public FragmentBookmarksSpeakerDelegateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        swipeRefresh = refreshLayout;
        // swipeRefresh is the very same object as refreshLayout, not a second lookup, so setting
        // refreshing on either shows on the one view.
        shimmerBookmarks = root.findViewById(R.id.shimmerBookmarks);
        // bookmarkList aliases shimmerBookmarks the same way: both names point at one
        // ShimmerRecyclerView.
        bookmarkList = shimmerBookmarks;
        emptyItemView = root.findViewById(R.id.emptyItemView);
        // The layout needs a view with id emptyScreen, since that view is handed to
        // LayoutEmptyScreenBinding.bind to bind the nested icon and texts.
        emptyScreen = LayoutEmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
        roundedButton = root.findViewById(R.id.roundedButton);
    }

    public static FragmentBookmarksSpeakerDelegateBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation goes through DataBindingUtil, so the binding returned is the one registered
        // for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bookmarks_speaker_delegate, parent, attachToParent);
    }

    public static FragmentBookmarksSpeakerDelegateBinding bind(View view) {
        return new FragmentBookmarksSpeakerDelegateBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
