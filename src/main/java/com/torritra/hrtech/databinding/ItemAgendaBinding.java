/*
 * Binds one agenda row: title, time and a live-badge text, looked up from the row's root. inflate
 * passes LayoutInflater's result straight to bind.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_agenda.
 */
public class ItemAgendaBinding extends LayoutBinding {
    public final TextView txtSessionTitle;
    public final TextView txtSessionTime;
    public final TextView txtLiveBadge;

    public ItemAgendaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        txtSessionTitle = root.findViewById(R.id.txtSessionTitle);
        txtSessionTime = root.findViewById(R.id.txtSessionTime);
        txtLiveBadge = root.findViewById(R.id.txtLiveBadge);
    }

    public static ItemAgendaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adapters usually pass attachToParent false so that the row's own root is returned. With
        // true and a non-null parent, the returned view would be the parent.
        return bind(inflater.inflate(R.layout.item_agenda, parent, attachToParent));
    }

    public static ItemAgendaBinding bind(View view) {
        // Every binding gets a null component, because bind is the only place the constructor is
        // called here.
        return new ItemAgendaBinding(null, view);
    }
}
