/*
 * Holds a page header's title and its single action icon, each found once by id. There is only
 * bind: the header view already exists, and this binding wraps it with no binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_action_header: a page's title and its one action (the chat page's
 * filter, the poll results' close).
 */
public class LayoutActionHeaderBinding extends LayoutBinding {
    public final TextView tvHeaderTitle;
    /**
     * An ImageView on which callers set the icon and the click listener for the page's action.
     */
    public final ImageView actionView;

    public LayoutActionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvHeaderTitle = root.findViewById(R.id.tvHeaderTitle);
        actionView = root.findViewById(R.id.actionView);
    }

    public static LayoutActionHeaderBinding bind(View view) {
        // Used with a header that is already inflated, so the lookups search from that view down.
        return new LayoutActionHeaderBinding(null, view);
    }
}
