/*
 * Holds a chat screen's title, options image, message list, a GIF preview area with its remove and
 * pick controls, and the included message input, which is bound as its own
 * LayoutMessageInputBinding. inflate inflates detached, attaches only with a non-null parent when
 * asked, and ends in bind with DataBindingUtil's default component.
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
 * Binding of layout/fragment_gif_chat: a chat with a GIF attachment.
 */
public class FragmentGifChatBinding extends LayoutBinding {
    public final android.widget.TextView tvChatName;
    public final android.widget.ImageView imgOptions;
    public final androidx.recyclerview.widget.RecyclerView contentView;
    public final android.widget.LinearLayout gifContainer;
    /**
     * A GPHMediaView from the Giphy SDK, found like the other views by id.
     */
    public final com.giphy.sdk.ui.views.GPHMediaView gifView;
    public final android.widget.ImageView btnRemoveGif;
    public final android.widget.TextView btnGif;
    public final com.torritra.hrtech.databinding.LayoutMessageInputBinding messageInput;

    public FragmentGifChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvChatName = root.findViewById(R.id.tvChatName);
        imgOptions = root.findViewById(R.id.imgOptions);
        contentView = root.findViewById(R.id.contentView);
        gifContainer = root.findViewById(R.id.gifContainer);
        gifView = root.findViewById(R.id.gifView);
        btnRemoveGif = root.findViewById(R.id.btnRemoveGif);
        btnGif = root.findViewById(R.id.btnGif);
        // The message input is bound from the view with id messageInput through
        // LayoutMessageInputBinding.bind, so the include must keep that id.
        messageInput = com.torritra.hrtech.databinding.LayoutMessageInputBinding.bind(root.findViewById(R.id.messageInput));
    }

    /**
     * No parent, so the root comes back detached.
     */
    public static FragmentGifChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGifChatBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so bind receives the layout root, never parent.
        View view = inflater.inflate(R.layout.fragment_gif_chat, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentGifChatBinding bind(View view) {
        return new FragmentGifChatBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
