/*
 * Holds the search screen's views: a back image, the search field, a scroll view, a filter text, a
 * results FrameLayout and a booth RecyclerView. All are found once by id in the constructor, the
 * only entry point, so the caller must supply an already inflated root.
 */
package com.torritra.hrtech.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/activity_search (SearchActivity).
 */
public class ActivitySearchBinding extends LayoutBinding {
    public final ImageView imgBack;
    public final EditText etSearch;
    public final NestedScrollView nestedScrollView;
    public final TextView txtFilter;
    public final FrameLayout frameResults;
    public final androidx.recyclerview.widget.RecyclerView rvBooths;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgBack = root.findViewById(R.id.imgBack);
        etSearch = root.findViewById(R.id.etSearch);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        txtFilter = root.findViewById(R.id.txtFilter);
        frameResults = root.findViewById(R.id.frameResults);
        rvBooths = root.findViewById(R.id.rvBooths);
    }
}
