/*
 * Inflates or wraps the search bar layout and exposes its EditText as etSearch, where callers read
 * or watch the typed query. The inflate overloads end in bind, which passes a null binding
 * component to the base constructor.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_user_search_bar. The search box of the people search.
 */
public class LayoutUserSearchBarBinding extends LayoutBinding {
    public final android.widget.EditText etSearch;

    public LayoutUserSearchBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etSearch = root.findViewById(R.id.etSearch);
    }

    /**
     * The root is inflated unattached so it can be added once, here, and only when attachToParent
     * is true; a true flag needs a non-null parent.
     */
    public static LayoutUserSearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_user_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutUserSearchBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutUserSearchBarBinding bind(View root) {
        return new LayoutUserSearchBarBinding(null, root);
    }
}
