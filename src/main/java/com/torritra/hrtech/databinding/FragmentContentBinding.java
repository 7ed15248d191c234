/*
 * Keeps the content page's WebView and progress bar, found by id under the root; inflate leaves
 * inflating and picking the binding class to DataBindingUtil.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_content: a page of web content and its progress.
 */
public class FragmentContentBinding extends LayoutBinding {
    public final WebView webView;
    public final ProgressBar contentProgress;

    /**
     * Either field is null if its id is missing under root.
     */
    public FragmentContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        webView = root.findViewById(R.id.webView);
        contentProgress = root.findViewById(R.id.contentProgress);
    }

    /**
     * The result comes from DataBindingUtil's mapping for fragment_content, not from the
     * constructor above.
     */
    public static FragmentContentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_content, parent, attachToParent);
    }
}
