/*
 * Holds the cover image and its caption text for one cover item. inflate creates the row and may
 * attach it, and bind builds the binding with the default data binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_cover_image.
 */
public class ItemCoverImageBinding extends LayoutBinding {
    public final ImageView ivCoverImage;
    public final TextView tvCoverName;

    public ItemCoverImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivCoverImage = root.findViewById(R.id.ivCoverImage);
        // Both lookups search only the given root's subtree, so the view passed to bind must be
        // the row, not a container holding several rows.
        tvCoverName = root.findViewById(R.id.tvCoverName);
    }

    public static ItemCoverImageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_cover_image, parent, false);
        // The null check makes attachToParent true with no parent a no-op rather than a crash; the
        // row is returned unattached.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemCoverImageBinding bind(View view) {
        return new ItemCoverImageBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
