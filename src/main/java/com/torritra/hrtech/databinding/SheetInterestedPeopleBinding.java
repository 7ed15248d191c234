/*
 * Inflates or wraps the interested people sheet and exposes its title text and the RecyclerView
 * that lists people. Only the three-argument inflate exists; a null parent with false yields a
 * detached root. bind passes the library's default component to the base constructor.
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
import com.torritra.hrtech.R;

/**
 * Binding of layout/sheet_interested_people.
 */
public class SheetInterestedPeopleBinding extends LayoutBinding {
    public final TextView tvInterestedTitle;
    public final RecyclerView rvInterestedPeople;

    public SheetInterestedPeopleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvInterestedTitle = root.findViewById(R.id.tvInterestedTitle);
        // Null if the root has no view with this id, so callers that set an adapter rely on the
        // layout containing it.
        rvInterestedPeople = root.findViewById(R.id.rvInterestedPeople);
    }

    public static SheetInterestedPeopleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sheet_interested_people, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SheetInterestedPeopleBinding bind(View view) {
        return new SheetInterestedPeopleBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
