/*
 * Exposes the notch, close icon, table name, seat count, submit text and its progress bar of a
 * sheet for joining a lounge table. inflate passes attachToParent straight to LayoutInflater and
 * binds whatever view that call returns.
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
 * Binding of layout/layout_join_lounge_table.
 */
public class LayoutJoinLoungeTableBinding extends LayoutBinding {
    public final RelativeLayout relNotch;
    public final ImageView imgClose;
    public final TextView txtTableName;
    public final TextView txtSeats;
    public final TextView txtSubmit;
    public final ProgressBar progressSubmit;

    public LayoutJoinLoungeTableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        relNotch = root.findViewById(R.id.relNotch);
        imgClose = root.findViewById(R.id.imgClose);
        txtTableName = root.findViewById(R.id.txtTableName);
        txtSeats = root.findViewById(R.id.txtSeats);
        txtSubmit = root.findViewById(R.id.txtSubmit);
        progressSubmit = root.findViewById(R.id.progressSubmit);
    }

    public static LayoutJoinLoungeTableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, LayoutInflater returns the parent rather
        // than the inflated root, so the lookups start from the parent; with false, or a null
        // parent, the inflated root itself is bound.
        return bind(inflater.inflate(R.layout.layout_join_lounge_table, parent, attachToParent));
    }

    public static LayoutJoinLoungeTableBinding bind(View view) {
        return new LayoutJoinLoungeTableBinding(null, view);
    }
}
