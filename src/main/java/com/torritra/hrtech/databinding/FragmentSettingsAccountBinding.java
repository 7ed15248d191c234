/*
 * Binds the account settings view's name and organisation text views. inflate inflates without
 * attaching, adds the root to the parent only when asked and possible, and binds with the data
 * binding default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_settings_account.
 */
public class FragmentSettingsAccountBinding extends LayoutBinding {
    public final TextView tvAccountName;
    public final TextView tvAccountOrganisation;

    public FragmentSettingsAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvAccountName = root.findViewById(R.id.tvAccountName);
        tvAccountOrganisation = root.findViewById(R.id.tvAccountOrganisation);
    }

    public static FragmentSettingsAccountBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_settings_account, parent, false);
        // Both conditions must hold. A true attachToParent with a null parent skips addView
        // instead of failing, and the caller gets back an unattached binding.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentSettingsAccountBinding bind(View view) {
        // getDefaultComponent returns whatever was set through
        // DataBindingUtil.setDefaultComponent, or null if nothing was set.
        return new FragmentSettingsAccountBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
