/*
 * Binds the layout of one text entry. It has the same nested comment box, like bar and user header
 * as the image entry, but no image. getNameContainer returns the header held in x.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/contest_post_text. A text entry (SyviDexAdapter row type 1).
 */
public class ContestPostTextBinding extends LayoutBinding {
    public final app.databinding.ContestCommentBoxBinding t;
    public final app.databinding.ContestLikeBarBinding u;
    public final android.widget.TextView v;
    public final android.view.View w;
    public final app.databinding.ContestUserHeaderBinding x;
    public final android.widget.TextView z;

    public ContestPostTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Nested bindings look up their ids inside their own include roots.
        t = app.databinding.ContestCommentBoxBinding.bind(root.findViewById(R.id.commentBox));
        u = app.databinding.ContestLikeBarBinding.bind(root.findViewById(R.id.likeBar));
        v = root.findViewById(R.id.tvAddComment);
        // Field letters differ from the image entry: here w is llComment, v is tvAddComment and z
        // is tvInfo.
        w = root.findViewById(R.id.llComment);
        x = app.databinding.ContestUserHeaderBinding.bind(root.findViewById(R.id.userHeader));
        z = root.findViewById(R.id.tvInfo);
    }

    public static ContestPostTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the root is returned; it is added to parent only when asked.
        View root = inflater.inflate(R.layout.contest_post_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContestPostTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContestPostTextBinding bind(View root) {
        return new ContestPostTextBinding(null, root);
    }

    /** The author header, under the name the entry menus use (FeedActionListener 9-11). */
    public app.databinding.ContestUserHeaderBinding getNameContainer() {
        // Returns the same object as x.
        return x;
    }
}
