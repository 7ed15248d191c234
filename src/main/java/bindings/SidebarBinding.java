package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.databinding.FragmentRefreshListBinding;

/**
 * The results screen's binding of layout/fragment_refresh_list (a list that pull to refresh
 * reloads), under the name that screen's refresh listener uses.
 */
public class SidebarBinding extends FragmentRefreshListBinding {
    public SidebarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
