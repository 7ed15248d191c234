/*
 * Binds the files screen's show-hidden switch, refresh layout and file list by id, once, when the
 * binding is created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.widget.ShimmerRecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_files_and_documents: the briefcase files, with the show-hidden switch.
 */
public class FragmentFilesAndDocumentsBinding extends LayoutBinding {
    public final SwitchCompat switchShowHidden;
    /** The same switch under the name the response observer uses. */
    public final SwitchCompat filterSwitch;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ShimmerRecyclerView rvFiles;

    public FragmentFilesAndDocumentsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        switchShowHidden = root.findViewById(R.id.switchShowHidden);
        // filterSwitch is the same SwitchCompat as switchShowHidden, so a listener or checked
        // state set through one name is seen through the other.
        filterSwitch = switchShowHidden;
        // The refresh layout and list are looked up separately; an id absent from the layout
        // leaves its field null.
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        rvFiles = root.findViewById(R.id.rvFiles);
    }

    public static FragmentFilesAndDocumentsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the inflated view to parent, while false leaves attaching to
        // the caller, as RecyclerView and fragment views require.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_files_and_documents, parent, attachToParent);
    }

    public static FragmentFilesAndDocumentsBinding bind(View view) {
        return new FragmentFilesAndDocumentsBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
