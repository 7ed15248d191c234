/*
 * Binds the chip layout to a single text view field. The static inflate overloads create the view,
 * optionally add it to a parent and pass it to bind, which builds the binding with the default
 * data binding component.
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
 * Binding of layout/item_chip: a chip of ChipsAdapter.
 */
public class ItemChipBinding extends LayoutBinding {
    public final android.widget.TextView chipText;

    public ItemChipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        chipText = root.findViewById(R.id.chipText);
    }

    public static ItemChipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChipBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the returned view is the chip itself; LayoutInflater returns the
        // parent instead when it attaches.
        View view = inflater.inflate(R.layout.item_chip, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * getDefaultComponent returns the component registered with
     * DataBindingUtil.setDefaultComponent, or null when none was set.
     */
    public static ItemChipBinding bind(View view) {
        return new ItemChipBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
