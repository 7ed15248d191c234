/*
 * Holds the WebView, its progress bar and an overlay frame of a session player layout; this class
 * sets no WebView settings or clients, so the caller configures them.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_session_player.
 */
public class LayoutSessionPlayerBinding extends LayoutBinding {
    public final WebView webView;
    public final ProgressBar webViewProgress;
    public final FrameLayout playerOverlay;

    public LayoutSessionPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        webView = root.findViewById(R.id.webView);
        webViewProgress = root.findViewById(R.id.webViewProgress);
        playerOverlay = root.findViewById(R.id.playerOverlay);
    }

    public static LayoutSessionPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, LayoutInflater returns the parent,
        // so the lookups start from it rather than from the player root.
        return bind(inflater.inflate(R.layout.layout_session_player, parent, attachToParent));
    }

    public static LayoutSessionPlayerBinding bind(View view) {
        return new LayoutSessionPlayerBinding(null, view);
    }
}
