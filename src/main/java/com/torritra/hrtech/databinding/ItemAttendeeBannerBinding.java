/*
 * Binds a single banner ImageView from an attendee-banner layout. inflate adds the root to the
 * parent by hand when asked, and bind wraps a root that already exists.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_attendee_banner.
 */
public class ItemAttendeeBannerBinding extends LayoutBinding {
    public final android.widget.ImageView imgBanner;

    public ItemAttendeeBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgBanner = root.findViewById(R.id.imgBanner);
    }

    public static ItemAttendeeBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, the parent only supplies layout params, and the view returned is the
        // layout root that bind needs.
        View root = inflater.inflate(R.layout.item_attendee_banner, parent, false);
        // parent is dereferenced here without a check, so asking to attach requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAttendeeBannerBinding inflate(LayoutInflater inflater) {
        // Creates a parentless, detached banner view, for example for later insertion by the
        // caller.
        return inflate(inflater, null, false);
    }

    public static ItemAttendeeBannerBinding bind(View root) {
        return new ItemAttendeeBannerBinding(null, root);
    }
}
