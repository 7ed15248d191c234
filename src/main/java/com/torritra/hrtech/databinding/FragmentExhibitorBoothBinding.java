/*
 * Holds the booth page's empty-state layout and image and its team member list, all found by id
 * under fragment_exhibitor_booth's root. Both inflate overloads return whatever DataBindingUtil
 * produces for that layout; the one-argument form inflates with no parent.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_exhibitor_booth.
 */
public class FragmentExhibitorBoothBinding extends LayoutBinding {
    public final LinearLayout emptyLayout;
    public final ImageView emptyImage;
    public final RecyclerView teamMemberList;

    /**
     * Each field is final and set only here, so a missing id leaves it null for the binding's
     * life.
     */
    public FragmentExhibitorBoothBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        emptyImage = root.findViewById(R.id.emptyImage);
        teamMemberList = root.findViewById(R.id.teamMemberList);
    }

    @NonNull
    public static FragmentExhibitorBoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_booth, parent, attachToParent);
    }

    /**
     * Passing null and false returns a detached root for the caller to add.
     */
    @NonNull
    public static FragmentExhibitorBoothBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_booth, null, false);
    }
}
