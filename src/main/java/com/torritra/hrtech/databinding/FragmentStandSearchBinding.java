/*
 * Binds a stand search view with a results container and list, a progress container, a no-result
 * container and an included empty screen that has its own LayoutEmptyScreenBinding. The only entry
 * point inflates and constructs directly, with a null component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_stand_search (listing.StandSearchFragment).
 */
public class FragmentStandSearchBinding extends LayoutBinding {
    public final LinearLayout resultsLayout;
    public final RecyclerView rvResults;
    public final LinearLayout progressLayout;
    public final LinearLayout noResultLayout;
    public final LayoutEmptyScreenBinding emptyScreen;

    public FragmentStandSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        resultsLayout = root.findViewById(R.id.resultsLayout);
        rvResults = root.findViewById(R.id.rvResults);
        progressLayout = root.findViewById(R.id.progressLayout);
        noResultLayout = root.findViewById(R.id.noResultLayout);
        // The include id yields the included layout's root, which is then wrapped so the empty
        // screen's own views become typed fields.
        emptyScreen = LayoutEmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    public static FragmentStandSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutInflater returns the parent when attachToParent is true and parent is non-null, so
        // in that case the lookups run from the parent rather than the new root.
        return new FragmentStandSearchBinding(null, inflater.inflate(R.layout.fragment_stand_search, parent, attachToParent));
    }
}
