/*
 * Holds the reply text field and send button of a reply sheet, found by id once in the
 * constructor. Inflating with or without a parent, or wrapping an existing root, all end in bind.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_reply_sheet. The reply sheet (ContestReplyDialog): the reply's text and send.
 */
public class LayoutReplySheetBinding extends LayoutBinding {
    public final android.widget.EditText etReply;
    public final android.widget.Button btnSend;

    public LayoutReplySheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etReply = root.findViewById(R.id.etReply);
        btnSend = root.findViewById(R.id.btnSend);
    }

    public static LayoutReplySheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always gets the sheet root; the parent is added to only
        // afterwards, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_reply_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutReplySheetBinding inflate(LayoutInflater inflater) {
        // With no parent the sheet is returned detached, and its root layout attributes are not
        // applied until it is placed in a container.
        return inflate(inflater, null, false);
    }

    public static LayoutReplySheetBinding bind(View root) {
        return new LayoutReplySheetBinding(null, root);
    }
}
