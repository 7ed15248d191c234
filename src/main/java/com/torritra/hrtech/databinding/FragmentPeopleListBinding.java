/*
 * Binds the people list screen: a pull-to-refresh wrapper around a scroll view. Its header holds
 * the messages link, a filter checkbox and a recommendations row, and it is followed by the main
 * people list, loading indicators, an empty state and a nested loader layout. Both inflate
 * overloads lead to bind, which calls the constructor with a null component, so each lookup
 * happens once per binding.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_people_list.
 */
public class FragmentPeopleListBinding extends LayoutBinding {
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final android.widget.LinearLayout headerLayout;
    /** Opens the user's direct messages. */
    public final android.widget.TextView tvMessages;
    public final android.widget.CheckBox chkFilter;
    public final android.widget.TextView tvRecommendationTitle;
    public final androidx.recyclerview.widget.RecyclerView rvRecommendations;
    public final androidx.recyclerview.widget.RecyclerView rvPeople;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.LinearLayout emptyLayout;
    public final android.widget.LinearLayout progressLayout;
    public final com.torritra.hrtech.databinding.LayoutLoaderBinding loaderLayout;

    public FragmentPeopleListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        headerLayout = root.findViewById(R.id.headerLayout);
        tvMessages = root.findViewById(R.id.tvMessages);
        chkFilter = root.findViewById(R.id.chkFilter);
        tvRecommendationTitle = root.findViewById(R.id.tvRecommendationTitle);
        rvRecommendations = root.findViewById(R.id.rvRecommendations);
        rvPeople = root.findViewById(R.id.rvPeople);
        progressBar = root.findViewById(R.id.progressBar);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        progressLayout = root.findViewById(R.id.progressLayout);
        // The loader include is bound through LayoutLoaderBinding.bind on the view found by id, so
        // its inner views are reached through loaderLayout.
        loaderLayout = com.torritra.hrtech.databinding.LayoutLoaderBinding.bind(root.findViewById(R.id.loaderLayout));
    }

    /**
     * The layout is inflated without attaching, so its own root reaches bind, and parent is still
     * passed so its layout parameters apply. parent must be non-null when attachToParent is true.
     */
    public static FragmentPeopleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_people_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no parent, the root is inflated without a container's layout parameters and is not
     * attached to anything.
     */
    public static FragmentPeopleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPeopleListBinding bind(View root) {
        return new FragmentPeopleListBinding(null, root);
    }
}
