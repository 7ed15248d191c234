/*
 * Binds a contest card: a nested binding for the included name container, plus comment and like
 * texts. inflate creates the card view, and bind wraps any existing one. The constructor builds
 * the nested binding from the view found under the nameContainer id.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_contest_card.
 */
public class ItemContestCardBinding extends LayoutBinding {
    public final com.torritra.hrtech.databinding.LayoutContestNameContainerBinding nameContainer;
    public final android.widget.TextView tvComment;
    public final android.widget.TextView tvLikes;

    public ItemContestCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The included layout gets its own binding object, so its inner views are reached through
        // nameContainer rather than as fields of this class.
        nameContainer = com.torritra.hrtech.databinding.LayoutContestNameContainerBinding.bind(root.findViewById(R.id.nameContainer));
        tvComment = root.findViewById(R.id.tvComment);
        tvLikes = root.findViewById(R.id.tvLikes);
    }

    public static ItemContestCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contest_card, parent, false);
        // There is no null check here, so attachToParent true needs a non-null parent; the
        // one-argument inflate always passes false, so a null parent is fine there.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemContestCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemContestCardBinding bind(View root) {
        return new ItemContestCardBinding(null, root);
    }
}
