/*
 * Exposes the profile screen's loading indicator and error text. inflate inflates the layout
 * unattached, adds it to parent on request, and hands the layout's root to bind, which uses
 * DataBindingUtil's default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_profile.
 */
public class FragmentProfileBinding extends LayoutBinding {
    public final ProgressBar profileProgress;
    public final TextView tvProfileError;

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        profileProgress = root.findViewById(R.id.profileProgress);
        tvProfileError = root.findViewById(R.id.tvProfileError);
    }

    /**
     * Passing parent while attachToRoot is false keeps the returned view as the layout's root.
     * With a null parent, the view is simply not attached.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentProfileBinding bind(View view) {
        return new FragmentProfileBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
