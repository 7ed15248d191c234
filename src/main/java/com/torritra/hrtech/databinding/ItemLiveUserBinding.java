/*
 * Holds the two text views of a live user's row, each found once by id from the row's root so an
 * adapter can set name and role without searching again. inflate builds the row and hands it to
 * bind; bind alone wraps a view that already exists.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_live_user. A row of adapters.LiveUsersAdapter: a live user's name and role.
 */
public class ItemLiveUserBinding extends LayoutBinding {
    public final android.widget.TextView tvLiveUserName;
    public final android.widget.TextView tvLiveUserRole;

    public ItemLiveUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvLiveUserName = root.findViewById(R.id.tvLiveUserName);
        tvLiveUserRole = root.findViewById(R.id.tvLiveUserRole);
    }

    public static ItemLiveUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false always returns the row itself, which takes its layout
        // params from parent. The row is added to parent only when attachToParent is true, so the
        // binding's root is the row in both cases.
        View root = inflater.inflate(R.layout.item_live_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates a detached row with no parent whose layout params come from the layout alone, as the
     * three-argument inflate shows with a null parent and false.
     */
    public static ItemLiveUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes no binding component; the row binds no variables, so it needs none.
     */
    public static ItemLiveUserBinding bind(View root) {
        return new ItemLiveUserBinding(null, root);
    }
}
