/*
 * Holds a progress bar, an empty-state layout, a booth list and a filter control found by id under
 * fragment_dorte_rex's root. Both inflate overloads go through DataBindingUtil, which inflates the
 * layout and supplies the binding object itself.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_dorte_rex.
 */
public class FragmentDorteRexBinding extends LayoutBinding {
    public final ProgressBar progressBar;
    public final LinearLayout emptyLayout;
    public final RecyclerView rvBooths;
    /**
     * Declared as a TextView, so the filter control is reached through TextView's API.
     */
    public final android.widget.TextView btnFilter;

    public FragmentDorteRexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        progressBar = root.findViewById(R.id.progressBar);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        rvBooths = root.findViewById(R.id.rvBooths);
        btnFilter = root.findViewById(R.id.btnFilter);
    }

    @NonNull
    public static FragmentDorteRexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dorte_rex, parent, attachToParent);
    }

    /**
     * Same as the three-argument form with a null parent and no attach, so the root comes back
     * detached for the caller to place.
     */
    @NonNull
    public static FragmentDorteRexBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dorte_rex, null, false);
    }
}
