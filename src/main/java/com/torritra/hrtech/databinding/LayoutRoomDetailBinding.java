/*
 * Exposes the notch, close icon, room title, progress bar and join text of a room detail sheet;
 * inflate passes its arguments straight to LayoutInflater and binds whatever view comes back.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_room_detail.
 */
public class LayoutRoomDetailBinding extends LayoutBinding {
    public final RelativeLayout relNotch;
    public final ImageView imgClose;
    public final TextView txtRoomTitle;
    public final ProgressBar progressBar;
    public final TextView btnJoinRoom;

    public LayoutRoomDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        relNotch = root.findViewById(R.id.relNotch);
        imgClose = root.findViewById(R.id.imgClose);
        txtRoomTitle = root.findViewById(R.id.txtRoomTitle);
        progressBar = root.findViewById(R.id.progressBar);
        btnJoinRoom = root.findViewById(R.id.btnJoinRoom);
    }

    public static LayoutRoomDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, LayoutInflater returns the parent, so
        // every lookup runs from the parent; with false or no parent, from the inflated room
        // sheet.
        return bind(inflater.inflate(R.layout.layout_room_detail, parent, attachToParent));
    }

    public static LayoutRoomDetailBinding bind(View view) {
        return new LayoutRoomDetailBinding(null, view);
    }
}
