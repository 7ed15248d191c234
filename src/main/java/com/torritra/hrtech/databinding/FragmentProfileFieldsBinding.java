/*
 * Binds the profile editing form: cover and profile images with their change controls, two text
 * fields, a container for further fields and a submit button. Inflation is handed to
 * DataBindingUtil, while bind wraps an existing root with DataBindingUtil's default component, so
 * the two entry points do not build the binding the same way.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_profile_fields: the profile's fields, as edited in the profile settings.
 */
public class FragmentProfileFieldsBinding extends LayoutBinding {
    public final ImageView imgCover;
    /** Opens the cover picker. */
    public final android.widget.TextView tvChangeCover;
    public final ImageView imgProfile;
    /** Picks a new profile photo. */
    public final android.widget.TextView tvChangePhoto;
    public final EditText etField;
    public final EditText etIndustry;
    public final LinearLayout linFields;
    public final ProgressButton submitButton;

    /**
     * The component is marked nullable, and bind may pass null when no default component has been
     * set.
     */
    public FragmentProfileFieldsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgCover = root.findViewById(R.id.imgCover);
        tvChangeCover = root.findViewById(R.id.tvChangeCover);
        imgProfile = root.findViewById(R.id.imgProfile);
        tvChangePhoto = root.findViewById(R.id.tvChangePhoto);
        etField = root.findViewById(R.id.etField);
        etIndustry = root.findViewById(R.id.etIndustry);
        linFields = root.findViewById(R.id.linFields);
        submitButton = root.findViewById(R.id.submitButton);
    }

    /**
     * Inflates with no parent, leaving the view unattached.
     */
    public static FragmentProfileFieldsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * DataBindingUtil inflates the layout and returns the binding it maps to this resource, typed
     * by the generic return, rather than calling the constructor here.
     */
    public static FragmentProfileFieldsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_fields, parent, attachToParent);
    }

    public static FragmentProfileFieldsBinding bind(View view) {
        return new FragmentProfileFieldsBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
