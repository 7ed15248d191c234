/*
 * Inflates or wraps the event action sheet and keeps its item name text and exhibitor button as
 * fields. Both inflate overloads lead to bind, which passes the library's default component. A
 * true attach flag with a null parent is ignored, and the root stays unattached.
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
 * Binding of layout/sheet_event_action: a lounge table's actions.
 */
public class SheetEventActionBinding extends LayoutBinding {
    public final android.widget.TextView tvItemName;
    public final android.widget.Button exhibitorButton;

    public SheetEventActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvItemName = root.findViewById(R.id.tvItemName);
        exhibitorButton = root.findViewById(R.id.exhibitorButton);
    }

    public static SheetEventActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetEventActionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets it supply layout params for the root; the
        // add below happens at most once.
        View view = inflater.inflate(R.layout.sheet_event_action, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SheetEventActionBinding bind(View view) {
        return new SheetEventActionBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
