package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;
import com.torritra.hrtech.databinding.LayoutTabsHeaderBinding;

/**
 * Binding of layout/fragment_layout.
 */
public class FragmentLayoutBinding extends LayoutBinding {
    public final LayoutTabsHeaderBinding includedLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        includedLayout = LayoutTabsHeaderBinding.bind(root.findViewById(R.id.includedLayout));
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public static FragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_layout, parent, attachToParent));
    }

    public static FragmentLayoutBinding bind(View view) {
        return new FragmentLayoutBinding(null, view);
    }
}
