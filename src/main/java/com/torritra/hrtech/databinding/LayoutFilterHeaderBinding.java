/*
 * Exposes the title and filter button text views of a filter header, with inflate overloads that
 * both end in bind. Unlike bindings that pass null, bind here hands the base class the default
 * DataBindingComponent.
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
 * Binding of layout/layout_filter_header: a filter sheet's header.
 */
public class LayoutFilterHeaderBinding extends LayoutBinding {
    public final android.widget.TextView tvFilterTitle;
    public final android.widget.TextView filterButton;

    public LayoutFilterHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvFilterTitle = root.findViewById(R.id.tvFilterTitle);
        filterButton = root.findViewById(R.id.filterButton);
    }

    public static LayoutFilterHeaderBinding inflate(LayoutInflater inflater) {
        // Passing a null parent skips the attach branch below.
        return inflate(inflater, null, false);
    }

    public static LayoutFilterHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_filter_header, parent, false);
        // The null check lets attachToParent be true with no parent; the view is then returned
        // detached instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutFilterHeaderBinding bind(View view) {
        // getDefaultComponent returns the component last set through
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return new LayoutFilterHeaderBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
