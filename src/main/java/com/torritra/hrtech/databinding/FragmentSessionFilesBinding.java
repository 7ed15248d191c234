/*
 * Binds a view holding a list of session files and a text view for when there are none. The view
 * is inflated detached, optionally added to a parent, and then passed to bind.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_session_files. A session's files (app.ui.SessionDetailFragment).
 */
public class FragmentSessionFilesBinding extends LayoutBinding {
    public final androidx.recyclerview.widget.RecyclerView rvSessionFiles;
    public final android.widget.TextView tvNoFiles;

    public FragmentSessionFilesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rvSessionFiles = root.findViewById(R.id.rvSessionFiles);
        tvNoFiles = root.findViewById(R.id.tvNoFiles);
    }

    public static FragmentSessionFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that the binding always receives the layout's root.
        // Attaching is done by hand in the next step.
        View root = inflater.inflate(R.layout.fragment_session_files, parent, false);
        // addView is called without a null check, so attachToParent true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSessionFilesBinding inflate(LayoutInflater inflater) {
        // Yields an unattached root with no layout params from a parent until someone adds it to
        // one.
        return inflate(inflater, null, false);
    }

    public static FragmentSessionFilesBinding bind(View root) {
        return new FragmentSessionFilesBinding(null, root);
    }
}
