/*
 * Wraps a paged list screen made of a list, a text view for the empty case and a progress bar.
 * Every inflate path ends in bind, which passes a null component to the constructor.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_paged_list.
 */
public class FragmentPagedListBinding extends LayoutBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView emptyView;
    public final android.widget.ProgressBar progressBar;

    public FragmentPagedListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
        progressBar = root.findViewById(R.id.progressBar);
    }

    /**
     * Inflating unattached and then calling addView keeps the binding's root as the layout itself.
     * parent must not be null when attachToParent is true, because addView is called on it.
     */
    public static FragmentPagedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_paged_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPagedListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPagedListBinding bind(View root) {
        return new FragmentPagedListBinding(null, root);
    }
}
