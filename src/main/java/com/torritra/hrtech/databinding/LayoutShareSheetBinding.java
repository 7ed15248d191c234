/*
 * Holds the title, text and apply button of a share sheet. Both inflate overloads end in bind,
 * which passes the default DataBindingComponent set through DataBindingUtil rather than null.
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
 * Binding of layout/layout_share_sheet: the share sheet.
 */
public class LayoutShareSheetBinding extends LayoutBinding {
    public final android.widget.TextView shareTitle;
    public final android.widget.TextView shareText;
    public final android.widget.Button applyButton;

    public LayoutShareSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        shareTitle = root.findViewById(R.id.shareTitle);
        shareText = root.findViewById(R.id.shareText);
        applyButton = root.findViewById(R.id.applyButton);
    }

    public static LayoutShareSheetBinding inflate(LayoutInflater inflater) {
        // A null parent skips the attach step below.
        return inflate(inflater, null, false);
    }

    public static LayoutShareSheetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_share_sheet, parent, false);
        // The null check means attachToParent true with no parent just returns the sheet detached
        // instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutShareSheetBinding bind(View view) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last stored,
        // possibly null.
        return new LayoutShareSheetBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
