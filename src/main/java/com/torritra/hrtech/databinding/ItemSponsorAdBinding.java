/*
 * Wraps a sponsor ad entry made of one image view found once by id. inflate makes the entry
 * detached, adds it only to a non-null parent when asked, and binds it with the default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_sponsor_ad: a sponsor ad.
 */
public class ItemSponsorAdBinding extends LayoutBinding {
    /**
     * The ad image; this binding never loads anything into it, so callers must set its drawable or
     * load it themselves.
     */
    public final android.widget.ImageView imgSponsorAd;

    public ItemSponsorAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgSponsorAd = root.findViewById(R.id.imgSponsorAd);
    }

    public static ItemSponsorAdBinding inflate(LayoutInflater inflater) {
        // Creates an ad entry with no parent, using only the layout params the layout file
        // declares.
        return inflate(inflater, null, false);
    }

    public static ItemSponsorAdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation means the entry itself comes back, so bind searches its ids within
        // the ad.
        View view = inflater.inflate(R.layout.item_sponsor_ad, parent, false);
        // Attaches only when the caller asks and a parent exists, so a true flag with a null
        // parent does nothing.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemSponsorAdBinding bind(View view) {
        return new ItemSponsorAdBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
