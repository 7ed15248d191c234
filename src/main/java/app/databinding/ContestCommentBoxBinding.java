/*
 * Wraps the root of contest_comment_box and keeps the view with id ivMyAvatar in t. inflate and
 * bind both end in the constructor with no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/contest_comment_box. The logged-in user's avatar beside the add-a-comment box.
 */
public class ContestCommentBoxBinding extends LayoutBinding {
    public final android.widget.ImageView t;

    public ContestCommentBoxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        t = root.findViewById(R.id.ivMyAvatar);
    }

    public static ContestCommentBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the root itself comes back; it is then added to parent only
        // when asked.
        View root = inflater.inflate(R.layout.contest_comment_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContestCommentBoxBinding inflate(LayoutInflater inflater) {
        // Shorthand for a root with no parent that is left unattached.
        return inflate(inflater, null, false);
    }

    public static ContestCommentBoxBinding bind(View root) {
        // Built with a null binding component.
        return new ContestCommentBoxBinding(null, root);
    }
}
