/*
 * Inflates or wraps the brochure row layout and keeps its name text view as a field. Both inflate
 * overloads end in bind, which calls the constructor, and the lookup by id happens once there.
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
 * Binding of layout/item_brochure: a brochure of a booth.
 */
public class ItemBrochureBinding extends LayoutBinding {
    public final android.widget.TextView tvBrochureName;

    public ItemBrochureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvBrochureName = root.findViewById(R.id.tvBrochureName);
    }

    public static ItemBrochureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBrochureBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets parent supply layout params from the row's
        // layout_ attributes. It also keeps the inflated row, rather than parent, as the view
        // handed to bind. Attaching is done by hand below and is skipped when parent is null.
        View view = inflater.inflate(R.layout.item_brochure, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemBrochureBinding bind(View view) {
        return new ItemBrochureBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
