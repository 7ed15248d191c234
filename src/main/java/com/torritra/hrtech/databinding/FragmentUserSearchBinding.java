/*
 * Binds the people search view. It wraps the included search bar and the empty-chat layout in
 * their own bindings, and holds the result-count text, the user list and the empty-state
 * container. The included bindings are built inside this constructor, so one bind call yields the
 * whole nested set.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_user_search. The people search of a new chat (chat.UserSearchFragment).
 */
public class FragmentUserSearchBinding extends LayoutBinding {
    public final com.torritra.hrtech.databinding.LayoutUserSearchBarBinding layoutSearch;
    public final android.widget.TextView tvResultCount;
    public final app.widget.ShimmerRecyclerView rvUsers;
    /**
     * Typed as a plain View, so callers get only View methods on it without a cast.
     */
    public final android.view.View layoutEmpty;
    public final com.torritra.hrtech.databinding.LayoutEmptyChatBinding emptyScreen;

    public FragmentUserSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The search bar include is found by its include id, and that root is bound at once so its
        // inner views are reachable as layoutSearch's fields.
        layoutSearch = com.torritra.hrtech.databinding.LayoutUserSearchBarBinding.bind(root.findViewById(R.id.layoutSearch));
        tvResultCount = root.findViewById(R.id.tvResultCount);
        rvUsers = root.findViewById(R.id.rvUsers);
        layoutEmpty = root.findViewById(R.id.layoutEmpty);
        // The empty screen is bound the same way as the search bar; it lives as a separate field
        // from layoutEmpty.
        emptyScreen = com.torritra.hrtech.databinding.LayoutEmptyChatBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    public static FragmentUserSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so the root passed to bind is the layout's own root, not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_user_search, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUserSearchBinding inflate(LayoutInflater inflater) {
        // The null parent with false never reaches addView, so this overload always returns a
        // detached root.
        return inflate(inflater, null, false);
    }

    public static FragmentUserSearchBinding bind(View root) {
        return new FragmentUserSearchBinding(null, root);
    }
}
