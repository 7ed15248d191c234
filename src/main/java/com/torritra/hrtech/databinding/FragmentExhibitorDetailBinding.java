/*
 * Holds the booth details screen's profile image, change-image control, four contact text fields
 * and product list, each found once by id under the inflated root. inflate is the only factory and
 * passes the attach choice straight to the inflater.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_exhibitor_detail, Exhibitor Central's booth details (app.ui.ExhibitorDetailFragment).
 */
public class FragmentExhibitorDetailBinding extends LayoutBinding {
    public final ImageView imgProfile;
    public final TextView btnChangeImage;
    public final TextView tvName;
    public final TextView tvCategory;
    public final TextView tvEmail;
    public final TextView tvPhone;
    public final TextView tvWebsite;
    public final RecyclerView rvProducts;

    /**
     * Each field is final and assigned only here, so a missing id leaves it null for the binding's
     * life.
     */
    public FragmentExhibitorDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgProfile = root.findViewById(R.id.imgProfile);
        btnChangeImage = root.findViewById(R.id.btnChangeImage);
        tvName = root.findViewById(R.id.tvName);
        tvCategory = root.findViewById(R.id.tvCategory);
        tvEmail = root.findViewById(R.id.tvEmail);
        tvPhone = root.findViewById(R.id.tvPhone);
        tvWebsite = root.findViewById(R.id.tvWebsite);
        rvProducts = root.findViewById(R.id.rvProducts);
    }

    /**
     * When attachToParent is true the returned view is parent itself, which then becomes the root
     * the ids are looked up from.
     */
    public static FragmentExhibitorDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentExhibitorDetailBinding(null, inflater.inflate(R.layout.fragment_exhibitor_detail, parent, attachToParent));
    }
}
