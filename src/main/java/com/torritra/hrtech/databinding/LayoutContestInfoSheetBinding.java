/*
 * Holds direct references to the close icon and the three text views of the contest info sheet,
 * found once by id in the constructor. Both inflate overloads end in bind, which wraps a root view
 * in a new instance with no binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_contest_info_sheet.
 */
public class LayoutContestInfoSheetBinding extends LayoutBinding {
    public final android.widget.ImageView imgClose;
    public final android.widget.TextView tvContestName;
    public final android.widget.TextView tvContestType;
    public final android.widget.TextView tvFiles;

    /**
     * Each lookup searches only the subtree under root; a field stays null if the layout has no
     * view with that id.
     */
    public LayoutContestInfoSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgClose = root.findViewById(R.id.imgClose);
        tvContestName = root.findViewById(R.id.tvContestName);
        tvContestType = root.findViewById(R.id.tvContestType);
        tvFiles = root.findViewById(R.id.tvFiles);
    }

    public static LayoutContestInfoSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off even when attaching, so bind always gets the sheet's own
        // root; a non-null parent still supplies layout params, and attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_contest_info_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutContestInfoSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutContestInfoSheetBinding bind(View root) {
        return new LayoutContestInfoSheetBinding(null, root);
    }
}
