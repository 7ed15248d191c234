/*
 * Holds the filter page's tag list and its progress bar, looked up by id from one root.
 * Construction goes through the same path as the other bindings: inflate detached, optionally add
 * to the parent, then bind.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_session_filter. A page of the filter sheet (fragments.SessionFilterFragment): its values and the progress while they load.
 */
public class FragmentSessionFilterBinding extends LayoutBinding {
    public final androidx.recyclerview.widget.RecyclerView rvFilterTags;
    public final android.widget.ProgressBar progressBar;

    public FragmentSessionFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rvFilterTags = root.findViewById(R.id.rvFilterTags);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static FragmentSessionFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the parent shape the layout params while
        // keeping the returned view as the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_session_filter, parent, false);
        // The parent is used without a null check here, so callers must pass a non-null parent
        // whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSessionFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSessionFilterBinding bind(View root) {
        // bind takes any view and searches from it, so it also works on a root inflated elsewhere,
        // as long as that view contains these ids.
        return new FragmentSessionFilterBinding(null, root);
    }
}
