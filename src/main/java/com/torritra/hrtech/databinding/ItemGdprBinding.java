/*
 * Binds one consent item whose root view is itself the checkbox. The three-argument inflate goes
 * through DataBindingUtil, while bind calls the constructor with the default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_gdpr: one consent item of the log-in and sign-up screens.
 */
public class ItemGdprBinding extends LayoutBinding {
    public final CheckBox checkBox;

    public ItemGdprBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root is cast, not searched by id, so the layout's root must be a CheckBox or
        // construction throws a ClassCastException.
        checkBox = (CheckBox) root;
    }

    public static ItemGdprBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGdprBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to DataBindingUtil.inflate, which does the attaching itself when
        // attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_gdpr, parent, attachToParent);
    }

    public static ItemGdprBinding bind(View view) {
        return new ItemGdprBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
