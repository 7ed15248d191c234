/*
 * Holds the message and the continue and cancel buttons of a sheet about a login on another
 * device. bind builds an instance directly with the default DataBindingComponent, while the
 * three-argument inflate hands both inflation and binding to DataBindingUtil.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/layout_single_device_login_sheet: the sheet shown when the user is logged in on another device.
 */
public class LayoutSingleDeviceLoginSheetBinding extends LayoutBinding {
    public final TextView txtMessage;
    public final Button btnContinue;
    public final Button btnCancel;

    /**
     * The component may be null; it is passed to the base class unchanged, and the three lookups
     * run once here.
     */
    public LayoutSingleDeviceLoginSheetBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        txtMessage = root.findViewById(R.id.txtMessage);
        btnContinue = root.findViewById(R.id.btnContinue);
        btnCancel = root.findViewById(R.id.btnCancel);
    }

    public static LayoutSingleDeviceLoginSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSingleDeviceLoginSheetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This path does not call bind or this constructor; DataBindingUtil.inflate inflates the
        // layout and builds the binding itself, and the result is cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.layout_single_device_login_sheet, parent, attachToParent);
    }

    public static LayoutSingleDeviceLoginSheetBinding bind(View view) {
        // The default component is the one last set through DataBindingUtil.setDefaultComponent,
        // or null if none was set.
        return new LayoutSingleDeviceLoginSheetBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
