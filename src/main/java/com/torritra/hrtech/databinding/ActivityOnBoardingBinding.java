/*
 * Holds the onboarding layout's views: a title, a search field with a clear icon, the LinearLayout
 * linFields and a save ProgressButton. Each view is found by id once, in the constructor. inflate
 * delegates to DataBindingUtil with the layout id, and bind wraps an already inflated view using
 * DataBindingUtil's default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;

/**
 * Binding of layout/activity_on_boarding: the onboarding screen: the profile fields to fill in after the first log-in.
 */
public class ActivityOnBoardingBinding extends LayoutBinding {
    public final TextView txtTitle;
    public final EditText edtSearch;
    public final ImageView imgClearSearch;
    public final LinearLayout linFields;
    public final ProgressButton btnSave;

    /**
     * If the given root lacks one of these ids, that field is null, and nothing here checks for
     * it.
     */
    public ActivityOnBoardingBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        txtTitle = root.findViewById(R.id.txtTitle);
        edtSearch = root.findViewById(R.id.edtSearch);
        imgClearSearch = root.findViewById(R.id.imgClearSearch);
        linFields = root.findViewById(R.id.linFields);
        btnSave = root.findViewById(R.id.btnSave);
    }

    public static ActivityOnBoardingBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without a container's layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityOnBoardingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_on_boarding, parent, attachToParent);
    }

    public static ActivityOnBoardingBinding bind(View view) {
        return new ActivityOnBoardingBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
