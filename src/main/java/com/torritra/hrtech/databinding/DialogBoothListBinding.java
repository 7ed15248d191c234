/*
 * Binds the booth list dialog layout: a category text, an empty-state layout and a booth
 * RecyclerView. Construction goes through DataBindingUtil.inflate with the layout id. There is no
 * bind helper for wrapping a view that was inflated elsewhere.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/dialog_booth_list.
 */
public class DialogBoothListBinding extends LayoutBinding {
    public final TextView tvCategory;
    public final LinearLayout emptyLayout;
    public final RecyclerView rvBooths;

    public DialogBoothListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvCategory = root.findViewById(R.id.tvCategory);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        rvBooths = root.findViewById(R.id.rvBooths);
    }

    @NonNull
    public static DialogBoothListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent and attach flag pass through unchanged, so when attach is true the inflater
        // itself adds the layout to parent.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_booth_list, parent, attachToParent);
    }

    @NonNull
    public static DialogBoothListBinding inflate(@NonNull LayoutInflater inflater) {
        // The same call with no parent and no attach, so the dialog's root is left for the caller
        // to place.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_booth_list, null, false);
    }
}
