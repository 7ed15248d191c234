/*
 * Binds an attendee row with a picture, the name text and a bookmark ImageView. Each view is found
 * once by id from the row root when the binding is constructed. inflate inflates detached,
 * attaches by hand on request, and then binds with a null component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_attendee_bookmark. An attendee row with its bookmark icon (AttendeeAdapter).
 */
public class ItemAttendeeBookmarkBinding extends LayoutBinding {
    public final android.widget.ImageView imgAttendee;
    public final android.widget.TextView tvAttendeeName;
    public final android.widget.ImageView ivBookmark;

    public ItemAttendeeBookmarkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgAttendee = root.findViewById(R.id.imgAttendee);
        tvAttendeeName = root.findViewById(R.id.tvAttendeeName);
        ivBookmark = root.findViewById(R.id.ivBookmark);
    }

    public static ItemAttendeeBookmarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attach false lets the inflated root take matching layout params
        // while inflate still returns that root.
        View root = inflater.inflate(R.layout.item_attendee_bookmark, parent, false);
        // Attaching calls parent.addView directly, so a true attachToParent needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAttendeeBookmarkBinding inflate(LayoutInflater inflater) {
        // Useful where no parent exists yet; the row comes back detached.
        return inflate(inflater, null, false);
    }

    public static ItemAttendeeBookmarkBinding bind(View root) {
        return new ItemAttendeeBookmarkBinding(null, root);
    }
}
