/*
 * Wraps a recommended member's row: a round picture, a name and a designation, each found once by
 * id in the constructor. inflate makes the row detached, attaches it on request and hands it to
 * bind, which passes no binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_recommendation.
 */
public class ItemRecommendationBinding extends LayoutBinding {
    /**
     * app.widget.CircleImageView is the view type that item_recommendation declares for this id.
     */
    public final app.widget.CircleImageView imgMember;
    public final android.widget.TextView tvMemberName;
    public final android.widget.TextView tvMemberDesignation;

    public ItemRecommendationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgMember = root.findViewById(R.id.imgMember);
        tvMemberName = root.findViewById(R.id.tvMemberName);
        tvMemberDesignation = root.findViewById(R.id.tvMemberDesignation);
    }

    public static ItemRecommendationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated row is detached here. The addView below attaches it only when the caller
        // asks, so the ids are looked up in the row itself.
        View root = inflater.inflate(R.layout.item_recommendation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Shorthand for a row with no parent, leaving attachment to the caller.
     */
    public static ItemRecommendationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * No binding component is needed, because the base class binds no variables.
     */
    public static ItemRecommendationBinding bind(View root) {
        return new ItemRecommendationBinding(null, root);
    }
}
