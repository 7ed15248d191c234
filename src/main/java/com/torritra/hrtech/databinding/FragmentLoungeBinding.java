/*
 * Collects the lounge screen's views: two loading indicators, a filter label, a scrolling content
 * area that holds the lounge tables list, and an empty state reached through a nested layout
 * binding. inflate delegates to bind, which can also wrap a view that was inflated elsewhere.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import app.widget.ShimmerRecyclerView;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_lounge.
 */
public class FragmentLoungeBinding extends LayoutBinding {
    public final ProgressBar progressView;
    public final android.widget.TextView txtFilter;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout contentContainer;
    public final LinearLayout loungeTablesLayout;
    public final ShimmerRecyclerView loungeRecyclerView;
    /**
     * A separate view from progressView, found under its own id, so showing or hiding one leaves
     * the other as it is.
     */
    public final ProgressBar progressBar;
    public final LinearLayout emptyContainer;
    public final LayoutScheduleEmptyBinding emptyStateLayout;

    public FragmentLoungeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        progressView = root.findViewById(R.id.progressView);
        txtFilter = root.findViewById(R.id.txtFilter);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        contentContainer = root.findViewById(R.id.contentContainer);
        loungeTablesLayout = root.findViewById(R.id.loungeTablesLayout);
        loungeRecyclerView = root.findViewById(R.id.loungeRecyclerView);
        progressBar = root.findViewById(R.id.progressBar);
        emptyContainer = root.findViewById(R.id.emptyContainer);
        // The empty state's views are reached through this nested binding, which bind creates from
        // the included layout's root.
        emptyStateLayout = LayoutScheduleEmptyBinding.bind(root.findViewById(R.id.emptyStateLayout));
    }

    /**
     * When attachToParent is true, the inflater returns parent, so bind then searches parent's
     * tree.
     */
    public static FragmentLoungeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_lounge, parent, attachToParent));
    }

    public static FragmentLoungeBinding bind(View view) {
        return new FragmentLoungeBinding(null, view);
    }
}
