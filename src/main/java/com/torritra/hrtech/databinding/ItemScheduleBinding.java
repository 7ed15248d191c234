/*
 * Holds one schedule entry's container and session title, each found once by id in the
 * constructor. inflate inflates item_schedule and passes it to bind, which creates the binding
 * with no component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_schedule.
 */
public class ItemScheduleBinding extends LayoutBinding {
    /**
     * The entry's outer container; callers can give it a click listener or change its background.
     */
    public final LinearLayout layoutSchedule;
    public final TextView txtSessionTitle;

    public ItemScheduleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        layoutSchedule = root.findViewById(R.id.layoutSchedule);
        txtSessionTitle = root.findViewById(R.id.txtSessionTitle);
    }

    public static ItemScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutInflater handles attaching itself according to attachToParent, and bind wraps
        // whatever it returns.
        return bind(inflater.inflate(R.layout.item_schedule, parent, attachToParent));
    }

    public static ItemScheduleBinding bind(View view) {
        return new ItemScheduleBinding(null, view);
    }
}
