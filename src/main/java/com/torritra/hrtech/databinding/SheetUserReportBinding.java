/*
 * Inflates or wraps the report sheet and keeps its title, the reason EditText and the submit
 * button as fields, so the caller reads the typed reason and handles submit without lookups. Both
 * inflate overloads lead to bind, which passes the library's default component. A true attach flag
 * with a null parent leaves the root unattached instead of failing.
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
 * Binding of layout/sheet_user_report: reporting a post with a reason.
 */
public class SheetUserReportBinding extends LayoutBinding {
    public final android.widget.TextView tvReportTitle;
    public final android.widget.EditText reasonInput;
    public final android.widget.Button submitButton;

    public SheetUserReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvReportTitle = root.findViewById(R.id.tvReportTitle);
        reasonInput = root.findViewById(R.id.reasonInput);
        // Each of these is null when the root has no view with that id.
        submitButton = root.findViewById(R.id.submitButton);
    }

    public static SheetUserReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetUserReportBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sheet_user_report, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SheetUserReportBinding bind(View view) {
        return new SheetUserReportBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
