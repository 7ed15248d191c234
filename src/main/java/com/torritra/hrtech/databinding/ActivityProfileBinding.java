/*
 * Keeps the profile layout's back image, title text and the FrameLayout that hosts profile
 * content, each found by id in the only constructor. There is no inflate or bind helper, so the
 * caller must supply an inflated root.
 */
package com.torritra.hrtech.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/activity_profile.
 */
public class ActivityProfileBinding extends LayoutBinding {
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final FrameLayout profileContainer;

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        profileContainer = root.findViewById(R.id.profileContainer);
    }
}
