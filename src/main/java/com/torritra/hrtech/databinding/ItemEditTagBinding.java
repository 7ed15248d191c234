/*
 * Wraps the editable tag layout and keeps its etTag input field. inflate creates the view and may
 * attach it; bind constructs the binding with the default component.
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
 * Binding of layout/item_edit_tag: a tag to type.
 */
public class ItemEditTagBinding extends LayoutBinding {
    public final android.widget.EditText etTag;

    public ItemEditTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // etTag is typed as EditText, so the view with this id in the layout must be an EditText
        // or a subclass; otherwise the assignment fails with a ClassCastException.
        etTag = root.findViewById(R.id.etTag);
    }

    public static ItemEditTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemEditTagBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the tag row, and attaching is then done
        // by hand only when a parent exists.
        View view = inflater.inflate(R.layout.item_edit_tag, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemEditTagBinding bind(View view) {
        return new ItemEditTagBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
