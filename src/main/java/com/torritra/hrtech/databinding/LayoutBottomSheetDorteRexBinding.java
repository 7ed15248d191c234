/*
 * Gathers the views of the filter sheet: the applied count, the filter tabs, the pager of filter
 * pages, and the clear and apply buttons, each found once by id. inflate inflates
 * layout_bottom_sheet_filter and passes it to bind. The pager is held under two field names that
 * point to one object, so code that uses either name drives the same pager and the same adapter.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_bottom_sheet_filter, the filter sheet (app.schedule.FilterBottomSheet):
 * the applied count, the tabs and pages of the filters, and the clear and apply buttons. The pages'
 * pager is one view, which callers name filterViewPager or viewPager.
 */
public class LayoutBottomSheetDorteRexBinding extends LayoutBinding {
    /**
     * Callers update this text whenever the number of applied filters changes.
     */
    public final TextView appliedCountText;
    /**
     * Callers can link these tabs to filterViewPager so that each tab selects a filter page.
     */
    public final TabLayout tabLayoutFilter;
    public final ViewPager filterViewPager;
    public final ViewPager viewPager;
    public final Button btnClear;
    public final Button btnApply;

    public LayoutBottomSheetDorteRexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        appliedCountText = root.findViewById(R.id.appliedCountText);
        tabLayoutFilter = root.findViewById(R.id.tabLayoutFilter);
        filterViewPager = root.findViewById(R.id.filterViewPager);
        // Copies the reference rather than looking the view up again, so both fields are the same
        // ViewPager and are both null if the layout lacks filterViewPager.
        viewPager = filterViewPager;
        btnClear = root.findViewById(R.id.btnClear);
        // Apply and clear are separate buttons; callers decide what each one does to the
        // selections.
        btnApply = root.findViewById(R.id.btnApply);
    }

    public static LayoutBottomSheetDorteRexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates layout_bottom_sheet_filter, whose name differs from this class's name, and
        // passes the attach flag to LayoutInflater unchanged.
        return bind(inflater.inflate(R.layout.layout_bottom_sheet_filter, parent, attachToParent));
    }

    public static LayoutBottomSheetDorteRexBinding bind(View view) {
        // No binding component is passed, because the base class binds no variables.
        return new LayoutBottomSheetDorteRexBinding(null, view);
    }
}
