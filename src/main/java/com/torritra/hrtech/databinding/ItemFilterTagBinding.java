/*
 * Binds the filter tag layout to its checkbox, chkFilter. Both inflate overloads end in bind,
 * which builds the binding with the default data binding component.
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
 * Binding of layout/item_filter_tag: a filter value to tick.
 */
public class ItemFilterTagBinding extends LayoutBinding {
    public final android.widget.CheckBox chkFilter;

    public ItemFilterTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // chkFilter is typed as CheckBox, so the view with this id must be a CheckBox; its checked
        // state stays in the view, not in this binding.
        chkFilter = root.findViewById(R.id.chkFilter);
    }

    public static ItemFilterTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFilterTagBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the filter row as the returned root, and attaching is skipped
        // when parent is null.
        View view = inflater.inflate(R.layout.item_filter_tag, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemFilterTagBinding bind(View view) {
        return new ItemFilterTagBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
