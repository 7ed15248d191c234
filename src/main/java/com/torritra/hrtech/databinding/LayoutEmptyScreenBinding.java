/*
 * Wraps an already inflated empty state view, exposing its image, title and description by id.
 * Only bind is offered, so the caller must hold the root view before building the binding.
 */
package com.torritra.hrtech.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_empty_screen, an empty state included by the result lists.
 */
public class LayoutEmptyScreenBinding extends LayoutBinding {
    public final ImageView ivEmpty;
    public final TextView tvTitle;
    public final TextView tvDescription;

    public LayoutEmptyScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivEmpty = root.findViewById(R.id.ivEmpty);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvDescription = root.findViewById(R.id.tvDescription);
    }

    /**
     * Passes no binding component; the three lookups run once and the final fields never change
     * afterwards.
     */
    public static LayoutEmptyScreenBinding bind(View view) {
        return new LayoutEmptyScreenBinding(null, view);
    }
}
