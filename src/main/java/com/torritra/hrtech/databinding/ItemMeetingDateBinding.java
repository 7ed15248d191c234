/*
 * Holds the day and date text views of one date entry, found once by id. inflate inflates
 * item_meeting_date and passes the result to bind, which runs the constructor with no binding
 * component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_meeting_date.
 */
public class ItemMeetingDateBinding extends LayoutBinding {
    public final TextView txtDay;
    public final TextView txtDate;

    public ItemMeetingDateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        txtDay = root.findViewById(R.id.txtDay);
        txtDate = root.findViewById(R.id.txtDate);
    }

    public static ItemMeetingDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attachToParent flag goes straight to LayoutInflater, which also uses parent to size
        // the new view.
        return bind(inflater.inflate(R.layout.item_meeting_date, parent, attachToParent));
    }

    public static ItemMeetingDateBinding bind(View view) {
        return new ItemMeetingDateBinding(null, view);
    }
}
