package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_dismiss_sheet. The confirmation sheet (sheets.BottomSheetDismissFragment): title, message, cancel and submit.
 */
public class LayoutDismissSheetBinding extends LayoutBinding {
    public final android.widget.TextView txtTitle;
    public final android.widget.TextView txtMessage;
    public final android.widget.TextView txtCancel;
    public final android.widget.TextView txtSubmit;

    public LayoutDismissSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        txtTitle = root.findViewById(R.id.txtTitle);
        txtMessage = root.findViewById(R.id.txtMessage);
        txtCancel = root.findViewById(R.id.txtCancel);
        txtSubmit = root.findViewById(R.id.txtSubmit);
    }

    public static LayoutDismissSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_dismiss_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutDismissSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutDismissSheetBinding bind(View root) {
        return new LayoutDismissSheetBinding(null, root);
    }
}
