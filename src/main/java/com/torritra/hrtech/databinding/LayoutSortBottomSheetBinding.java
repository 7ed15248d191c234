/*
 * Inflates or wraps the sort sheet's view tree and looks up its title, radio group and four sort
 * options once, so callers read them as fields instead of calling findViewById. Both inflate
 * overloads end in bind, which passes a null binding component to the base constructor.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_sort_bottom_sheet.
 */
public class LayoutSortBottomSheetBinding extends LayoutBinding {
    public final android.widget.TextView tvSortTitle;
    public final android.widget.RadioGroup rgSort;
    public final android.widget.RadioButton rbDefault;
    public final android.widget.RadioButton rbName;
    public final android.widget.RadioButton rbDate;
    public final android.widget.RadioButton rbCategory;

    /**
     * Each lookup returns null when the root has no view with that id, so a field can be null even
     * though it is final.
     */
    public LayoutSortBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvSortTitle = root.findViewById(R.id.tvSortTitle);
        rgSort = root.findViewById(R.id.rgSort);
        rbDefault = root.findViewById(R.id.rbDefault);
        rbName = root.findViewById(R.id.rbName);
        rbDate = root.findViewById(R.id.rbDate);
        rbCategory = root.findViewById(R.id.rbCategory);
    }

    public static LayoutSortBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the check below, so
        // the view is added at most once.
        View root = inflater.inflate(R.layout.layout_sort_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSortBottomSheetBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static LayoutSortBottomSheetBinding bind(View root) {
        return new LayoutSortBottomSheetBinding(null, root);
    }
}
