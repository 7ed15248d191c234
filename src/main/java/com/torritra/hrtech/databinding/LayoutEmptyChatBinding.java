/*
 * Wraps an empty state view with an image, a title and a description, each looked up by id once
 * when the binding is built. Inflation, optional attachment and binding all flow through the same
 * constructor, which receives no binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_empty_chat. The empty screen of the people search: picture, title and description.
 */
public class LayoutEmptyChatBinding extends LayoutBinding {
    public final android.widget.ImageView ivEmpty;
    public final android.widget.TextView tvEmptyTitle;
    public final android.widget.TextView tvEmptyDescription;

    /**
     * An id missing from root's subtree leaves its field null.
     */
    public LayoutEmptyChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivEmpty = root.findViewById(R.id.ivEmpty);
        tvEmptyTitle = root.findViewById(R.id.tvEmptyTitle);
        tvEmptyDescription = root.findViewById(R.id.tvEmptyDescription);
    }

    public static LayoutEmptyChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is kept off here and done below with addView, so the returned root is this
        // layout's own view, while a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_empty_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no parent, the root's layout attributes are dropped by LayoutInflater until the view is
     * placed in a container.
     */
    public static LayoutEmptyChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutEmptyChatBinding bind(View root) {
        return new LayoutEmptyChatBinding(null, root);
    }
}
