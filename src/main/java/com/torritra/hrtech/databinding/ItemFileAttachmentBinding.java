/*
 * Wraps a file attachment row and keeps its file name text and briefcase image. inflate hands the
 * inflated view straight to bind, which constructs the binding with no component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_file_attachment.
 */
public class ItemFileAttachmentBinding extends LayoutBinding {
    public final TextView txtFileName;
    public final ImageView imgBriefcase;

    public ItemFileAttachmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        txtFileName = root.findViewById(R.id.txtFileName);
        imgBriefcase = root.findViewById(R.id.imgBriefcase);
    }

    public static ItemFileAttachmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to LayoutInflater, so the view given to bind is whatever
        // inflate returns for these arguments.
        return bind(inflater.inflate(R.layout.item_file_attachment, parent, attachToParent));
    }

    public static ItemFileAttachmentBinding bind(View view) {
        return new ItemFileAttachmentBinding(null, view);
    }
}
