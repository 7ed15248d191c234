/*
 * Holds the event list's refresh layout, shimmer list and no-data text. The two-argument inflate
 * routes through DataBindingUtil, and the one-argument form is that call with no parent; bind
 * builds the binding directly with the default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.widget.ShimmerRecyclerView;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_event_list: the event list as a fragment.
 */
public class FragmentEventListBinding extends LayoutBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ShimmerRecyclerView eventRecyclerView;
    public final TextView tvNoData;

    public FragmentEventListBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The layout's root view must itself be a SwipeRefreshLayout; any other root makes this
        // cast throw ClassCastException while the binding is built.
        swipeRefreshLayout = (SwipeRefreshLayout) root;
        eventRecyclerView = root.findViewById(R.id.eventRecyclerView);
        tvNoData = root.findViewById(R.id.tvNoData);
    }

    public static FragmentEventListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEventListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_event_list, parent, attachToParent);
    }

    /**
     * Wraps an already inflated view, using DataBindingUtil's default component rather than null.
     */
    public static FragmentEventListBinding bind(View view) {
        return new FragmentEventListBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
