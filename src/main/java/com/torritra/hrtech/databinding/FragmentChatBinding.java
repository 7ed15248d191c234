/*
 * Gathers the chat page's views by id, binding the included action header as its own
 * LayoutActionHeaderBinding and exposing it under two field names. inflate does not call the
 * constructor itself but leaves inflating and choosing the binding to DataBindingUtil.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_chat: the chat page's header (its filter action), the people to
 * write to, the empty state and the next page's progress.
 */
public class FragmentChatBinding extends LayoutBinding {
    public final LayoutActionHeaderBinding headerLayout;
    /** The same header under the name DeferredAction uses. */
    public final LayoutActionHeaderBinding header;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView rvChats;
    public final TextView emptyView;
    public final ProgressBar loadMoreProgress;

    public FragmentChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The header is bound from the view carrying the id headerLayout, so the include in the
        // layout must keep that id.
        headerLayout = LayoutActionHeaderBinding.bind(root.findViewById(R.id.headerLayout));
        // A second reference, not a second bind: both fields name one object.
        header = headerLayout;
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        rvChats = root.findViewById(R.id.rvChats);
        emptyView = root.findViewById(R.id.emptyView);
        loadMoreProgress = root.findViewById(R.id.loadMoreProgress);
    }

    /**
     * With a null parent the inflater ignores attachToParent and returns the layout's own root.
     */
    public static FragmentChatBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_chat, parent, attachToParent);
    }
}
