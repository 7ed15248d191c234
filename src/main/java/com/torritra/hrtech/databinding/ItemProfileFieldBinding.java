/*
 * Wraps one profile field row: its label, an editable value, an error line and an upload button
 * that callers can show for file fields. The constructor looks up each view once by id. Unlike the
 * other rows, inflate hands the whole job to DataBindingUtil, while bind calls this constructor
 * directly.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_profile_field: one profile field: its name, its value, its error and, for
 * a file field, the button that uploads one.
 */
public class ItemProfileFieldBinding extends LayoutBinding {
    public final TextView txtFieldName;
    /**
     * The editable value; callers read its text back when the form is submitted.
     */
    public final EditText edtFieldValue;
    /**
     * Callers fill this with the validation message for the field and can clear it once the value
     * passes.
     */
    public final TextView txtFieldError;
    /**
     * Only file fields need this; callers can hide it on the other rows.
     */
    public final android.widget.Button btnUploadFile;

    /**
     * The component may be null, since the default component is null unless the app has set one.
     */
    public ItemProfileFieldBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        txtFieldName = root.findViewById(R.id.txtFieldName);
        edtFieldValue = root.findViewById(R.id.edtFieldValue);
        txtFieldError = root.findViewById(R.id.txtFieldError);
        btnUploadFile = root.findViewById(R.id.btnUploadFile);
    }

    public static ItemProfileFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProfileFieldBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates item_profile_field and asks the app's binder mapper for the
        // binding of the new view, so the result depends on that mapper instead of on bind below.
        // The return type is inferred from this method's signature.
        return DataBindingUtil.inflate(inflater, R.layout.item_profile_field, parent, attachToParent);
    }

    public static ItemProfileFieldBinding bind(View view) {
        return new ItemProfileFieldBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
