/*
 * Binds the login layout: an e-mail field, a consents list, a continue ProgressButton, sign-up and
 * welcome-video texts, and two included sub-layouts that each get their own binding object. The
 * constructor resolves the plain views by id and hands the included roots to
 * LayoutLanguageButtonBinding.bind and LayoutPoweredByBinding.bind, so their inner views are
 * reached through languageLayout and relPoweredBy. Inflation goes through DataBindingUtil, and
 * bind wraps an existing view with the default component.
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
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;
import databinding.LayoutLanguageButtonBinding;
import databinding.LayoutPoweredByBinding;

/**
 * Binding of layout/activity_login: the log-in screen where the user gives the e-mail address the code goes to.
 */
public class ActivityLoginBinding extends LayoutBinding {
    public final LayoutLanguageButtonBinding languageLayout;
    public final EditText edtEmail;
    public final RecyclerView rvConsents;
    public final ProgressButton btnContinue;
    public final TextView txtSignUp;
    public final TextView txtWelcomeVideo;
    public final LayoutPoweredByBinding relPoweredBy;

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The included layout's root is found by the include's id and then wrapped. Each nested
        // binding is built once, when this login binding is constructed.
        languageLayout = LayoutLanguageButtonBinding.bind(root.findViewById(R.id.languageLayout));
        edtEmail = root.findViewById(R.id.edtEmail);
        rvConsents = root.findViewById(R.id.rvConsents);
        btnContinue = root.findViewById(R.id.btnContinue);
        txtSignUp = root.findViewById(R.id.txtSignUp);
        txtWelcomeVideo = root.findViewById(R.id.txtWelcomeVideo);
        relPoweredBy = LayoutPoweredByBinding.bind(root.findViewById(R.id.relPoweredBy));
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, parent, attachToParent);
    }

    public static ActivityLoginBinding bind(View view) {
        return new ActivityLoginBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
