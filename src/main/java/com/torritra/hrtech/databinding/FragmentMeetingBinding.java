/*
 * Exposes the meeting list screen's views and builds its binding one way for every entry point.
 * Both inflate overloads end in bind, which calls the constructor with a null data binding
 * component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_meeting. The user's meetings (app.schedule2.MeetingFragment).
 */
public class FragmentMeetingBinding extends LayoutBinding {
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView meetingList;
    public final android.widget.TextView tvNoMeetings;

    public FragmentMeetingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        contentLayout = root.findViewById(R.id.contentLayout);
        meetingList = root.findViewById(R.id.meetingList);
        tvNoMeetings = root.findViewById(R.id.tvNoMeetings);
    }

    /**
     * The layout is inflated unattached, so the returned view is the layout's own root, while
     * passing parent still lets the inflater apply parent's layout parameters. The view is then
     * added by hand, so parent must be non-null whenever attachToParent is true.
     */
    public static FragmentMeetingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMeetingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMeetingBinding bind(View root) {
        return new FragmentMeetingBinding(null, root);
    }
}
