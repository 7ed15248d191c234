/*
 * Gives typed access to the name text and the more icon of a contest name row, resolved by id when
 * an instance is built; inflate creates the view tree and bind wraps an existing root, and both
 * end in the constructor.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_contest_name_container.
 */
public class LayoutContestNameContainerBinding extends LayoutBinding {
    public final android.widget.TextView tvUserName;
    public final android.widget.ImageView ivMore;

    public LayoutContestNameContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvUserName = root.findViewById(R.id.tvUserName);
        ivMore = root.findViewById(R.id.ivMore);
    }

    public static LayoutContestNameContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added by hand after inflating, so bind sees the row's own root and not the
        // parent; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_contest_name_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutContestNameContainerBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's own layout attributes are not applied until it is added
        // to a container.
        return inflate(inflater, null, false);
    }

    public static LayoutContestNameContainerBinding bind(View root) {
        return new LayoutContestNameContainerBinding(null, root);
    }
}
