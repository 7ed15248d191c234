/*
 * Wraps one meeting slot entry, keeping its single text view, which the constructor finds once by
 * id. inflate creates the view from item_meeting_slot and passes it to bind.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_meeting_slot.
 */
public class ItemMeetingSlotBinding extends LayoutBinding {
    public final TextView txtSlot;

    public ItemMeetingSlotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        txtSlot = root.findViewById(R.id.txtSlot);
    }

    public static ItemMeetingSlotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Both parent and the attach flag go to LayoutInflater unchanged, and bind then wraps the
        // returned view.
        return bind(inflater.inflate(R.layout.item_meeting_slot, parent, attachToParent));
    }

    public static ItemMeetingSlotBinding bind(View view) {
        return new ItemMeetingSlotBinding(null, view);
    }
}
