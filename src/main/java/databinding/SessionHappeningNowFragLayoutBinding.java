/*
 * Wraps the happening-now screen's layout, keeping its swipe-to-refresh container, nested scroll
 * view and list, each found once by id. inflate runs the plain LayoutInflater and hands the view
 * to bind, which builds the wrapper with a null binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/session_happening_now_frag_layout.
 */
public class SessionHappeningNowFragLayoutBinding extends LayoutBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView recyclerView;

    public SessionHappeningNowFragLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static SessionHappeningNowFragLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflater returns parent, and the lookups then start from
        // the parent rather than from the new layout.
        return bind(inflater.inflate(R.layout.session_happening_now_frag_layout, parent, attachToParent));
    }

    public static SessionHappeningNowFragLayoutBinding bind(View view) {
        return new SessionHappeningNowFragLayoutBinding(null, view);
    }
}
