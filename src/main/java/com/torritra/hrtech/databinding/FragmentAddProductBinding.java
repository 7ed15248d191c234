/*
 * Finds the product form's image, link field and save button by id once, keeping them in final
 * fields; inflate is the only factory.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_add_product, Exhibitor Central's product form (exhibitor.AddProductFragment).
 */
public class FragmentAddProductBinding extends LayoutBinding {
    public final ImageView ivProduct;
    public final EditText etProductLink;
    public final Button btnSaveProduct;

    /**
     * A missing id leaves its field null for good, since each field is final and set only here.
     */
    public FragmentAddProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivProduct = root.findViewById(R.id.ivProduct);
        etProductLink = root.findViewById(R.id.etProductLink);
        btnSaveProduct = root.findViewById(R.id.btnSaveProduct);
    }

    /**
     * With attachToParent true the inflater returns parent rather than the new layout, so parent
     * becomes the binding's root and the ids are searched from there.
     */
    public static FragmentAddProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentAddProductBinding(null, inflater.inflate(R.layout.fragment_add_product, parent, attachToParent));
    }
}
