/*
 * Wraps the attendee row layout and keeps its name text view. The one-argument inflate uses no
 * parent and never attaches; the three-argument one inflates and optionally attaches; both end in
 * bind.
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
 * Binding of layout/item_chat_attendee: an attendee to chat with.
 */
public class ItemChatAttendeeBinding extends LayoutBinding {
    public final android.widget.TextView tvAttendeeName;

    public ItemChatAttendeeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when the layout has no view with this id, so tvAttendeeName
        // would be null rather than failing here.
        tvAttendeeName = root.findViewById(R.id.tvAttendeeName);
    }

    public static ItemChatAttendeeBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater drops the root's layout_ attributes, so the container
        // the row is later added to decides its size.
        return inflate(inflater, null, false);
    }

    public static ItemChatAttendeeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_chat_attendee, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemChatAttendeeBinding bind(View view) {
        return new ItemChatAttendeeBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
