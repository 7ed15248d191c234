/*
 * Binds the notification settings view: two SwitchCompat toggles and a ProgressButton for saving.
 * Inflation never attaches during inflate itself; attaching happens afterwards through addView,
 * and only when both the flag and a parent are present.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_settings_notification.
 */
public class FragmentSettingsNotificationBinding extends LayoutBinding {
    public final SwitchCompat showPollSwitch;
    public final SwitchCompat showQnaSwitch;
    public final ProgressButton saveButton;

    public FragmentSettingsNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        showPollSwitch = root.findViewById(R.id.showPollSwitch);
        showQnaSwitch = root.findViewById(R.id.showQnaSwitch);
        saveButton = root.findViewById(R.id.saveButton);
    }

    public static FragmentSettingsNotificationBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attach false here ensures the binding is built on the inflated root; passing it
        // true would make LayoutInflater return the parent instead.
        View view = inflater.inflate(R.layout.fragment_settings_notification, parent, false);
        // With a null parent there is nothing to add to, so the root stays detached whatever
        // attachToParent says.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentSettingsNotificationBinding bind(View view) {
        // Any view that contains these ids can be bound here, not only one made by inflate.
        return new FragmentSettingsNotificationBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
