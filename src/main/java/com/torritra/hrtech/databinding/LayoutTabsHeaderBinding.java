/*
 * Inflates or wraps the tabs header layout and holds its LinearLayout as headerView, so callers
 * can add or change header children without a lookup. The inflate overloads end in bind, which
 * builds the binding with a null component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_tabs_header.
 */
public class LayoutTabsHeaderBinding extends LayoutBinding {
    public final android.widget.LinearLayout headerView;

    public LayoutTabsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerView = root.findViewById(R.id.headerView);
    }

    /**
     * Pass attachToParent true only with a non-null parent, since the root is added to it
     * directly.
     */
    public static LayoutTabsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tabs_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTabsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTabsHeaderBinding bind(View root) {
        return new LayoutTabsHeaderBinding(null, root);
    }
}
