/*
 * Holds direct references to the live chat screen's views, each looked up once by id when the
 * binding is built, so callers don't have to search the tree again. The only entry point is
 * inflate, which passes the inflated view straight to the constructor with no data binding
 * component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.customview.GifMediaView;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_live_chat: a live chat's messages, the message field, the picked GIF
 * and the send, GIF and options buttons.
 */
public class FragmentLiveChatBinding extends LayoutBinding {
    public final ImageView imgOptions;
    /** The pinned message (the options button's banner) and its text. */
    public final android.widget.TextView txtPinnedMessage;
    public final RecyclerView recyclerView;
    public final GifMediaView gifView;
    public final ImageView ivGif;
    public final EditText editTextMessage;
    public final ImageView ivSend;

    /**
     * Each field is filled by findViewById over root and its descendants. An id missing from the
     * layout leaves that field null, and because the fields are final it stays null for the
     * binding's life.
     */
    public FragmentLiveChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgOptions = root.findViewById(R.id.imgOptions);
        txtPinnedMessage = root.findViewById(R.id.txtPinnedMessage);
        recyclerView = root.findViewById(R.id.recyclerView);
        gifView = root.findViewById(R.id.gifView);
        ivGif = root.findViewById(R.id.ivGif);
        editTextMessage = root.findViewById(R.id.editTextMessage);
        ivSend = root.findViewById(R.id.ivSend);
    }

    /**
     * When attachToParent is true and parent is non-null, the inflater returns parent itself, so
     * the constructor's lookups then run over parent's whole tree.
     */
    public static FragmentLiveChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentLiveChatBinding(null, inflater.inflate(R.layout.fragment_live_chat, parent, attachToParent));
    }
}
