/*
 * Exposes the event list screen's views: a swipe-to-refresh root around a scroll view, an
 * ongoing-events list with its tag, a chip group of four filters (all, upcoming, ongoing, past), a
 * list of all events and an empty-state text. The constructor looks each view up once by id.
 * inflate delegates to DataBindingUtil, and bind wraps an existing view with the default binding
 * component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.widget.ShimmerRecyclerView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torritra.hrtech.R;

/**
 * Binding of layout/activity_event_list: the event list of a platform that serves several events.
 */
public class ActivityEventListBinding extends LayoutBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NestedScrollView nestedScrollView;
    public final TextView tvOngoingTag;
    public final ShimmerRecyclerView ongoingEventRecyclerView;
    /**
     * The four chips are looked up on their own, apart from their group, so code can read or set
     * each chip directly without walking the group's children.
     */
    public final ChipGroup chipGroup;
    public final Chip chipAll;
    public final Chip chipUpcoming;
    public final Chip chipOngoing;
    public final Chip chipPast;
    public final ShimmerRecyclerView allEventRecyclerView;
    public final TextView tvNoData;

    public ActivityEventListBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root view is itself the refresh layout, so root must be a SwipeRefreshLayout or this
        // cast throws ClassCastException.
        swipeRefreshLayout = (SwipeRefreshLayout) root;
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        tvOngoingTag = root.findViewById(R.id.tvOngoingTag);
        ongoingEventRecyclerView = root.findViewById(R.id.ongoingEventRecyclerView);
        chipGroup = root.findViewById(R.id.chipGroup);
        chipAll = root.findViewById(R.id.chipAll);
        chipUpcoming = root.findViewById(R.id.chipUpcoming);
        chipOngoing = root.findViewById(R.id.chipOngoing);
        chipPast = root.findViewById(R.id.chipPast);
        allEventRecyclerView = root.findViewById(R.id.allEventRecyclerView);
        tvNoData = root.findViewById(R.id.tvNoData);
    }

    /**
     * With no parent, the root is inflated without layout params from a container and is left
     * unattached.
     */
    public static ActivityEventListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEventListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_event_list, parent, attachToParent);
    }

    public static ActivityEventListBinding bind(View view) {
        return new ActivityEventListBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
