/*
 * Wraps an interested person row and keeps its name text view. inflate builds the row and may
 * attach it, then bind constructs the binding with the default data binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_interested_person.
 */
public class ItemInterestedPersonBinding extends LayoutBinding {
    public final TextView tvPersonName;

    public ItemInterestedPersonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Searched within the given root only, so a row view must be passed, not the list holding
        // it.
        tvPersonName = root.findViewById(R.id.tvPersonName);
    }

    public static ItemInterestedPersonBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_interested_person, parent, false);
        // The null check lets callers pass attachToParent true with no parent; the row then comes
        // back unattached.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemInterestedPersonBinding bind(View view) {
        return new ItemInterestedPersonBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
