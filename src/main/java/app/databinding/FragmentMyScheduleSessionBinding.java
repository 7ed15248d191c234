/*
 * Wraps fragment_my_schedule_session: a pull-to-refresh scroll area holding the session list and a
 * load-more spinner, and an empty-state block whose included layout gets its own
 * LayoutScheduleEmptyBinding. inflate lets the inflater attach the view and passes the result to
 * bind, which builds the binding without a DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;
import com.torritra.hrtech.databinding.LayoutScheduleEmptyBinding;

/**
 * Binding of layout/fragment_my_schedule_session.
 */
public class FragmentMyScheduleSessionBinding extends LayoutBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout sessionsLayout;
    public final RecyclerView sessionsRecyclerView;
    public final ProgressBar loadMoreProgress;
    public final LinearLayout emptyLayout;
    public final LayoutScheduleEmptyBinding emptyScreen;

    public FragmentMyScheduleSessionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        sessionsLayout = root.findViewById(R.id.sessionsLayout);
        sessionsRecyclerView = root.findViewById(R.id.sessionsRecyclerView);
        loadMoreProgress = root.findViewById(R.id.loadMoreProgress);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        // The emptyScreen include is bound through LayoutScheduleEmptyBinding, so its inner views
        // are reached through that nested binding rather than through fields here.
        emptyScreen = LayoutScheduleEmptyBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    public static FragmentMyScheduleSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does the attaching here: with attachToParent true and a parent given,
        // LayoutInflater.inflate returns parent itself, so bind looks the fields up from parent;
        // with false it returns the layout root.
        return bind(inflater.inflate(R.layout.fragment_my_schedule_session, parent, attachToParent));
    }

    public static FragmentMyScheduleSessionBinding bind(View view) {
        return new FragmentMyScheduleSessionBinding(null, view);
    }
}
