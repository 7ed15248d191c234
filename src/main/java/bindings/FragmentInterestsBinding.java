/*
 * Binds the interests screen: a search field, the interests list, two empty-state views and a save
 * button. The list is held twice, as rvInterests and interestRecyclerView. Both names refer to the
 * same object, so a change made through either one shows in both.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_interests.
 */
public class FragmentInterestsBinding extends LayoutBinding {
    public final EditText etSearch;
    public final RecyclerView rvInterests;
    public final RelativeLayout relEmptyScreen;
    public final LinearLayout emptyScreen;
    public final ProgressButton btnSaveProfile;
    /** The same view as rvInterests, under the name other callers use. */
    public final RecyclerView interestRecyclerView;

    public FragmentInterestsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etSearch = root.findViewById(R.id.etSearch);
        rvInterests = root.findViewById(R.id.rvInterests);
        relEmptyScreen = root.findViewById(R.id.relEmptyScreen);
        emptyScreen = root.findViewById(R.id.emptyScreen);
        btnSaveProfile = root.findViewById(R.id.btnSaveProfile);
        // This is assigned after rvInterests is looked up, so the alias can never hold a different
        // view.
        interestRecyclerView = rvInterests;
    }
}
