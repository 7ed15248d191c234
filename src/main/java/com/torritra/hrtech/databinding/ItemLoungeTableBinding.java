/*
 * Keeps direct references to a lounge table row's container, its table name and its seat count,
 * found once by id in the constructor. inflate builds the view from item_lounge_table and passes
 * it to bind, which wraps it with no binding component.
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
 * Binding of layout/item_lounge_table.
 */
public class ItemLoungeTableBinding extends LayoutBinding {
    public final LinearLayout layoutTable;
    public final TextView txtTableName;
    public final TextView txtSeats;

    public ItemLoungeTableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        layoutTable = root.findViewById(R.id.layoutTable);
        txtTableName = root.findViewById(R.id.txtTableName);
        txtSeats = root.findViewById(R.id.txtSeats);
    }

    public static ItemLoungeTableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutInflater does the attaching itself here, and whatever it returns is what bind
        // searches for the three ids.
        return bind(inflater.inflate(R.layout.item_lounge_table, parent, attachToParent));
    }

    public static ItemLoungeTableBinding bind(View view) {
        return new ItemLoungeTableBinding(null, view);
    }
}
