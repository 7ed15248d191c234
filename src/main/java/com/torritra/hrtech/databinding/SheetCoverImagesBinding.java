/*
 * Inflates or wraps the cover image sheet and exposes its done text, image list and save
 * ProgressButton. There is only the three-argument inflate here, so callers pass a null parent and
 * false to get an unattached root. bind hands the library's default component to the base
 * constructor.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;

/**
 * Binding of layout/sheet_cover_images.
 */
public class SheetCoverImagesBinding extends LayoutBinding {
    public final TextView doneButton;
    public final RecyclerView rvCoverImages;
    public final ProgressButton btnSave;

    public SheetCoverImagesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        doneButton = root.findViewById(R.id.doneButton);
        rvCoverImages = root.findViewById(R.id.rvCoverImages);
        btnSave = root.findViewById(R.id.btnSave);
    }

    public static SheetCoverImagesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches the root; it is added below only for a true flag and a
        // non-null parent.
        View view = inflater.inflate(R.layout.sheet_cover_images, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SheetCoverImagesBinding bind(View view) {
        return new SheetCoverImagesBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
