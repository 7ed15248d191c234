/*
 * Holds a contest entry's scroll container, text, counts and response list, each found once by id
 * under the root. Both inflate overloads inflate detached and finish in bind, which builds the
 * binding with no DataBindingComponent, so a view inflated elsewhere can be wrapped the same way.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_contest_entry_detail. A contest entry with its responses (app.contest.ui.ContestDetailFragment2).
 */
public class FragmentContestEntryDetailBinding extends LayoutBinding {
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final android.widget.TextView tvEntryText;
    public final android.widget.TextView tvEntryCounts;
    public final androidx.recyclerview.widget.RecyclerView rvResponses;

    public FragmentContestEntryDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        tvEntryText = root.findViewById(R.id.tvEntryText);
        tvEntryCounts = root.findViewById(R.id.tvEntryCounts);
        rvResponses = root.findViewById(R.id.rvResponses);
    }

    public static FragmentContestEntryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which bind must receive;
        // attaching to parent is done by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_contest_entry_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No parent and no attach, so the caller gets a detached root to place itself.
     */
    public static FragmentContestEntryDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContestEntryDetailBinding bind(View root) {
        return new FragmentContestEntryDetailBinding(null, root);
    }
}
