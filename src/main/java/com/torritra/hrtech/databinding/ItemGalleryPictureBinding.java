/*
 * Wraps a gallery item and keeps its picture image view. Both inflate overloads build the view and
 * hand it to bind, which uses the default data binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_gallery_picture: a picture of the gallery.
 */
public class ItemGalleryPictureBinding extends LayoutBinding {
    public final android.widget.ImageView ivPicture;

    public ItemGalleryPictureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // This is the only field, and it is looked up once here, so the view given to bind must
        // contain the ivPicture id.
        ivPicture = root.findViewById(R.id.ivPicture);
    }

    public static ItemGalleryPictureBinding inflate(LayoutInflater inflater) {
        // With no parent, the picture's layout_ attributes are dropped until the caller adds it to
        // a container.
        return inflate(inflater, null, false);
    }

    public static ItemGalleryPictureBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned root as the picture item, and it is attached
        // below only when a parent is given.
        View view = inflater.inflate(R.layout.item_gallery_picture, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemGalleryPictureBinding bind(View view) {
        return new ItemGalleryPictureBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
