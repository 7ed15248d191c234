/*
 * Inflates or wraps the feed attachment sheet and exposes its four TextView options as fields.
 * Only the three-argument inflate exists, so callers who want a detached root pass a null parent
 * and false. bind builds the binding with the library's default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/sheet_feed_attachment.
 */
public class SheetFeedAttachmentBinding extends LayoutBinding {
    public final TextView tvTakePhoto;
    public final TextView tvRecordVideo;
    public final TextView tvChoosePhoto;
    public final TextView tvChooseVideo;

    public SheetFeedAttachmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTakePhoto = root.findViewById(R.id.tvTakePhoto);
        tvRecordVideo = root.findViewById(R.id.tvRecordVideo);
        tvChoosePhoto = root.findViewById(R.id.tvChoosePhoto);
        tvChooseVideo = root.findViewById(R.id.tvChooseVideo);
    }

    public static SheetFeedAttachmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation, so the add below runs only once, when the
        // flag is set and the parent is not null.
        View view = inflater.inflate(R.layout.sheet_feed_attachment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SheetFeedAttachmentBinding bind(View view) {
        return new SheetFeedAttachmentBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
