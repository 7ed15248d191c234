/*
 * Holds a booth product's image, link text and edit button, each found once by id in the
 * constructor. inflate makes the row detached, adds it to parent only if both a parent exists and
 * attachment is requested, and then wraps it through bind with the default binding component.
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
 * Binding of layout/item_product: a product of a booth.
 */
public class ItemProductBinding extends LayoutBinding {
    /**
     * The product image, which callers fill themselves because this binding sets no values.
     */
    public final android.widget.ImageView ivProduct;
    /**
     * Shows the product's link as text.
     */
    public final android.widget.TextView tvProductLink;
    /**
     * A TextView used as the edit button; callers add its click handling.
     */
    public final android.widget.TextView btnEditProduct;

    public ItemProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivProduct = root.findViewById(R.id.ivProduct);
        tvProductLink = root.findViewById(R.id.tvProductLink);
        btnEditProduct = root.findViewById(R.id.btnEditProduct);
    }

    public static ItemProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation means the returned view is always the product row, whatever
        // attachToParent says.
        View view = inflater.inflate(R.layout.item_product, parent, false);
        // Both conditions must hold; a true flag with a null parent leaves the row unattached
        // rather than throwing.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemProductBinding bind(View view) {
        // Binds with DataBindingUtil's default component, which is null unless the app has set
        // one.
        return new ItemProductBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
