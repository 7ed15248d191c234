/*
 * Binds a booth user row: the user-name text and a chat control, which is a TextView. The
 * one-argument inflate forwards to the three-argument one, and both reach bind, which uses the
 * data binding default component.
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
 * Binding of layout/item_booth_user: a booth member to chat with.
 */
public class ItemBoothUserBinding extends LayoutBinding {
    public final android.widget.TextView tvUserName;
    public final android.widget.TextView btnChat;

    public ItemBoothUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvUserName = root.findViewById(R.id.tvUserName);
        btnChat = root.findViewById(R.id.btnChat);
    }

    public static ItemBoothUserBinding inflate(LayoutInflater inflater) {
        // Forwards a null parent and false, so the row is inflated without layout params from a
        // parent and stays detached.
        return inflate(inflater, null, false);
    }

    public static ItemBoothUserBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view as the row root whatever attachToParent says;
        // attaching, if any, happens in the next step.
        View view = inflater.inflate(R.layout.item_booth_user, parent, false);
        // Both a true flag and a non-null parent are needed before addView runs, so a null parent
        // simply leaves the row detached.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemBoothUserBinding bind(View view) {
        return new ItemBoothUserBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
