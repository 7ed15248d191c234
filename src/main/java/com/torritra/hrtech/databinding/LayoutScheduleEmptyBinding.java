/*
 * Wraps an empty state of the schedule with an image, a title and a description; inflate forwards
 * attachToParent to LayoutInflater and binds the returned view.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_schedule_empty.
 */
public class LayoutScheduleEmptyBinding extends LayoutBinding {
    public final ImageView emptyImage;
    public final TextView emptyTitle;
    public final TextView emptyDescription;

    public LayoutScheduleEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        emptyImage = root.findViewById(R.id.emptyImage);
        emptyTitle = root.findViewById(R.id.emptyTitle);
        emptyDescription = root.findViewById(R.id.emptyDescription);
    }

    public static LayoutScheduleEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attaching to a non-null parent, LayoutInflater returns that parent, so the three
        // lookups search the parent's subtree; otherwise they search the inflated empty view.
        return bind(inflater.inflate(R.layout.layout_schedule_empty, parent, attachToParent));
    }

    public static LayoutScheduleEmptyBinding bind(View view) {
        return new LayoutScheduleEmptyBinding(null, view);
    }
}
