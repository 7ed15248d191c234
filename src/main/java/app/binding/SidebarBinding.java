package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_results, the paged results list (app.event.ResultsFragment): the
 * scrolling page, its category strip, the list and the load-more progress below it.
 */
public class SidebarBinding extends LayoutBinding {
    public final NestedScrollView nestedScrollView;
    public final HorizontalScrollView categoryScrollView;
    public final RecyclerView recyclerView;
    public final RelativeLayout progressLayout;

    public SidebarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        categoryScrollView = root.findViewById(R.id.categoryScrollView);
        recyclerView = root.findViewById(R.id.recyclerView);
        progressLayout = root.findViewById(R.id.progressLayout);
    }

    public static SidebarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_results, parent, attachToParent));
    }

    public static SidebarBinding bind(View view) {
        return new SidebarBinding(null, view);
    }
}
