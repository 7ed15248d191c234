/*
 * Holds the notes screen's label tabs, its pull-to-refresh layout and a shimmer list. The
 * constructor and bind look the views up by id on a given root. inflate hands the whole job to
 * DataBindingUtil.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.widget.ShimmerRecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_notes: the notes, one radio tab per label.
 */
public class FragmentNotesBinding extends LayoutBinding {
    public final RadioGroup radioGrpSelection;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ShimmerRecyclerView notesRecyclerView;

    public FragmentNotesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        radioGrpSelection = root.findViewById(R.id.radioGrpSelection);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        notesRecyclerView = root.findViewById(R.id.notesRecyclerView);
    }

    public static FragmentNotesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the inflater does any attaching itself. DataBindingUtil creates the binding for the
        // layout, so this method never calls this class's constructor directly.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notes, parent, attachToParent);
    }

    public static FragmentNotesBinding bind(View view) {
        // Wraps a root that is already inflated. The default component is whatever was set
        // globally on DataBindingUtil, and it is null if none was set.
        return new FragmentNotesBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
