/*
 * Exposes the polls screen: a loader, the poll list with an empty-state text, the new-poll control
 * with the container for the poll form, and the poll search label. All inflate paths end in bind,
 * which builds the binding with a null component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_polls_list.
 */
public class FragmentPollsListBinding extends LayoutBinding {
    public final android.widget.ProgressBar loaderView;
    public final androidx.recyclerview.widget.RecyclerView rvPolls;
    public final android.widget.TextView emptyView;
    /** The polls' maker's "create poll" button and the poll form it opens. */
    public final android.widget.TextView txtNewPoll;
    public final android.widget.FrameLayout createPollContainer;
    /** "Search polls", above the poll list of a session, room or booth. */
    public final android.widget.TextView txtSearchPolls;

    public FragmentPollsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        loaderView = root.findViewById(R.id.loaderView);
        rvPolls = root.findViewById(R.id.rvPolls);
        emptyView = root.findViewById(R.id.emptyView);
        txtNewPoll = root.findViewById(R.id.txtNewPoll);
        createPollContainer = root.findViewById(R.id.createPollContainer);
        txtSearchPolls = root.findViewById(R.id.txtSearchPolls);
    }

    /**
     * The layout is inflated unattached so bind receives its own root, and it is added to parent
     * by hand when asked. parent must be non-null in that case.
     */
    public static FragmentPollsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_polls_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates with no parent and leaves the view unattached.
     */
    public static FragmentPollsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPollsListBinding bind(View root) {
        return new FragmentPollsListBinding(null, root);
    }
}
