/*
 * Wraps an inflated empty_contest_list view, which has no child views the code reaches, so the
 * binding only carries its root; inflate and bind both end in the constructor with no
 * DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/empty_contest_list. The row shown for entries with no layout of their own, and for an empty list.
 */
public class EmptyContestListBinding extends LayoutBinding {

    public EmptyContestListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static EmptyContestListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only when asked, so the returned
        // binding always wraps the layout's own root, never the parent.
        View root = inflater.inflate(R.layout.empty_contest_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyContestListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyContestListBinding bind(View root) {
        return new EmptyContestListBinding(null, root);
    }
}
