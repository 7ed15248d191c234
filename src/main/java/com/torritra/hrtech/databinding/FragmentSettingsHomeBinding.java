/*
 * Binds the settings home view: the user-name text, a 24-hour switch and a FrameLayout container.
 * Creation always runs through bind, so whichever path is taken, the binding receives the data
 * binding default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_settings_home.
 */
public class FragmentSettingsHomeBinding extends LayoutBinding {
    public final TextView tvUserName;
    public final SwitchCompat switch24Hour;
    public final FrameLayout settingsTabsContainer;

    public FragmentSettingsHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvUserName = root.findViewById(R.id.tvUserName);
        switch24Hour = root.findViewById(R.id.switch24Hour);
        settingsTabsContainer = root.findViewById(R.id.settingsTabsContainer);
    }

    public static FragmentSettingsHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false, so the returned view is the layout root rather
        // than the parent, while a non-null parent still provides layout params.
        View view = inflater.inflate(R.layout.fragment_settings_home, parent, false);
        // A null parent is tolerated: the root is simply left detached, even when attachToParent
        // is true.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentSettingsHomeBinding bind(View view) {
        // The component passed on is the library's global default, so it follows
        // DataBindingUtil.setDefaultComponent calls made anywhere in the app.
        return new FragmentSettingsHomeBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
