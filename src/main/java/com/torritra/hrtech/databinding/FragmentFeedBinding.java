/*
 * Holds the feed screen's views and binds the included search bar as a LayoutFeedSearchBinding of
 * its own. inflate inflates detached, attaches only when both asked to and given a parent, and
 * then hands off to bind, which uses DataBindingUtil's default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_feed.
 */
public class FragmentFeedBinding extends LayoutBinding {
    public final LayoutFeedSearchBinding searchLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView rvFeed;
    public final TextView tvFeedEmpty;
    public final ImageView fabCreatePost;

    public FragmentFeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The search bar's binding is built directly on the view with id searchLayout and shares
        // this binding's component.
        searchLayout = new LayoutFeedSearchBinding(bindingComponent, root.findViewById(R.id.searchLayout));
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        rvFeed = root.findViewById(R.id.rvFeed);
        tvFeedEmpty = root.findViewById(R.id.tvFeedEmpty);
        fabCreatePost = root.findViewById(R.id.fabCreatePost);
    }

    public static FragmentFeedBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_feed, parent, false);
        // When attachToParent is true but parent is null, the view is simply left detached.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Both paths reach the constructor here, so inflated and external views are bound the same
     * way.
     */
    public static FragmentFeedBinding bind(View view) {
        return new FragmentFeedBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
