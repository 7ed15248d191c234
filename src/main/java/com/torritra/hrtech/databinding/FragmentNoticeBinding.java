/*
 * Provides the notifications screen's views, including a mark-all-read control and an empty screen
 * reached through its own nested binding. inflate inflates the layout and builds the binding
 * directly with a null component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_notice (event.NoticeFragment).
 */
public class FragmentNoticeBinding extends LayoutBinding {
    public final TextView txtMarkAllRead;
    public final ProgressBar progressBar;
    public final RecyclerView rvNotifications;
    public final LayoutEmptyScreenBinding emptyScreen;

    public FragmentNoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        txtMarkAllRead = root.findViewById(R.id.txtMarkAllRead);
        progressBar = root.findViewById(R.id.progressBar);
        rvNotifications = root.findViewById(R.id.rvNotifications);
        // The include's root is looked up by id and handed to the nested binding's bind, so its
        // inner views are reached as emptyScreen's fields.
        emptyScreen = LayoutEmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    public static FragmentNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentNoticeBinding(null, inflater.inflate(R.layout.fragment_notice, parent, attachToParent));
    }
}
