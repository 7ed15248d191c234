/*
 * Wraps a selectable entry made of one check box found once by id. inflate inflates it detached,
 * attaches it only when a parent is given and attachment is asked for, and binds it with the
 * default component.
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
 * Binding of layout/item_selectable: an entry to select.
 */
public class ItemSelectableBinding extends LayoutBinding {
    /**
     * Both the label and the checked state live in this one check box; callers read isChecked from
     * it.
     */
    public final android.widget.CheckBox chkItem;

    public ItemSelectableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        chkItem = root.findViewById(R.id.chkItem);
    }

    public static ItemSelectableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelectableBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view returned here is always the entry itself, because the inflate call never
        // attaches it.
        View view = inflater.inflate(R.layout.item_selectable, parent, false);
        // A true flag with no parent leaves the entry unattached rather than failing.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemSelectableBinding bind(View view) {
        // Takes the app-wide default component, which is null if none was set.
        return new ItemSelectableBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
