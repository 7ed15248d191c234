/*
 * View binding for one time-zone or language row, built either by the data-binding inflater or
 * over a view that already exists. It looks up the row's text and check views once, so adapters
 * read them as fields.
 */
package kc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_timezone: one row of the time-zone and language lists.
 */
public class ItemTimezoneBinding extends LayoutBinding {
    public final LinearLayout item;
    public final TextView text;
    public final ImageView check;

    public ItemTimezoneBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        item = (LinearLayout) root;
        text = root.findViewById(R.id.text);
        check = root.findViewById(R.id.check);
    }

    /**
     * With no parent, the root's layout_ attributes are not resolved until a parent adds the row.
     */
    public static ItemTimezoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTimezoneBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_timezone, parent, attachToParent);
    }

    public static ItemTimezoneBinding bind(View view) {
        // Uses the process-wide default binding component.
        return new ItemTimezoneBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
