/*
 * Wraps an inflated contest list row and keeps its name and type text views. Both inflate
 * overloads reach bind, which constructs the binding with a null data binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_contest_list. A contest in the contest list: its name and type.
 */
public class ItemContestListBinding extends LayoutBinding {
    public final android.widget.TextView tvContestName;
    public final android.widget.TextView tvContestType;

    public ItemContestListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvContestName = root.findViewById(R.id.tvContestName);
        tvContestType = root.findViewById(R.id.tvContestType);
    }

    public static ItemContestListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contest_list, parent, false);
        // parent must be non-null when attachToParent is true. With false, a null parent is
        // allowed and the row is returned detached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemContestListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Any view already inflated from this layout can be wrapped here, for example a reused row;
     * the fields are resolved against that view.
     */
    public static ItemContestListBinding bind(View root) {
        return new ItemContestListBinding(null, root);
    }
}
