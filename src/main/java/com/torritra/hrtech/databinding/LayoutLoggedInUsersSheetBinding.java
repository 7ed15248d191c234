/*
 * Gives the close icon and the user list of a logged-in users sheet. Instances are built only
 * through inflate, which calls the constructor directly instead of going through a bind helper.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_logged_in_users_sheet (app.schedule.ScheduleSheet).
 */
public class LayoutLoggedInUsersSheetBinding extends LayoutBinding {
    public final ImageView imgClose;
    public final RecyclerView usersRecyclerView;

    public LayoutLoggedInUsersSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgClose = root.findViewById(R.id.imgClose);
        usersRecyclerView = root.findViewById(R.id.usersRecyclerView);
    }

    public static LayoutLoggedInUsersSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, LayoutInflater returns the parent, so
        // the lookups search from it; otherwise they search the inflated sheet root.
        return new LayoutLoggedInUsersSheetBinding(null, inflater.inflate(R.layout.layout_logged_in_users_sheet, parent, attachToParent));
    }
}
