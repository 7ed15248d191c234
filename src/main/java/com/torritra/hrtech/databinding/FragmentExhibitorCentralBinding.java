/*
 * Holds the dashboard's scroll view and its three sections: a summary container with its list, a
 * manage container with four text links, and an analytics container with its list. Every view is
 * found once by id when the binding is built, and inflate wraps whatever view the inflater
 * returns.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_exhibitor_central, Exhibitor Central's dashboard
 * (app.ui.DeferredLayoutRunnable).
 */
public class FragmentExhibitorCentralBinding extends LayoutBinding {
    public final NestedScrollView scrollView;
    public final LinearLayout summaryContainer;
    public final RecyclerView summaryRecyclerView;
    public final LinearLayout manageContainer;
    public final TextView txtBoothInformation;
    public final TextView txtBoothDetails;
    public final TextView txtBrochures;
    public final TextView txtDownload;
    public final LinearLayout analyticsContainer;
    public final RecyclerView analyticsRecyclerView;

    /**
     * The lookups walk the whole tree under root, so they find views inside the three containers
     * without going through them first.
     */
    public FragmentExhibitorCentralBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        scrollView = root.findViewById(R.id.scrollView);
        summaryContainer = root.findViewById(R.id.summaryContainer);
        summaryRecyclerView = root.findViewById(R.id.summaryRecyclerView);
        manageContainer = root.findViewById(R.id.manageContainer);
        txtBoothInformation = root.findViewById(R.id.txtBoothInformation);
        txtBoothDetails = root.findViewById(R.id.txtBoothDetails);
        txtBrochures = root.findViewById(R.id.txtBrochures);
        txtDownload = root.findViewById(R.id.txtDownload);
        analyticsContainer = root.findViewById(R.id.analyticsContainer);
        analyticsRecyclerView = root.findViewById(R.id.analyticsRecyclerView);
    }

    /**
     * With attachToParent true the inflater returns parent rather than the new layout, so parent
     * becomes the binding's root and the ids are searched from there.
     */
    public static FragmentExhibitorCentralBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentExhibitorCentralBinding(null, inflater.inflate(R.layout.fragment_exhibitor_central, parent, attachToParent));
    }
}
