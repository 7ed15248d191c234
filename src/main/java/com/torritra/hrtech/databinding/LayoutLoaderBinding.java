/*
 * Wraps the loader layout, exposing its ContentLoadingProgressBar, which holds back show and hide
 * by a short minimum delay so quick loads do not flash the spinner.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_loader.
 */
public class LayoutLoaderBinding extends LayoutBinding {
    public final androidx.core.widget.ContentLoadingProgressBar loader;

    public LayoutLoaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        loader = root.findViewById(R.id.loader);
    }

    public static LayoutLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching by hand afterwards means bind always gets the loader's own root;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutLoaderBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static LayoutLoaderBinding bind(View root) {
        return new LayoutLoaderBinding(null, root);
    }
}
