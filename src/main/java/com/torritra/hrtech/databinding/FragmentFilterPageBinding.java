/*
 * Holds a filter page's single item list, found by id under the root. inflate always inflates
 * detached, attaches by hand, and ends in bind with DataBindingUtil's default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_filter_page: one page of a filter sheet.
 */
public class FragmentFilterPageBinding extends LayoutBinding {
    public final androidx.recyclerview.widget.RecyclerView rvFilterItems;

    /**
     * rvFilterItems is null if the id is missing under root.
     */
    public FragmentFilterPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rvFilterItems = root.findViewById(R.id.rvFilterItems);
    }

    /**
     * Passes no parent, so the root comes back detached for the caller to place.
     */
    public static FragmentFilterPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFilterPageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_filter_page, parent, false);
        // A true attachToParent with a null parent leaves the view detached rather than failing.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentFilterPageBinding bind(View view) {
        return new FragmentFilterPageBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
