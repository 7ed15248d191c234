/*
 * References the join screen's meeting label and its two buttons. Both inflate overloads funnel
 * into bind, which hands the constructor whatever default DataBindingComponent DataBindingUtil
 * holds.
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
 * Binding of layout/fragment_meeting_join: a booked meeting, its join button and its reschedule button.
 */
public class FragmentMeetingJoinBinding extends LayoutBinding {
    public final android.widget.TextView tvMeetingWith;
    public final android.widget.Button btnJoinMeeting;
    public final android.widget.Button btnReschedule;

    public FragmentMeetingJoinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvMeetingWith = root.findViewById(R.id.tvMeetingWith);
        btnJoinMeeting = root.findViewById(R.id.btnJoinMeeting);
        btnReschedule = root.findViewById(R.id.btnReschedule);
    }

    public static FragmentMeetingJoinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the returned view as the layout's root, so bind sees
     * the layout rather than parent. The null check lets attachToParent be true with no parent,
     * and the view is then left unattached.
     */
    public static FragmentMeetingJoinBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_meeting_join, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * getDefaultComponent returns null when no default component has been set, so the component
     * passed on may be null.
     */
    public static FragmentMeetingJoinBinding bind(View view) {
        return new FragmentMeetingJoinBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
