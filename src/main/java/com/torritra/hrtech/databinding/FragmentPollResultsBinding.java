/*
 * References a poll result page's toolbar binding and its question and results text. Inflation is
 * handed to DataBindingUtil, and the constructor only looks up views on a root that already
 * exists.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_poll_results: a poll's question and the share of each of its
 * options, under a header whose action closes the page.
 */
public class FragmentPollResultsBinding extends LayoutBinding {
    public final LayoutActionHeaderBinding toolbar;
    public final TextView tvPollQuestion;
    public final TextView tvPollResults;

    public FragmentPollResultsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The toolbar is an included layout whose root is found by id and bound through
        // LayoutActionHeaderBinding.bind, so its action is reached through toolbar.
        toolbar = LayoutActionHeaderBinding.bind(root.findViewById(R.id.toolbar));
        tvPollQuestion = root.findViewById(R.id.tvPollQuestion);
        tvPollResults = root.findViewById(R.id.tvPollResults);
    }

    public static FragmentPollResultsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_poll_results, parent, attachToParent);
    }
}
