/*
 * Inflates or wraps the sponsor banner layout and keeps its ViewPager2 as a field. Both inflate
 * overloads end in bind, which passes a null binding component to the base constructor.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_sponsor_ad_banner.
 */
public class LayoutSponsorAdBannerBinding extends LayoutBinding {
    public final androidx.viewpager2.widget.ViewPager2 viewpagersponsoredBanner;

    public LayoutSponsorAdBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Null when the root has no view with this id.
        viewpagersponsoredBanner = root.findViewById(R.id.viewpagersponsoredBanner);
    }

    public static LayoutSponsorAdBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent shape the root's layout params.
        // The view is added explicitly below, and only when asked.
        View root = inflater.inflate(R.layout.layout_sponsor_ad_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSponsorAdBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSponsorAdBannerBinding bind(View root) {
        return new LayoutSponsorAdBannerBinding(null, root);
    }
}
