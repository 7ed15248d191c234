/*
 * Binds the blocked-users screen by looking up its back button, title, list and empty-state text
 * by id, once at construction. Each inflate overload inflates the layout without attaching it,
 * adds it to the parent only when asked, and hands the root to bind. bind passes no binding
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
 * Binding of layout/activity_blocked_users.
 */
public class ActivityBlockedUsersBinding extends LayoutBinding {
    public final android.widget.ImageView imgBack;
    public final android.widget.TextView tvTitle;
    public final androidx.recyclerview.widget.RecyclerView rvBlockedUsers;
    public final android.widget.TextView tvNoData;

    public ActivityBlockedUsersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgBack = root.findViewById(R.id.imgBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        rvBlockedUsers = root.findViewById(R.id.rvBlockedUsers);
        tvNoData = root.findViewById(R.id.tvNoData);
    }

    public static ActivityBlockedUsersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, so bind receives that
        // root even when it is then added to parent. When attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.activity_blocked_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBlockedUsersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBlockedUsersBinding bind(View root) {
        return new ActivityBlockedUsersBinding(null, root);
    }
}
