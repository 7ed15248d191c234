/*
 * Wraps a row showing a person's name next to a note button, with both views found once by id.
 * inflate builds the row detached, attaches it only when there is a parent and the caller asks,
 * then binds it with the app's default binding component.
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
 * Binding of layout/item_note_person: a person with a note button.
 */
public class ItemNotePersonBinding extends LayoutBinding {
    /**
     * Holds the person's name as shown on this row.
     */
    public final android.widget.TextView tvPersonName;
    /**
     * A TextView that serves as the note button; callers give it a click listener.
     */
    public final android.widget.TextView btnNote;

    public ItemNotePersonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvPersonName = root.findViewById(R.id.tvPersonName);
        btnNote = root.findViewById(R.id.btnNote);
    }

    public static ItemNotePersonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNotePersonBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_note_person, parent, false);
        // Checking parent for null means a true attach flag with no parent returns the unattached
        // row instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemNotePersonBinding bind(View view) {
        // getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent,
        // or null if nothing was set. Nothing in this binding reads it.
        return new ItemNotePersonBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
