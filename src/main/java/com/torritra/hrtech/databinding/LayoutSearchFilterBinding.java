/*
 * Holds the search field, the sort and filter icons, and a filter count container with its text of
 * a search and filter bar. Both inflate overloads and bind end in the constructor, which resolves
 * the five views by id once.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_search_filter.
 */
public class LayoutSearchFilterBinding extends LayoutBinding {
    public final android.widget.EditText edtTxtSearch;
    public final android.widget.ImageView imgSort;
    public final android.widget.ImageView imgFilter;
    /**
     * The container and txtFilterCount are separate fields, so the container's visibility and the
     * count text can be set on their own.
     */
    public final android.widget.LinearLayout filterCountLayout;
    public final android.widget.TextView txtFilterCount;

    public LayoutSearchFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        edtTxtSearch = root.findViewById(R.id.edtTxtSearch);
        imgSort = root.findViewById(R.id.imgSort);
        imgFilter = root.findViewById(R.id.imgFilter);
        filterCountLayout = root.findViewById(R.id.filterCountLayout);
        txtFilterCount = root.findViewById(R.id.txtFilterCount);
    }

    public static LayoutSearchFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, then calling addView, keeps the returned root as the bar
        // itself; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_search_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSearchFilterBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the bar detached, with its root layout attributes unapplied.
        return inflate(inflater, null, false);
    }

    public static LayoutSearchFilterBinding bind(View root) {
        return new LayoutSearchFilterBinding(null, root);
    }
}
