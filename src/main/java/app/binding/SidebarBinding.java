/*
 * Holds the views of the results page, each found once by id under the given root. The speakers
 * list is exposed under two names that point at one view, and the empty state is wrapped as its
 * own included binding. The pull-to-refresh is looked up like any other view. inflate inflates the
 * layout and passes the result to bind, which builds the binding with no data-binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.widget.ShimmerRecyclerView;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;
import com.torritra.hrtech.databinding.LayoutEmptyScreenBinding;

/**
 * Binding of layout/fragment_results, the speakers page of the people pager
 * (app.event.ResultsFragment): the scrolling page, its category strip and filter strip, the
 * speaker count, the list (a shimmer list; callers name it rvSpeakers or recyclerView), the empty state and the
 * load-more progress below the list.
 */
public class SidebarBinding extends LayoutBinding {
    public final NestedScrollView nestedScrollView;
    public final HorizontalScrollView categoryScrollView;
    public final LinearLayout filterLayout;
    public final HorizontalScrollView filterScroll;
    public final TextView tvSpeakerCount;
    public final ShimmerRecyclerView rvSpeakers;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final LayoutEmptyScreenBinding emptyScreen;
    public final RelativeLayout progressLayout;
    /** The pull-to-refresh around the page, which SurveyRefreshListener (kind 3) stops; null where the layout has none. */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public SidebarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById gives null for an id that is not under root, which leaves that field null.
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        categoryScrollView = root.findViewById(R.id.categoryScrollView);
        filterLayout = root.findViewById(R.id.filterLayout);
        filterScroll = root.findViewById(R.id.filterScroll);
        tvSpeakerCount = root.findViewById(R.id.tvSpeakerCount);
        rvSpeakers = root.findViewById(R.id.rvSpeakers);
        // recyclerView is the same object as rvSpeakers, not a second lookup, so code that uses
        // either name acts on the one shimmer list.
        recyclerView = rvSpeakers;
        emptyLayout = root.findViewById(R.id.emptyLayout);
        // The emptyScreen view is passed to the included layout's own binding, which then gives
        // access to the views inside it.
        emptyScreen = LayoutEmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
        progressLayout = root.findViewById(R.id.progressLayout);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
    }

    public static SidebarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_results, parent, attachToParent));
    }

    public static SidebarBinding bind(View view) {
        return new SidebarBinding(null, view);
    }
}
