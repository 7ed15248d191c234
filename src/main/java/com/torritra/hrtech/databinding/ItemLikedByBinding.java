/*
 * Wraps a liked-by row and keeps its user image and name text. Both inflate overloads end in bind,
 * which constructs the binding with a null component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_liked_by.
 */
public class ItemLikedByBinding extends LayoutBinding {
    public final app.widget.CircleImageView imgUser;
    public final android.widget.TextView tvUserName;

    public ItemLikedByBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // imgUser is declared as app.widget.CircleImageView, so the layout's imgUser view must be
        // of that type.
        imgUser = root.findViewById(R.id.imgUser);
        tvUserName = root.findViewById(R.id.tvUserName);
    }

    public static ItemLikedByBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_liked_by, parent, false);
        // Requires a non-null parent when attachToParent is true. The row was inflated unattached,
        // so it, and not parent, is what bind wraps.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLikedByBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLikedByBinding bind(View root) {
        return new ItemLikedByBinding(null, root);
    }
}
