/*
 * Holds the live room's scroll container, the spectators switch, a more-actions text, two shimmer
 * lists and a no-users layout, all found by id under the root. Inflation always happens detached
 * and ends in bind, which builds the binding with no DataBindingComponent.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_exhibitor_live. The Exhibitors tab with its live room (app.event.ExhibitorFragment): the people live in the room, the spectators switch, and the booths.
 */
public class FragmentExhibitorLiveBinding extends LayoutBinding {
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final androidx.appcompat.widget.SwitchCompat switchSpectators;
    public final android.widget.TextView txtMoreActions;
    public final app.widget.ShimmerRecyclerView rvLiveUsers;
    public final android.widget.LinearLayout layoutNoUsers;
    public final app.widget.ShimmerRecyclerView recyclerView;

    public FragmentExhibitorLiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        switchSpectators = root.findViewById(R.id.switchSpectators);
        txtMoreActions = root.findViewById(R.id.txtMoreActions);
        rvLiveUsers = root.findViewById(R.id.rvLiveUsers);
        layoutNoUsers = root.findViewById(R.id.layoutNoUsers);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentExhibitorLiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater hands back the layout's own root, which is what bind
        // needs; the addView below attaches it when asked.
        View root = inflater.inflate(R.layout.fragment_exhibitor_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No parent, so the root comes back detached.
     */
    public static FragmentExhibitorLiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Also wraps a view inflated elsewhere; ids missing under root leave their fields null.
     */
    public static FragmentExhibitorLiveBinding bind(View root) {
        return new FragmentExhibitorLiveBinding(null, root);
    }
}
