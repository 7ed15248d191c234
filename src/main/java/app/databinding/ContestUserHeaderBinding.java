/*
 * Wraps an inflated contest_user_header view and caches its time, more-options, name and avatar
 * views as t, u, v and w. inflate adds the root to the parent itself and passes it to bind, which
 * builds the binding without a DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/contest_user_header. The author row of a contest entry: time, more-options icon, name, avatar.
 */
public class ContestUserHeaderBinding extends LayoutBinding {
    public final android.widget.TextView t;
    public final android.widget.ImageView u;
    public final android.widget.TextView v;
    public final android.widget.ImageView w;

    /**
     * Each field is found once here by id, so a view missing from the layout leaves its field null
     * rather than failing.
     */
    public ContestUserHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        t = root.findViewById(R.id.tvTime);
        u = root.findViewById(R.id.ivMore);
        v = root.findViewById(R.id.tvUserName);
        w = root.findViewById(R.id.ivAvatar);
    }

    public static ContestUserHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root itself; with attachToParent
        // true it is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.contest_user_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContestUserHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContestUserHeaderBinding bind(View root) {
        return new ContestUserHeaderBinding(null, root);
    }

    /** The more-options icon, under the name the entry menus use (FeedActionListener 9-11). */
    public android.widget.ImageView getImgMore() {
        // Returns the same instance as u, so a listener set through either name acts on one view.
        return u;
    }
}
