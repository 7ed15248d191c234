/*
 * Looks up the contest detail screen's views once and keeps them as final fields. These are the
 * name and info texts, a participate button, the entries list and its container, an empty-state
 * view and a progress bar, all inside a pull-to-refresh scroll view. Both inflate overloads end in
 * bind, which builds the binding with no data binding component.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_contest_detail.
 */
public class ContestBinding extends LayoutBinding {
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final android.widget.TextView tvContestName;
    public final android.widget.TextView tvContestInfo;
    public final android.widget.Button btnParticipate;
    public final android.widget.LinearLayout listContainer;
    public final androidx.recyclerview.widget.RecyclerView rvEntries;
    public final android.widget.LinearLayout emptyView;
    public final android.widget.TextView tvEmpty;
    public final android.widget.ProgressBar progressBar;

    /**
     * Each lookup searches the whole tree under root. findViewById returns null for an id that
     * root does not contain, and the field keeps that null.
     */
    public ContestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        tvContestName = root.findViewById(R.id.tvContestName);
        tvContestInfo = root.findViewById(R.id.tvContestInfo);
        btnParticipate = root.findViewById(R.id.btnParticipate);
        listContainer = root.findViewById(R.id.listContainer);
        rvEntries = root.findViewById(R.id.rvEntries);
        emptyView = root.findViewById(R.id.emptyView);
        tvEmpty = root.findViewById(R.id.tvEmpty);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static ContestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached. Passing parent still turns the root's layout_
        // attributes into LayoutParams for that parent type, and the next step does the adding.
        View root = inflater.inflate(R.layout.fragment_contest_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContestBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes give no LayoutParams, so the view has none
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static ContestBinding bind(View root) {
        return new ContestBinding(null, root);
    }
}
