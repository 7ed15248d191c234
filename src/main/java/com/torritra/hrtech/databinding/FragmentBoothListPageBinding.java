package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_booth_list_page: a page of booths in a scroll view, with its empty
 * state.
 */
public class FragmentBoothListPageBinding extends LayoutBinding {
    public final NestedScrollView nestedScrollView;
    public final RecyclerView rvBooths;
    public final TextView emptyView;

    public FragmentBoothListPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        rvBooths = root.findViewById(R.id.rvBooths);
        emptyView = root.findViewById(R.id.emptyView);
    }

    public static FragmentBoothListPageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_booth_list_page, parent, attachToParent);
    }
}
