/*
 * Wraps the contest navigation layout: a toolbar row with a navigation icon, title, action icon
 * and action button, above a container that hosts fragments. Inflation goes through LayoutInflater
 * directly and then through bind, which builds the object with no DataBindingComponent.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/activity_contest_navigation.
 */
public class ActivityContestNavigationBinding extends LayoutBinding {
    public final android.widget.LinearLayout toolbar;
    public final android.widget.ImageView navigationIcon;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView actionIcon;
    public final android.widget.Button actionButton;
    public final android.widget.FrameLayout fragmentContainer;

    public ActivityContestNavigationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        navigationIcon = root.findViewById(R.id.navigationIcon);
        titleText = root.findViewById(R.id.titleText);
        actionIcon = root.findViewById(R.id.actionIcon);
        actionButton = root.findViewById(R.id.actionButton);
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
    }

    public static ActivityContestNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false while parent is still passed, so the
        // inflater builds layout params suited to parent. Attaching is then done by hand, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_contest_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityContestNavigationBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityContestNavigationBinding bind(View root) {
        return new ActivityContestNavigationBinding(null, root);
    }
}
