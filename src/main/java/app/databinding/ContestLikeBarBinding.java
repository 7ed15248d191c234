/*
 * Keeps four views of contest_like_bar, found by id: t is ivLike, v is ivComment, w is tvComments
 * and x is tvLikes. inflate and bind both build it with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/contest_like_bar. A contest entry's like icon, comment icon and counts.
 */
public class ContestLikeBarBinding extends LayoutBinding {
    public final android.widget.ImageView t;
    public final android.view.View v;
    public final android.widget.TextView w;
    public final android.widget.TextView x;

    public ContestLikeBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        t = root.findViewById(R.id.ivLike);
        // v is typed as a plain View, so only View methods reach ivComment without a cast.
        v = root.findViewById(R.id.ivComment);
        w = root.findViewById(R.id.tvComments);
        x = root.findViewById(R.id.tvLikes);
    }

    public static ContestLikeBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the root itself comes back; it is added to parent only on
        // request.
        View root = inflater.inflate(R.layout.contest_like_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContestLikeBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContestLikeBarBinding bind(View root) {
        return new ContestLikeBarBinding(null, root);
    }
}
