/*
 * References the brochure list, its no-files text and two buttons, one for uploading and one
 * action button. inflate inflates the layout and constructs the binding directly, with a null data
 * binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_product_files, Exhibitor Central's brochures (app.ui.ProductFilesFragment).
 */
public class FragmentProductFilesBinding extends LayoutBinding {
    public final RecyclerView filesRecyclerView;
    public final TextView tvNoFiles;
    public final Button uploadButton;
    public final Button actionView;

    public FragmentProductFilesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        filesRecyclerView = root.findViewById(R.id.filesRecyclerView);
        tvNoFiles = root.findViewById(R.id.tvNoFiles);
        uploadButton = root.findViewById(R.id.uploadButton);
        actionView = root.findViewById(R.id.actionView);
    }

    /**
     * With attachToParent true and a parent given, the inflater returns parent, so the
     * constructor's lookups then run over parent's whole tree.
     */
    public static FragmentProductFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentProductFilesBinding(null, inflater.inflate(R.layout.fragment_product_files, parent, attachToParent));
    }
}
