/*
 * Wraps the new-chat layout: a back image and a FrameLayout that receives the chat content. Views
 * are resolved once in the constructor. inflate uses LayoutInflater without attaching and adds the
 * root by hand when asked, and bind builds the object with a null DataBindingComponent.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/activity_new_chat.
 */
public class ActivityNewChatBinding extends LayoutBinding {
    public final android.widget.ImageView imgBack;
    public final android.widget.FrameLayout chatContainer;

    public ActivityNewChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgBack = root.findViewById(R.id.imgBack);
        chatContainer = root.findViewById(R.id.chatContainer);
    }

    public static ActivityNewChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_chat, parent, false);
        // A non-null parent is needed when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNewChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNewChatBinding bind(View root) {
        return new ActivityNewChatBinding(null, root);
    }
}
