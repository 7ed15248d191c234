/*
 * Holds the search field and filter button of a feed search bar, found by id under a root the
 * caller passes to the constructor, as no inflate or bind helper exists.
 */
package com.torritra.hrtech.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_feed_search.
 */
public class LayoutFeedSearchBinding extends LayoutBinding {
    public final EditText editText;
    public final ImageView filterButton;

    /**
     * Either field is null if root's subtree lacks that id.
     */
    public LayoutFeedSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        editText = root.findViewById(R.id.editText);
        filterButton = root.findViewById(R.id.filterButton);
    }
}
