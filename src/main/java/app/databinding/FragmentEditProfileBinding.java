/*
 * Holds the edit-profile screen's tab strip and pager, found by id when constructed; there is no
 * inflate or bind here, so callers build it from a root view and a DataBindingComponent.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_edit_profile.
 */
public class FragmentEditProfileBinding extends LayoutBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentEditProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
