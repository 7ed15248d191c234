/*
 * Wraps the contest type tag layout and keeps its tvTag text view. The two inflate overloads build
 * the view and then call bind, which finds tvTag once in the constructor.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_contest_type_tag.
 */
public class ItemContestTypeTagBinding extends LayoutBinding {
    public final android.widget.TextView tvTag;

    public ItemContestTypeTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTag = root.findViewById(R.id.tvTag);
    }

    public static ItemContestTypeTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView means the returned root is always the tag
        // view. A true attachToParent with a null parent is not allowed.
        View root = inflater.inflate(R.layout.item_contest_type_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemContestTypeTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Can also wrap an existing view of this layout; no component is supplied.
     */
    public static ItemContestTypeTagBinding bind(View root) {
        return new ItemContestTypeTagBinding(null, root);
    }
}
