/*
 * Collects the views of the post-creation layout: a back image, the post text field, an attachment
 * icon with its file name, a link preview block (image, title, description) and the post
 * ProgressButton. Only a constructor is present, so callers must already hold an inflated root and
 * pass it in.
 */
package com.torritra.hrtech.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;

/**
 * Binding of layout/activity_feed_create.
 */
public class ActivityFeedCreateBinding extends LayoutBinding {
    public final ImageView ivBack;
    public final EditText etPost;
    public final ImageView ivAttachment;
    public final TextView tvAttachmentName;
    public final LinearLayout layoutLinkPreview;
    public final ImageView ivLinkImage;
    public final TextView tvLinkTitle;
    public final TextView tvLinkDescription;
    public final ProgressButton btnPost;

    /**
     * Every lookup searches root and all its descendants and keeps the first view with the id, or
     * null if no view has it.
     */
    public ActivityFeedCreateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        etPost = root.findViewById(R.id.etPost);
        ivAttachment = root.findViewById(R.id.ivAttachment);
        tvAttachmentName = root.findViewById(R.id.tvAttachmentName);
        layoutLinkPreview = root.findViewById(R.id.layoutLinkPreview);
        ivLinkImage = root.findViewById(R.id.ivLinkImage);
        tvLinkTitle = root.findViewById(R.id.tvLinkTitle);
        tvLinkDescription = root.findViewById(R.id.tvLinkDescription);
        btnPost = root.findViewById(R.id.btnPost);
    }
}
