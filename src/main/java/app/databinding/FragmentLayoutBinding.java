/*
 * Wraps fragment_layout: a tabbed screen with an included tabs header, a search filter and a
 * sponsor banner, plus its own tab strip and pager. Each included layout is bound through its own
 * binding's bind in the constructor, so the nested bindings exist as soon as this one does.
 * inflate adds the root to the parent itself before binding, and both inflate overloads end in
 * bind with no DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_layout.
 */
public class FragmentLayoutBinding extends LayoutBinding {
    public final com.torritra.hrtech.databinding.LayoutTabsHeaderBinding includedLayout;
    public final com.torritra.hrtech.databinding.LayoutSearchFilterBinding searchLayout;
    public final com.torritra.hrtech.databinding.LayoutSponsorAdBannerBinding sponsorAdBanner;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    public FragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each include is found by its include id and handed to that layout's own bind, so the
        // included view has to be present in the root when this constructor runs.
        includedLayout = com.torritra.hrtech.databinding.LayoutTabsHeaderBinding.bind(root.findViewById(R.id.includedLayout));
        searchLayout = com.torritra.hrtech.databinding.LayoutSearchFilterBinding.bind(root.findViewById(R.id.searchLayout));
        sponsorAdBanner = com.torritra.hrtech.databinding.LayoutSponsorAdBannerBinding.bind(root.findViewById(R.id.sponsorAdBanner));
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public static FragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the layout root; attaching happens only on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLayoutBinding bind(View root) {
        return new FragmentLayoutBinding(null, root);
    }
}
