/*
 * Holds one filter tab's list and its clear control, found by id under the root. Both inflate
 * overloads inflate detached and end in bind, which passes DataBindingUtil's default component to
 * the constructor.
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
 * Binding of layout/fragment_filter_list: one tab of the filter sheet.
 */
public class FragmentFilterListBinding extends LayoutBinding {
    public final androidx.recyclerview.widget.RecyclerView rvFilters;
    public final android.widget.TextView btnClearTab;

    public FragmentFilterListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rvFilters = root.findViewById(R.id.rvFilters);
        btnClearTab = root.findViewById(R.id.btnClearTab);
    }

    public static FragmentFilterListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFilterListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the inflater returns the layout root; the addView below attaches
        // it only if asked and parent is non-null.
        View view = inflater.inflate(R.layout.fragment_filter_list, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Also wraps a view inflated elsewhere; missing ids leave fields null.
     */
    public static FragmentFilterListBinding bind(View view) {
        return new FragmentFilterListBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
