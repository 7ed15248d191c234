/*
 * Wraps a session sponsor row showing the sponsor's name, a single view found once by id. inflate
 * inflates it detached, adds it to a non-null parent on request, and binds it with the app's
 * default component.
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
 * Binding of layout/item_session_sponsor: a session sponsor row.
 */
public class ItemSessionSponsorBinding extends LayoutBinding {
    /**
     * Shows the sponsor's name and is the only view this row keeps.
     */
    public final android.widget.TextView tvSponsorName;

    public ItemSessionSponsorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvSponsorName = root.findViewById(R.id.tvSponsorName);
    }

    public static ItemSessionSponsorBinding inflate(LayoutInflater inflater) {
        // Creates a sponsor row with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemSessionSponsorBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflated row unattached and makes it the view that bind
        // searches.
        View view = inflater.inflate(R.layout.item_session_sponsor, parent, false);
        // A missing parent quietly skips attaching instead of throwing, even when attachToParent
        // is true.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemSessionSponsorBinding bind(View view) {
        // Uses the default component, which stays null until the app sets one.
        return new ItemSessionSponsorBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
