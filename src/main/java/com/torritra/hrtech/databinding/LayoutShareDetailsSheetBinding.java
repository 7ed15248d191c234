/*
 * Exposes the input field, checkbox, extra text, success text and share and submit buttons of a
 * sheet for sharing contact details. inflate forwards all three arguments to LayoutInflater and
 * binds the returned view, and bind also serves a root inflated elsewhere.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_share_details_sheet, the sheet that shares the user's contact details
 * with a booth (app.event.ShareBottomSheetFragment).
 */
public class LayoutShareDetailsSheetBinding extends LayoutBinding {
    public final EditText inputEditText;
    public final CheckBox checkBox;
    public final TextView inputExtraView;
    public final TextView successView;
    public final Button shareButton;
    public final Button submitButton;

    public LayoutShareDetailsSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        inputEditText = root.findViewById(R.id.inputEditText);
        checkBox = root.findViewById(R.id.checkBox);
        inputExtraView = root.findViewById(R.id.inputExtraView);
        // Each lookup returns null when the layout lacks that id, and nothing here sets
        // visibility, so the caller decides which of these views to show.
        successView = root.findViewById(R.id.successView);
        shareButton = root.findViewById(R.id.shareButton);
        submitButton = root.findViewById(R.id.submitButton);
    }

    public static LayoutShareDetailsSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, the bound view is the parent that
        // LayoutInflater returns, so lookups begin there.
        return bind(inflater.inflate(R.layout.layout_share_details_sheet, parent, attachToParent));
    }

    public static LayoutShareDetailsSheetBinding bind(View view) {
        return new LayoutShareDetailsSheetBinding(null, view);
    }
}
