/*
 * Inflates or wraps the contest attachment sheet and keeps the attachment's name text and its open
 * button as fields. The one-argument inflate returns an unattached root to use as sheet content.
 * The three-argument form adds the root to the parent only when the flag is set and the parent is
 * not null. bind builds the binding with the library's default component.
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
 * Binding of layout/sheet_contest_attachment: a contest's attachment.
 */
public class SheetContestAttachmentBinding extends LayoutBinding {
    public final android.widget.TextView tvAttachmentName;
    public final android.widget.Button btnOpenAttachment;

    public SheetContestAttachmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvAttachmentName = root.findViewById(R.id.tvAttachmentName);
        // Null when the inflated tree has no view with this id.
        btnOpenAttachment = root.findViewById(R.id.btnOpenAttachment);
    }

    public static SheetContestAttachmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetContestAttachmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sheet_contest_attachment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SheetContestAttachmentBinding bind(View view) {
        return new SheetContestAttachmentBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
