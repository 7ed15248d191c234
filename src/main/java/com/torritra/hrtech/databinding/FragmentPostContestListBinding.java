/*
 * Exposes the contest's name, its files text and a progress bar. Both inflate overloads end in
 * bind, which passes DataBindingUtil's default component, null if none was set, to the
 * constructor.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_post_contest_list: a contest after posting to it.
 */
public class FragmentPostContestListBinding extends LayoutBinding {
    public final android.widget.TextView tvContestName;
    public final android.widget.TextView tvContestFiles;
    public final android.widget.ProgressBar progressBar;

    public FragmentPostContestListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvContestName = root.findViewById(R.id.tvContestName);
        tvContestFiles = root.findViewById(R.id.tvContestFiles);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static FragmentPostContestListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the returned view is the layout's root. It is added to parent only
     * if attachToParent is true and parent exists, so a missing parent just leaves the view
     * detached.
     */
    public static FragmentPostContestListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_post_contest_list, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Can also wrap a view inflated elsewhere, as long as it contains these ids; an absent id
     * leaves that field null.
     */
    public static FragmentPostContestListBinding bind(View view) {
        return new FragmentPostContestListBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
