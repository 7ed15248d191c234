/*
 * Binds a team members view: a NestedScrollView and a RecyclerView, found by id. There is no
 * parentless inflate overload here, so callers either pass a parent or call bind on a root they
 * inflated themselves.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_team_members.
 */
public class FragmentTeamMembersBinding extends LayoutBinding {
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentTeamMembersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentTeamMembersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and attached afterwards, so the returned and bound view
        // is always the layout root.
        View root = inflater.inflate(R.layout.fragment_team_members, parent, false);
        // parent.addView runs without a null check, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTeamMembersBinding bind(View root) {
        return new FragmentTeamMembersBinding(null, root);
    }
}
