/*
 * Holds typed references to the question-tab screen's views: a loading indicator, the content
 * area, a TabLayout and a ViewPager. Each view is looked up once by id from a layout root, so
 * callers avoid repeated findViewById calls. The inflate methods create that root, and bind wraps
 * a root that already exists.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_question_tabs.
 */
public class FragmentQuestionTabsBinding extends LayoutBinding {
    public final android.widget.ProgressBar loadingView;
    public final android.widget.LinearLayout contentLayout;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager moderateSpeakerViewPager;

    public FragmentQuestionTabsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        loadingView = root.findViewById(R.id.loadingView);
        contentLayout = root.findViewById(R.id.contentLayout);
        tabLayout = root.findViewById(R.id.tabLayout);
        moderateSpeakerViewPager = root.findViewById(R.id.moderateSpeakerViewPager);
    }

    public static FragmentQuestionTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes LayoutInflater return the layout's own root
        // rather than the parent. A non-null parent still gives that root matching layout params,
        // which addView then uses.
        View root = inflater.inflate(R.layout.fragment_question_tabs, parent, false);
        // When attachToParent is true, parent must be non-null. The one-argument inflate always
        // passes null with false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQuestionTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQuestionTabsBinding bind(View root) {
        // Every binding made here gets a null DataBindingComponent, whichever inflate overload
        // created it.
        return new FragmentQuestionTabsBinding(null, root);
    }
}
