/*
 * Wraps one product image view and its link button. Both inflate overloads end in bind, which
 * passes DataBindingUtil's default component to the constructor.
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
 * Binding of layout/fragment_product_image: one product image of a booth.
 */
public class FragmentProductImageBinding extends LayoutBinding {
    public final android.widget.ImageView ivProduct;
    public final android.widget.Button btnProductLink;

    public FragmentProductImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivProduct = root.findViewById(R.id.ivProduct);
        btnProductLink = root.findViewById(R.id.btnProductLink);
    }

    /**
     * No parent is given, so the inflated root is not attached and gets no layout parameters from
     * a container.
     */
    public static FragmentProductImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached so bind gets its own root. It is added to parent only when
     * attachToParent is true and parent is non-null, and otherwise stays detached.
     */
    public static FragmentProductImageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_product_image, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentProductImageBinding bind(View view) {
        return new FragmentProductImageBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
