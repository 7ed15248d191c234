/*
 * Holds direct references to the views of the change-password layout: a back image, a title, two
 * password fields and a submit ProgressButton. Each reference is looked up once by id in the
 * constructor, so callers read the fields instead of searching the view tree again. The object
 * comes either from inflate, which hands the work to DataBindingUtil, or from bind on a view that
 * already exists.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;

/**
 * Binding of layout/activity_change_password: the change-password screen.
 */
public class ActivityChangePasswordBinding extends LayoutBinding {
    public final ImageView imgBack;
    public final TextView txtTitle;
    public final EditText edtPassword;
    public final EditText edtConfirmPassword;
    public final ProgressButton btnSubmit;

    /**
     * A field stays null when the layout under root has no view with that id.
     */
    public ActivityChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgBack = root.findViewById(R.id.imgBack);
        txtTitle = root.findViewById(R.id.txtTitle);
        edtPassword = root.findViewById(R.id.edtPassword);
        edtConfirmPassword = root.findViewById(R.id.edtConfirmPassword);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_change_password, parent, attachToParent);
    }

    public static ActivityChangePasswordBinding bind(View view) {
        return new ActivityChangePasswordBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
