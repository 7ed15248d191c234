/*
 * Holds the session history screen's single RecyclerView, looked up by id when a caller constructs
 * the binding from a root view; no inflate or bind is offered.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_session_history.
 */
public class FragmentSessionHistoryBinding extends LayoutBinding {
    public final RecyclerView list;

    public FragmentSessionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        list = root.findViewById(R.id.list);
    }
}
