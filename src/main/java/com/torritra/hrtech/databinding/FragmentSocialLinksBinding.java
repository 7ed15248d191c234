/*
 * Binds the social links view: a LinearLayout container for the links and a ProgressButton to save
 * them. inflate attaches by hand only when a parent exists, then bind looks up both views with the
 * default data binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_social_links.
 */
public class FragmentSocialLinksBinding extends LayoutBinding {
    public final LinearLayout llLinks;
    public final ProgressButton btnSaveLinks;

    public FragmentSocialLinksBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llLinks = root.findViewById(R.id.llLinks);
        btnSaveLinks = root.findViewById(R.id.btnSaveLinks);
    }

    public static FragmentSocialLinksBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view as the layout's own root, which bind needs so
        // that its lookups start there.
        View view = inflater.inflate(R.layout.fragment_social_links, parent, false);
        // If the caller asks to attach but gives no parent, addView is skipped and the binding
        // still comes back, just detached.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentSocialLinksBinding bind(View view) {
        // The component is the one set through DataBindingUtil.setDefaultComponent, or null when
        // none has been set.
        return new FragmentSocialLinksBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
