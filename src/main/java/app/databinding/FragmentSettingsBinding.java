/*
 * Holds the settings screen's tab strip and pager, found by id in the constructor; the binding
 * only stores them and leaves linking tabs to pages to its caller.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_settings.
 */
public class FragmentSettingsBinding extends LayoutBinding {
    public final TabLayout tabs;
    public final ViewPager viewPager;

    public FragmentSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tabs = root.findViewById(R.id.tabs);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
