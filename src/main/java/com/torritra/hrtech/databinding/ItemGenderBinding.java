/*
 * Wraps a single-choice item and keeps its radio button, rbGender. inflate creates the view and
 * may attach it, and bind constructs the binding with the default data binding component.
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
 * Binding of layout/item_gender: a choice of a single-choice list.
 */
public class ItemGenderBinding extends LayoutBinding {
    public final android.widget.RadioButton rbGender;

    public ItemGenderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each row gets its own radio button, and nothing in this binding groups them, so any
        // single-choice rule between rows must be kept by whoever uses these bindings.
        rbGender = root.findViewById(R.id.rbGender);
    }

    public static ItemGenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGenderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned root as the item; a null parent means the item
        // is returned unattached.
        View view = inflater.inflate(R.layout.item_gender, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemGenderBinding bind(View view) {
        return new ItemGenderBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
