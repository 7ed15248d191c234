/*
 * Holds the views of the points and rewards screen: a back image, a title, a content layout, the
 * points RecyclerView and an empty-state text. Construction goes through LayoutInflater, then an
 * optional manual attach, then bind, which passes a null DataBindingComponent.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/activity_leadearboard_points_reward.
 */
public class ActivityLeadearboardPointsRewardBinding extends LayoutBinding {
    public final android.widget.ImageView imgBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.LinearLayout layoutContent;
    public final androidx.recyclerview.widget.RecyclerView rvPoints;
    public final android.widget.TextView tvNoData;

    public ActivityLeadearboardPointsRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgBack = root.findViewById(R.id.imgBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        layoutContent = root.findViewById(R.id.layoutContent);
        rvPoints = root.findViewById(R.id.rvPoints);
        tvNoData = root.findViewById(R.id.tvNoData);
    }

    public static ActivityLeadearboardPointsRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root itself and not parent.
        // When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_leadearboard_points_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLeadearboardPointsRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLeadearboardPointsRewardBinding bind(View root) {
        // No binding component is passed, and both inflate overloads end here, so no path supplies
        // one.
        return new ActivityLeadearboardPointsRewardBinding(null, root);
    }
}
