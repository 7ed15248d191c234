/*
 * Keeps the checkbox of one interest item, cbInterest, found by id in the constructor. inflate
 * creates the view and may attach it; bind uses the default component.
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
 * Binding of layout/item_interest.
 */
public class ItemInterestBinding extends LayoutBinding {
    public final CheckBox cbInterest;

    public ItemInterestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        cbInterest = root.findViewById(R.id.cbInterest);
    }

    public static ItemInterestBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the returned view is the item, not parent; attaching happens below
        // only when both the flag and parent are set.
        View view = inflater.inflate(R.layout.item_interest, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemInterestBinding bind(View view) {
        return new ItemInterestBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
