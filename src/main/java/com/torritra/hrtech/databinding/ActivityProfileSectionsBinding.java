/*
 * Gives access to the profile sections layout: a header row with a back image, title and action
 * icon, a my-QR-code text, a 24-hour switch, a container for section content and a progress bar.
 * Only a constructor is present, so the root must already be inflated. getToolbar adds a small
 * wrapper that exposes just the title view.
 */
package com.torritra.hrtech.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/activity_profile_sections, the profile menu's screen (ProfileSectionsActivity
 * and WeldeTecActivity).
 */
public class ActivityProfileSectionsBinding extends LayoutBinding {
    public final LinearLayout headerView;
    public final ImageView imgBack;
    public final TextView titleTextView;
    public final ImageView headerActionView;
    public final TextView txtMyQrCode;
    public final SwitchCompat switch24Hour;
    public final FrameLayout sectionContainer;
    public final ProgressBar progressBar;

    public ActivityProfileSectionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerView = root.findViewById(R.id.headerView);
        imgBack = root.findViewById(R.id.imgBack);
        titleTextView = root.findViewById(R.id.titleTextView);
        headerActionView = root.findViewById(R.id.headerActionView);
        txtMyQrCode = root.findViewById(R.id.txtMyQrCode);
        switch24Hour = root.findViewById(R.id.switch24Hour);
        sectionContainer = root.findViewById(R.id.sectionContainer);
        progressBar = root.findViewById(R.id.progressBar);
    }

    /** The header under the name Exhibitor Central's title (z_2 kind 25) uses: its title text. */
    public Toolbar getToolbar() {
        // A new wrapper is made on each call. It holds the same TextView as titleTextView, so a
        // change made through either one affects the same view.
        return new Toolbar(titleTextView);
    }

    public static final class Toolbar {
        public final TextView titleText;

        /**
         * The constructor is package-private, so code outside this package can get a Toolbar only
         * through getToolbar.
         */
        Toolbar(TextView titleText) {
            this.titleText = titleText;
        }
    }
}
