/*
 * Holds the title view of one past session entry, found once by id. inflate inflates it detached,
 * adds it to parent only when both a parent exists and attachment is asked for, then binds it with
 * the default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_session_history.
 */
public class ItemSessionHistoryBinding extends LayoutBinding {
    public final TextView tvSessionTitle;

    public ItemSessionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Stays null if item_session_history has no view with this id, because findViewById
        // returns null rather than throwing.
        tvSessionTitle = root.findViewById(R.id.tvSessionTitle);
    }

    public static ItemSessionHistoryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached means bind always searches this entry, not the parent.
        View view = inflater.inflate(R.layout.item_session_history, parent, false);
        // The null check makes a true flag with no parent harmless: the entry is returned
        // unattached.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemSessionHistoryBinding bind(View view) {
        return new ItemSessionHistoryBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
