/*
 * Gives typed access to a refreshable list screen whose root view is itself the
 * SwipeRefreshLayout. The constructor casts that root and finds the list, its scroll container and
 * the progress bar by id.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_refresh_list: a list that pull to refresh reloads, in a scroll view
 * with a progress bar below it for the next page.
 */
public class FragmentRefreshListBinding extends LayoutBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final NestedScrollView nestedScrollView;
    public final ProgressBar loadMoreProgress;

    public FragmentRefreshListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The cast requires the bound view to be a SwipeRefreshLayout; any other root type makes
        // construction throw ClassCastException.
        swipeRefreshLayout = (SwipeRefreshLayout) root;
        recyclerView = root.findViewById(R.id.recyclerView);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        loadMoreProgress = root.findViewById(R.id.loadMoreProgress);
    }

    public static FragmentRefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view bound is whatever LayoutInflater returns. That is the new layout root when
        // attachToParent is false, but the parent itself when it is true and parent is non-null,
        // and the cast then applies to that parent.
        return new FragmentRefreshListBinding(null, inflater.inflate(R.layout.fragment_refresh_list, parent, attachToParent));
    }
}
