/*
 * Holds the title, the likes list and a progress bar of the likes sheet, located by id in the
 * constructor. Both inflate overloads and bind end in the same constructor call, which passes no
 * binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_likes_sheet.
 */
public class LayoutLikesSheetBinding extends LayoutBinding {
    public final android.widget.TextView tvLikesTitle;
    public final androidx.recyclerview.widget.RecyclerView rvLikes;
    public final android.widget.ProgressBar progressBar;

    public LayoutLikesSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvLikesTitle = root.findViewById(R.id.tvLikesTitle);
        rvLikes = root.findViewById(R.id.rvLikes);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static LayoutLikesSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the sheet's own root; the parent, when given,
        // only lends layout params until addView below, and it must be non-null if attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_likes_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutLikesSheetBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, leaving the result detached.
        return inflate(inflater, null, false);
    }

    public static LayoutLikesSheetBinding bind(View root) {
        return new LayoutLikesSheetBinding(null, root);
    }
}
