/*
 * Inflates or wraps the booth sheet and holds its name text, its description text and its close
 * control as fields. Both inflate overloads lead to bind, which uses the data binding library's
 * default component rather than none. Unlike the plain layout bindings, attaching checks the
 * parent for null, so a true flag with no parent just returns an unattached view.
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
 * Binding of layout/sheet_booth: a booth's summary.
 */
public class SheetBoothBinding extends LayoutBinding {
    public final android.widget.TextView tvBoothName;
    public final android.widget.TextView tvBoothDescription;
    public final android.widget.TextView btnClose;

    public SheetBoothBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvBoothName = root.findViewById(R.id.tvBoothName);
        tvBoothDescription = root.findViewById(R.id.tvBoothDescription);
        // btnClose is typed TextView, so callers treat it as a plain clickable view.
        btnClose = root.findViewById(R.id.btnClose);
    }

    public static SheetBoothBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetBoothBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sheet_booth, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SheetBoothBinding bind(View view) {
        return new SheetBoothBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
