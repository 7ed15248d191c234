/*
 * Keeps the text view of a flexible tag item. inflate passes the result of LayoutInflater.inflate,
 * attaching as asked, to bind, which uses a null component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_flex_tag.
 */
public class ItemFlexTagBinding extends LayoutBinding {
    public final TextView txtTag;

    public ItemFlexTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Null when the given view has no child with this id.
        txtTag = root.findViewById(R.id.txtTag);
    }

    public static ItemFlexTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.item_flex_tag, parent, attachToParent));
    }

    public static ItemFlexTagBinding bind(View view) {
        return new ItemFlexTagBinding(null, view);
    }
}
