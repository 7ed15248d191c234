/*
 * Holds the title, the free-text reason field, a progress view and the submit text of a sheet for
 * entering another reason. Both inflate overloads and bind finish in a single constructor call
 * that looks each view up by id.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_other_action_sheet.
 */
public class LayoutOtherActionSheetBinding extends LayoutBinding {
    public final android.widget.TextView txtTitle;
    public final android.widget.EditText editTxtOtherReason;
    public final android.widget.ProgressBar progressView;
    public final android.widget.TextView btnSubmit;

    public LayoutOtherActionSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        txtTitle = root.findViewById(R.id.txtTitle);
        editTxtOtherReason = root.findViewById(R.id.editTxtOtherReason);
        progressView = root.findViewById(R.id.progressView);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    public static LayoutOtherActionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The sheet is inflated unattached so bind sees its own root; attaching happens afterwards
        // with addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_other_action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOtherActionSheetBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the sheet detached and without container layout params.
        return inflate(inflater, null, false);
    }

    public static LayoutOtherActionSheetBinding bind(View root) {
        // No binding component is passed, so the base class receives null.
        return new LayoutOtherActionSheetBinding(null, root);
    }
}
