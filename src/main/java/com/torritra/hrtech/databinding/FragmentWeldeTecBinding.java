/*
 * Binds the booth editing view: the booth name, a logo image with a change-image control, short
 * and long description inputs each paired with a count text, and a save button. Construction is
 * direct, with a null component, and there is no separate bind method.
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
 * Binding of layout/fragment_welde_tec, Exhibitor Central's booth information (app.ui.WeldeTecFragment).
 */
public class FragmentWeldeTecBinding extends LayoutBinding {
    public final TextView boothName;
    public final ImageView imgLogo;
    public final TextView btnChangeImage;
    public final EditText shortDescriptionInput;
    /**
     * Each description input has its own count TextView next to it; the two pairs are separate
     * fields, with no link between them in this class.
     */
    public final TextView shortDescriptionCount;
    public final EditText longDescriptionInput;
    public final TextView longDescriptionCount;
    public final Button btnSave;

    /**
     * The constructor is public, so a root inflated elsewhere can be wrapped by calling it
     * directly with a null component.
     */
    public FragmentWeldeTecBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        boothName = root.findViewById(R.id.boothName);
        imgLogo = root.findViewById(R.id.imgLogo);
        btnChangeImage = root.findViewById(R.id.btnChangeImage);
        shortDescriptionInput = root.findViewById(R.id.shortDescriptionInput);
        shortDescriptionCount = root.findViewById(R.id.shortDescriptionCount);
        longDescriptionInput = root.findViewById(R.id.longDescriptionInput);
        longDescriptionCount = root.findViewById(R.id.longDescriptionCount);
        btnSave = root.findViewById(R.id.btnSave);
    }

    public static FragmentWeldeTecBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view handed over is LayoutInflater's result: the new root when attachToParent is
        // false, or the parent when it is true and parent is non-null.
        return new FragmentWeldeTecBinding(null, inflater.inflate(R.layout.fragment_welde_tec, parent, attachToParent));
    }
}
