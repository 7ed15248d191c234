/*
 * Holds the message field and send icon of a message input bar, found by id once; both inflate
 * overloads route through bind, which builds the instance with no binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_message_input.
 */
public class LayoutMessageInputBinding extends LayoutBinding {
    public final android.widget.EditText edtMessage;
    public final android.widget.ImageView btnSend;

    public LayoutMessageInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        edtMessage = root.findViewById(R.id.edtMessage);
        btnSend = root.findViewById(R.id.btnSend);
    }

    public static LayoutMessageInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is off during inflation and done with addView below, so the returned root is
        // the input bar itself; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_message_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutMessageInputBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the bar is returned detached.
        return inflate(inflater, null, false);
    }

    public static LayoutMessageInputBinding bind(View root) {
        return new LayoutMessageInputBinding(null, root);
    }
}
