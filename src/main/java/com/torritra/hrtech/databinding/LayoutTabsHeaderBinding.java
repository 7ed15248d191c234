package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_tabs_header.
 */
public class LayoutTabsHeaderBinding extends LayoutBinding {
    public final LinearLayout headerView;

    public LayoutTabsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerView = root.findViewById(R.id.headerView);
    }

    public static LayoutTabsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.layout_tabs_header, parent, attachToParent));
    }

    public static LayoutTabsHeaderBinding bind(View view) {
        return new LayoutTabsHeaderBinding(null, view);
    }
}
