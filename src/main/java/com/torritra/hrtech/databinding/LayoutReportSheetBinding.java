/*
 * Holds the list of report reasons and the cancel and submit buttons of a report sheet, looked up
 * by id when the binding is created. Inflation and binding share one path ending in the
 * constructor.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_report_sheet. The report sheet (ContestDialogHelper): the reasons, submit and cancel buttons.
 */
public class LayoutReportSheetBinding extends LayoutBinding {
    public final androidx.recyclerview.widget.RecyclerView rvTags;
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnSubmit;

    public LayoutReportSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rvTags = root.findViewById(R.id.rvTags);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    public static LayoutReportSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is kept off and done by hand, so the returned root is the sheet's own; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_report_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutReportSheetBinding inflate(LayoutInflater inflater) {
        // Passing no parent returns the sheet detached.
        return inflate(inflater, null, false);
    }

    public static LayoutReportSheetBinding bind(View root) {
        // The base class receives a null binding component.
        return new LayoutReportSheetBinding(null, root);
    }
}
