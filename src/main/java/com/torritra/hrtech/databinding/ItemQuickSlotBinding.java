/*
 * Wraps one quick meeting slot, a single text view found once by id. There is no bind method:
 * inflate runs the constructor on the freshly inflated view itself.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_quick_slot: one offered meeting time.
 */
public class ItemQuickSlotBinding extends LayoutBinding {
    public final TextView tvSlot;

    public ItemQuickSlotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvSlot = root.findViewById(R.id.tvSlot);
    }

    public static ItemQuickSlotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Whatever LayoutInflater returns for the given attach flag is the root searched for
        // tvSlot.
        return new ItemQuickSlotBinding(null, inflater.inflate(R.layout.item_quick_slot, parent, attachToParent));
    }
}
