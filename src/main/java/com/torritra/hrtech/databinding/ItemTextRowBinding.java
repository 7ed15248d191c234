/*
 * Wraps a plain text row whose one text view is found once by id. Rows come from inflate, which
 * inflates detached and attaches only to a non-null parent on request, or from bind on an existing
 * view.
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
 * Binding of layout/item_text_row: a row of text.
 */
public class ItemTextRowBinding extends LayoutBinding {
    /**
     * The row's only view, which holds the whole line of text.
     */
    public final android.widget.TextView tvText;

    public ItemTextRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvText = root.findViewById(R.id.tvText);
    }

    public static ItemTextRowBinding inflate(LayoutInflater inflater) {
        // Shorthand for a row with no parent, for example one to add to a container later.
        return inflate(inflater, null, false);
    }

    public static ItemTextRowBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the row itself, which bind then searches for tvText.
        View view = inflater.inflate(R.layout.item_text_row, parent, false);
        // Both checks must pass, so a true flag with a null parent returns the row without adding
        // it.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemTextRowBinding bind(View view) {
        return new ItemTextRowBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
