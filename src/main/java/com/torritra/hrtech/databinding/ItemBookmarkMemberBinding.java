/*
 * Binds a member row with the name text, a bookmark ImageView and a chat text. Both inflate
 * overloads end in bind, which passes the data binding default component rather than null.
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
 * Binding of layout/item_bookmark_member: a person with a chat link and a bookmark toggle.
 */
public class ItemBookmarkMemberBinding extends LayoutBinding {
    public final android.widget.TextView tvMemberName;
    public final android.widget.ImageView ivBookmark;
    public final android.widget.TextView tvChat;

    public ItemBookmarkMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvMemberName = root.findViewById(R.id.tvMemberName);
        ivBookmark = root.findViewById(R.id.ivBookmark);
        tvChat = root.findViewById(R.id.tvChat);
    }

    public static ItemBookmarkMemberBinding inflate(LayoutInflater inflater) {
        // Forwards a null parent and false, so the three-argument overload inflates without a
        // parent and skips addView.
        return inflate(inflater, null, false);
    }

    public static ItemBookmarkMemberBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_bookmark_member, parent, false);
        // A true flag with a null parent skips attaching instead of failing, and the row is still
        // returned.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemBookmarkMemberBinding bind(View view) {
        // The component is whatever DataBindingUtil.setDefaultComponent last set, or null if it
        // was never called.
        return new ItemBookmarkMemberBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
