/*
 * Holds the briefcase screen's tab strip and pager. inflate hands fragment_briefcase to
 * DataBindingUtil, while bind wraps an already inflated view directly, passing DataBindingUtil's
 * default component to the superclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_briefcase: the briefcase tabs (files and documents, notes).
 */
public class FragmentBriefcaseBinding extends LayoutBinding {
    /**
     * The binding only looks up tabLayout and viewPager; linking the tabs to the pager and filling
     * its pages is left to the caller.
     */
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentBriefcaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public static FragmentBriefcaseBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_briefcase, parent, attachToParent);
    }

    public static FragmentBriefcaseBinding bind(View view) {
        // bind does not check which layout the view came from, so a view without these ids gives
        // null fields instead of an error.
        return new FragmentBriefcaseBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
