/*
 * Wraps an inflated contest_row_header view and keeps its tvPostEntry text view as t. Both inflate
 * overloads end in bind, which builds the binding with no DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/contest_row_header. The header row above a contest's entries; its text opens the form to post an entry.
 */
public class ContestRowHeaderBinding extends LayoutBinding {
    /**
     * Looked up once by id in the constructor, so a root without tvPostEntry leaves t null for the
     * binding's whole life.
     */
    public final android.widget.TextView t;

    public ContestRowHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        t = root.findViewById(R.id.tvPostEntry);
    }

    public static ContestRowHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the inflater returns the layout's own root rather than the
        // parent; it is then added by hand only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.contest_row_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContestRowHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContestRowHeaderBinding bind(View root) {
        return new ContestRowHeaderBinding(null, root);
    }
}
