/*
 * Inflates or wraps the exhibitor filter sheet and combines a nested header binding with a
 * TabLayout and a ViewPager. The constructor builds the header's binding from the included header
 * view, so the header's views are reached through header rather than looked up again. The inflate
 * overloads lead to bind, which passes the library's default component.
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
 * Binding of layout/sheet_exhibitor_filter: the booths' filter sheet.
 */
public class SheetExhibitorFilterBinding extends LayoutBinding {
    public final com.torritra.hrtech.databinding.LayoutFilterHeaderBinding header;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    public SheetExhibitorFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The nested binding wraps the view with id header; if that view is missing, bind receives
        // null and passes it on as is.
        header = com.torritra.hrtech.databinding.LayoutFilterHeaderBinding.bind(root.findViewById(R.id.header));
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public static SheetExhibitorFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetExhibitorFilterBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sheet_exhibitor_filter, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SheetExhibitorFilterBinding bind(View view) {
        return new SheetExhibitorFilterBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
