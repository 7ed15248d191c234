/*
 * Exposes the full-screen video layout, which carries two players, a plain VideoView and an
 * ExoPlayer PlayerView, together with a thumbnail, a play overlay, a play button and a back image.
 * Views are found once by id in the constructor. inflate goes through LayoutInflater and then
 * through bind, which attaches DataBindingUtil's default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/activity_full_video: a video shown on the whole screen.
 */
public class ActivityFullVideoBinding extends LayoutBinding {
    public final android.widget.VideoView videoView;
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    public final android.widget.ImageView thumbnailImage;
    public final android.view.View playOverlay;
    public final android.widget.ImageView playButton;
    public final android.widget.ImageView imgBack;

    public ActivityFullVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        videoView = root.findViewById(R.id.videoView);
        playerView = root.findViewById(R.id.playerView);
        thumbnailImage = root.findViewById(R.id.thumbnailImage);
        playOverlay = root.findViewById(R.id.playOverlay);
        playButton = root.findViewById(R.id.playButton);
        imgBack = root.findViewById(R.id.imgBack);
    }

    public static ActivityFullVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFullVideoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only supplies layout params. It is added
        // afterwards, and only when attachToParent is true and parent is non-null, so a null
        // parent never throws here.
        View view = inflater.inflate(R.layout.activity_full_video, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityFullVideoBinding bind(View view) {
        return new ActivityFullVideoBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
