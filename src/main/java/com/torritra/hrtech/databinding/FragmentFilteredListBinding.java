/*
 * Holds a list and the switch that filters it, found by id under the root. inflate inflates
 * detached, adds the view to parent when asked, and wraps it through bind with no
 * DataBindingComponent.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_filtered_list.
 */
public class FragmentFilteredListBinding extends LayoutBinding {
    public final SwitchCompat filterSwitch;
    public final RecyclerView recyclerView;

    public FragmentFilteredListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        filterSwitch = root.findViewById(R.id.filterSwitch);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentFilteredListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.fragment_filtered_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere.
     */
    public static FragmentFilteredListBinding bind(View root) {
        return new FragmentFilteredListBinding(null, root);
    }
}
