/*
 * Holds the close icon, title and description of an info sheet, found by id in the constructor;
 * every path, from either inflate overload or a direct bind, ends in one constructor call.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_info_sheet.
 */
public class LayoutInfoSheetBinding extends LayoutBinding {
    public final android.widget.ImageView imgClose;
    public final android.widget.TextView txtTitle;
    public final android.widget.TextView txtDescription;

    public LayoutInfoSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgClose = root.findViewById(R.id.imgClose);
        txtTitle = root.findViewById(R.id.txtTitle);
        txtDescription = root.findViewById(R.id.txtDescription);
    }

    public static LayoutInfoSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachment off and adding by hand keeps the returned root the sheet
        // itself; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_info_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutInfoSheetBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the sheet root keeps no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * The base class receives a null binding component.
     */
    public static LayoutInfoSheetBinding bind(View root) {
        return new LayoutInfoSheetBinding(null, root);
    }
}
