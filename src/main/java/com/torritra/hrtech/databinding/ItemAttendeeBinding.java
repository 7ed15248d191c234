/*
 * Binds an attendee row: a CircleImageView, the attendee-name text and a chat ImageView. Creation
 * follows the usual order of inflating detached, attaching only on request, then binding with a
 * null component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_attendee.
 */
public class ItemAttendeeBinding extends LayoutBinding {
    public final app.widget.CircleImageView imgAttendee;
    public final android.widget.TextView tvAttendeeName;
    public final android.widget.ImageView imgChat;

    public ItemAttendeeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgAttendee = root.findViewById(R.id.imgAttendee);
        tvAttendeeName = root.findViewById(R.id.tvAttendeeName);
        imgChat = root.findViewById(R.id.imgChat);
    }

    public static ItemAttendeeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Keeping attach false means the binding is always built on the row's root, whatever
        // attachToParent says.
        View root = inflater.inflate(R.layout.item_attendee, parent, false);
        // No null check guards addView, so attaching needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAttendeeBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the returned row has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ItemAttendeeBinding bind(View root) {
        return new ItemAttendeeBinding(null, root);
    }
}
