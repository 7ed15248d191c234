/*
 * Binds a blocked-user row: the user-name text and an unblock Button, looked up from the row root.
 * inflate attaches only on request, and only after the detached inflate.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_blocked_user.
 */
public class ItemBlockedUserBinding extends LayoutBinding {
    public final android.widget.TextView tvUserName;
    public final android.widget.Button btnUnblock;

    public ItemBlockedUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvUserName = root.findViewById(R.id.tvUserName);
        btnUnblock = root.findViewById(R.id.btnUnblock);
    }

    public static ItemBlockedUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returning the layout root, not the parent, is what lets bind search the row itself.
        View root = inflater.inflate(R.layout.item_blocked_user, parent, false);
        // The parent is assumed non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBlockedUserBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, no addView call is reached.
        return inflate(inflater, null, false);
    }

    public static ItemBlockedUserBinding bind(View root) {
        return new ItemBlockedUserBinding(null, root);
    }
}
