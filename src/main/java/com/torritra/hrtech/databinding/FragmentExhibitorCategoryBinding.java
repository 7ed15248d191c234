/*
 * Holds one exhibitor category section: its name, a view-all control, a progress bar, an
 * empty-state layout and the booth list, each found by id under the root. Its single inflate
 * leaves inflating and building the binding to DataBindingUtil.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_exhibitor_category.
 */
public class FragmentExhibitorCategoryBinding extends LayoutBinding {
    public final TextView tvCategoryName;
    /**
     * Declared as a TextView; callers reach it through TextView's API.
     */
    public final TextView btnViewAll;
    public final ProgressBar progressBar;
    public final LinearLayout emptyLayout;
    public final RecyclerView rvBooths;

    /**
     * A missing id leaves its field null.
     */
    public FragmentExhibitorCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvCategoryName = root.findViewById(R.id.tvCategoryName);
        btnViewAll = root.findViewById(R.id.btnViewAll);
        progressBar = root.findViewById(R.id.progressBar);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        rvBooths = root.findViewById(R.id.rvBooths);
    }

    /**
     * With a null parent the inflater ignores attachToParent and the result holds a detached root.
     */
    @NonNull
    public static FragmentExhibitorCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_category, parent, attachToParent);
    }
}
