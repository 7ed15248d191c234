/*
 * Binds the contest tag layout to its one text view, tvTag. inflate builds the view and optionally
 * attaches it, then bind constructs the binding with a null component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_contest_tag. A selectable tag chip of a contest.
 */
public class ItemContestTagBinding extends LayoutBinding {
    public final android.widget.TextView tvTag;

    public ItemContestTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTag = root.findViewById(R.id.tvTag);
    }

    public static ItemContestTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching happens on the next lines, so the
        // root passed to bind stays the tag view and not the parent.
        View root = inflater.inflate(R.layout.item_contest_tag, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemContestTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemContestTagBinding bind(View root) {
        return new ItemContestTagBinding(null, root);
    }
}
