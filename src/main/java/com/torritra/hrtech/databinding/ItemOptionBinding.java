/*
 * Wraps a single option entry whose one text view is found once by id. Rows come from inflate,
 * which inflates detached and attaches only when a parent exists and is asked for, or from bind on
 * an existing view.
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
 * Binding of layout/item_option: an option to pick.
 */
public class ItemOptionBinding extends LayoutBinding {
    /**
     * Shows the option's text; it is the only view this binding keeps.
     */
    public final android.widget.TextView tvOption;

    public ItemOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvOption = root.findViewById(R.id.tvOption);
    }

    public static ItemOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOptionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes the returned view the option row itself, so bind searches its
        // ids within this row.
        View view = inflater.inflate(R.layout.item_option, parent, false);
        // With attachToParent true and a null parent, nothing is added and the row is still
        // returned.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemOptionBinding bind(View view) {
        // Uses the app-wide default component, which may be null; no variables are bound here, so
        // either value works.
        return new ItemOptionBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
