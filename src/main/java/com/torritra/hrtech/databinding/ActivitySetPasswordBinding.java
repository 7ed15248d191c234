/*
 * Exposes the set-password layout: a title text, password and confirm-password fields, and a
 * submit ProgressButton. Views are fetched by id once, in the constructor. inflate forwards to
 * DataBindingUtil with the layout id and the caller's parent and attach flag, and bind wraps an
 * existing view with DataBindingUtil's default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;

/**
 * Binding of layout/activity_set_password: the screen where a password is set after the first code log-in.
 */
public class ActivitySetPasswordBinding extends LayoutBinding {
    public final TextView txtTitle;
    public final EditText edtPassword;
    public final EditText edtConfirmPassword;
    public final ProgressButton btnSubmit;

    /**
     * The fields match the change-password binding without its back image. A root lacking an id
     * leaves that field null.
     */
    public ActivitySetPasswordBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        txtTitle = root.findViewById(R.id.txtTitle);
        edtPassword = root.findViewById(R.id.edtPassword);
        edtConfirmPassword = root.findViewById(R.id.edtConfirmPassword);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    public static ActivitySetPasswordBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    public static ActivitySetPasswordBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_set_password, parent, attachToParent);
    }

    public static ActivitySetPasswordBinding bind(View view) {
        return new ActivitySetPasswordBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
