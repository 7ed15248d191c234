/*
 * Holds the contest post screen's views: the contest name, the comment field, the gallery button,
 * and an attachment preview with its remove control. The comment field is exposed under two names
 * that refer to the same view, and every inflate path ends in bind with a null component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_post_contest.
 */
public class FragmentPostContestBinding extends LayoutBinding {
    public final android.widget.TextView tvContestName;
    public final android.widget.EditText commentInput;
    /** The comment field under the name the post's answer handler uses. */
    public final android.widget.EditText etComment;
    public final android.widget.ImageView btnGallery;
    public final android.widget.LinearLayout attachmentLayout;
    public final android.widget.ImageView imgAttachment;
    public final android.widget.ImageView imgRemoveAttachment;

    public FragmentPostContestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvContestName = root.findViewById(R.id.tvContestName);
        commentInput = root.findViewById(R.id.commentInput);
        // etComment is not looked up again: it is the same EditText as commentInput, so changes
        // made through either name affect one view.
        etComment = commentInput;
        btnGallery = root.findViewById(R.id.btnGallery);
        attachmentLayout = root.findViewById(R.id.attachmentLayout);
        imgAttachment = root.findViewById(R.id.imgAttachment);
        imgRemoveAttachment = root.findViewById(R.id.imgRemoveAttachment);
    }

    /**
     * Inflating unattached keeps the layout's own root for bind. parent must be non-null when
     * attachToParent is true, because addView is called on it.
     */
    public static FragmentPostContestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_post_contest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPostContestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPostContestBinding bind(View root) {
        return new FragmentPostContestBinding(null, root);
    }
}
