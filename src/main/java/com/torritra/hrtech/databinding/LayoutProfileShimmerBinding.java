/*
 * Wraps the profile shimmer layout and exposes its single shimmer view; inflate passes
 * attachToParent through to LayoutInflater and binds the returned view.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_profile_shimmer.
 */
public class LayoutProfileShimmerBinding extends LayoutBinding {
    public final View viewShimmer;

    public LayoutProfileShimmerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        viewShimmer = root.findViewById(R.id.viewShimmer);
    }

    public static LayoutProfileShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, LayoutInflater returns the parent, so
        // viewShimmer is searched for from the parent instead of the shimmer root.
        return bind(inflater.inflate(R.layout.layout_profile_shimmer, parent, attachToParent));
    }

    public static LayoutProfileShimmerBinding bind(View view) {
        return new LayoutProfileShimmerBinding(null, view);
    }
}
