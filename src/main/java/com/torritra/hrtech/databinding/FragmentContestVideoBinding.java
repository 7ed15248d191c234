/*
 * Holds the contest video screen's VideoView, thumbnail image and play button, found by id once
 * when the binding is built. Inflation always happens detached, then bind wraps the layout's root
 * with no DataBindingComponent.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_contest_video. A contest entry's video player (ContestVideoFragment).
 */
public class FragmentContestVideoBinding extends LayoutBinding {
    public final android.widget.VideoView videoView;
    public final android.widget.ImageView thumbnailImage;
    public final android.widget.ImageView playButton;

    public FragmentContestVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        videoView = root.findViewById(R.id.videoView);
        thumbnailImage = root.findViewById(R.id.thumbnailImage);
        playButton = root.findViewById(R.id.playButton);
    }

    public static FragmentContestVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the returned view is the layout root rather than parent; the
        // manual addView then gives the same end result.
        View root = inflater.inflate(R.layout.fragment_contest_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContestVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Ids missing under root leave the matching field null.
     */
    public static FragmentContestVideoBinding bind(View root) {
        return new FragmentContestVideoBinding(null, root);
    }
}
