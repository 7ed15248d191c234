/*
 * Holds the comment edit dialog's text field and post ProgressButton. inflate builds the view with
 * LayoutInflater, attaches it by hand only when asked and given a parent, and hands it to bind,
 * which supplies DataBindingUtil's default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;

/**
 * Binding of layout/dialog_comment_edit.
 */
public class DialogCommentEditBinding extends LayoutBinding {
    public final EditText etCommentText;
    public final ProgressButton btnPostComment;

    public DialogCommentEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etCommentText = root.findViewById(R.id.etCommentText);
        btnPostComment = root.findViewById(R.id.btnPostComment);
    }

    public static DialogCommentEditBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is this layout's root. A null parent with
        // attach set to true just leaves the view unattached.
        View view = inflater.inflate(R.layout.dialog_comment_edit, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogCommentEditBinding bind(View view) {
        return new DialogCommentEditBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
