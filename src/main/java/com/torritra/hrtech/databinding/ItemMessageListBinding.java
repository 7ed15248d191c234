/*
 * Holds a chat list row's name, last message and options icon, each looked up once by id so the
 * list code can fill and click them directly. inflate always inflates detached, then attaches on
 * request and hands the row to bind.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_message_list.
 */
public class ItemMessageListBinding extends LayoutBinding {
    public final android.widget.TextView tvChatName;
    public final android.widget.TextView tvLastMessage;
    /**
     * An image view the caller can give a click listener, for example to open a menu for this
     * chat.
     */
    public final android.widget.ImageView imgOptions;

    public ItemMessageListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvChatName = root.findViewById(R.id.tvChatName);
        tvLastMessage = root.findViewById(R.id.tvLastMessage);
        imgOptions = root.findViewById(R.id.imgOptions);
    }

    public static ItemMessageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A false attach flag makes inflate return the row rather than parent. The id lookups in
        // bind then stay within this one row.
        View root = inflater.inflate(R.layout.item_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates a row with no parent, so it gets only the layout params the layout file itself
     * declares.
     */
    public static ItemMessageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMessageListBinding bind(View root) {
        return new ItemMessageListBinding(null, root);
    }
}
