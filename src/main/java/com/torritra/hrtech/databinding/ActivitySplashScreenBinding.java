/*
 * Keeps the splash layout's logo image, app name text and progress bar, each found once by id in
 * the only constructor. Callers inflate the root themselves and pass it in together with a binding
 * component.
 */
package com.torritra.hrtech.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/activity_splash_screen.
 */
public class ActivitySplashScreenBinding extends LayoutBinding {
    public final ImageView ivSplashLogo;
    public final TextView tvSplashAppName;
    public final ProgressBar splashProgress;

    public ActivitySplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivSplashLogo = root.findViewById(R.id.ivSplashLogo);
        tvSplashAppName = root.findViewById(R.id.tvSplashAppName);
        splashProgress = root.findViewById(R.id.splashProgress);
    }
}
