/*
 * Holds direct references to a chat action row's message, sender, menu icon and reactions
 * container. They are found by id once in the constructor, so callers never search the tree again.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_chat_action: a chat message, its menu icon and its reactions.
 */
public class ItemChatActionBinding extends LayoutBinding {
    public final TextView tvMessage;
    /** Who sent the message. */
    public final TextView tvSender;
    public final ImageView ivMore;
    public final LinearLayout llReactions;

    public ItemChatActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvMessage = root.findViewById(R.id.tvMessage);
        tvSender = root.findViewById(R.id.tvSender);
        ivMore = root.findViewById(R.id.ivMore);
        llReactions = root.findViewById(R.id.llReactions);
    }

    public static ItemChatActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unlike the sibling inflate methods, this lets LayoutInflater attach by itself when
        // attachToParent is true, and it passes no binding component. The constructor receives
        // whatever view LayoutInflater.inflate returns for these arguments.
        return new ItemChatActionBinding(null, inflater.inflate(R.layout.item_chat_action, parent, attachToParent));
    }
}
