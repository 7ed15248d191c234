/*
 * Gives one event row as a binding whose root is itself the row container and whose event name
 * text is a field. The three-argument inflate goes through DataBindingUtil, while bind calls the
 * constructor directly.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_event_list: one event of the event lists.
 */
public class ItemEventListBinding extends LayoutBinding {
    public final LinearLayout itemEvent;
    public final TextView tvEventName;

    public ItemEventListBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root is cast rather than looked up, so the layout's root view must be a
        // LinearLayout; otherwise construction fails with a ClassCastException.
        itemEvent = (LinearLayout) root;
        tvEventName = root.findViewById(R.id.tvEventName);
    }

    public static ItemEventListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemEventListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unlike bind, this path does not call the constructor here; DataBindingUtil.inflate
        // produces the binding, and attachToParent is passed through to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_event_list, parent, attachToParent);
    }

    public static ItemEventListBinding bind(View view) {
        return new ItemEventListBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
