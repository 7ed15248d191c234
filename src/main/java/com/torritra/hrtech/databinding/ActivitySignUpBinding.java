/*
 * Holds the sign-up layout's views: a back image, first-name, last-name and e-mail fields, a
 * consents list, the sign-up ProgressButton and btnFacebook. Each view is found by id once in the
 * constructor. inflate delegates to DataBindingUtil, and bind wraps an existing view with the
 * default binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;

/**
 * Binding of layout/activity_sign_up: the sign-up screen.
 */
public class ActivitySignUpBinding extends LayoutBinding {
    public final ImageView imgBack;
    public final EditText edtFirstName;
    public final EditText edtLastName;
    public final EditText edtEmail;
    public final RecyclerView rvConsents;
    public final ProgressButton btnSignUp;
    /**
     * btnFacebook is typed as TextView, so only TextView methods are available on it without a
     * cast.
     */
    public final TextView btnFacebook;

    /**
     * A missing id leaves its field null rather than failing here.
     */
    public ActivitySignUpBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgBack = root.findViewById(R.id.imgBack);
        edtFirstName = root.findViewById(R.id.edtFirstName);
        edtLastName = root.findViewById(R.id.edtLastName);
        edtEmail = root.findViewById(R.id.edtEmail);
        rvConsents = root.findViewById(R.id.rvConsents);
        btnSignUp = root.findViewById(R.id.btnSignUp);
        btnFacebook = root.findViewById(R.id.btnFacebook);
    }

    public static ActivitySignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySignUpBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, parent, attachToParent);
    }

    public static ActivitySignUpBinding bind(View view) {
        return new ActivitySignUpBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
