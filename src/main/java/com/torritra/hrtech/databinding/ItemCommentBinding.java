/*
 * Gives a comment row's user name, comment text and own-comment menu icon as fields, each found by
 * id once when the binding is built.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_comment.
 */
public class ItemCommentBinding extends LayoutBinding {
    public final TextView tvCommentUser;
    public final ImageView ivSelfMore;
    public final TextView tvComment;

    public ItemCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvCommentUser = root.findViewById(R.id.tvCommentUser);
        ivSelfMore = root.findViewById(R.id.ivSelfMore);
        tvComment = root.findViewById(R.id.tvComment);
    }

    /**
     * parent may be null; then nothing is attached even when attachToParent is true, and the
     * detached row is returned.
     */
    public static ItemCommentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated row, because LayoutInflater
        // returns parent itself when it does the attaching.
        View view = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemCommentBinding bind(View view) {
        return new ItemCommentBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
