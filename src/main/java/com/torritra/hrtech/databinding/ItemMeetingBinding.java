/*
 * Wraps a meeting row, holding the views for the other party, the time and the status so an
 * adapter can fill them directly. inflate makes the row detached, adds it to parent on request and
 * then calls bind, which runs the constructor's one-time id lookups.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_meeting. A row of app.schedule2.MeetingAdapter: with whom, when, and the meeting's status.
 */
public class ItemMeetingBinding extends LayoutBinding {
    public final android.widget.TextView tvMeetingWith;
    public final android.widget.TextView tvMeetingTime;
    public final android.widget.TextView tvMeetingStatus;

    public ItemMeetingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvMeetingWith = root.findViewById(R.id.tvMeetingWith);
        tvMeetingTime = root.findViewById(R.id.tvMeetingTime);
        tvMeetingStatus = root.findViewById(R.id.tvMeetingStatus);
    }

    public static ItemMeetingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view equal to the row, so the ids are always
        // searched within this row only. The explicit addView that follows attaches it only if the
        // caller asked.
        View root = inflater.inflate(R.layout.item_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Shorthand for a standalone row with no parent and no attachment, for example one built
     * before any list exists.
     */
    public static ItemMeetingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMeetingBinding bind(View root) {
        return new ItemMeetingBinding(null, root);
    }
}
