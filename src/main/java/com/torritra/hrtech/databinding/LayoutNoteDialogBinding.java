/*
 * Exposes the title, note field, save button and close icon of a note dialog; inflate hands its
 * arguments straight to LayoutInflater and binds the view it returns, and bind alone wraps an
 * existing root.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_note_dialog.
 */
public class LayoutNoteDialogBinding extends LayoutBinding {
    public final TextView txtNoteTitle;
    public final EditText edtNote;
    public final Button btnSaveNote;
    public final ImageView imgClose;

    public LayoutNoteDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        txtNoteTitle = root.findViewById(R.id.txtNoteTitle);
        edtNote = root.findViewById(R.id.edtNote);
        btnSaveNote = root.findViewById(R.id.btnSaveNote);
        imgClose = root.findViewById(R.id.imgClose);
    }

    public static LayoutNoteDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, the view returned and bound is the
        // parent, not the dialog root, so lookups start from the parent.
        return bind(inflater.inflate(R.layout.layout_note_dialog, parent, attachToParent));
    }

    public static LayoutNoteDialogBinding bind(View view) {
        return new LayoutNoteDialogBinding(null, view);
    }
}
