/*
 * Holds the view-all navigation layout's back image, title, a leave text, a FrameLayout that hosts
 * content, and a progress bar. The constructor is the only entry point and looks each view up once
 * by id, so a root without one of the ids leaves that field null.
 */
package com.torritra.hrtech.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/activity_view_all_navigation (ViewAllNavigationActivity).
 */
public class ActivityViewAllNavigationBinding extends LayoutBinding {
    public final ImageView imgBack;
    public final TextView txtTitle;
    public final TextView txtLeave;
    public final FrameLayout frameContainer;
    public final ProgressBar progressBar;

    public ActivityViewAllNavigationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgBack = root.findViewById(R.id.imgBack);
        txtTitle = root.findViewById(R.id.txtTitle);
        txtLeave = root.findViewById(R.id.txtLeave);
        frameContainer = root.findViewById(R.id.frameContainer);
        progressBar = root.findViewById(R.id.progressBar);
    }
}
