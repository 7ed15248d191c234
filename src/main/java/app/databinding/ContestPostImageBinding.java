/*
 * Binds the layout of one image entry. The comment box, like bar and user header are nested
 * bindings built over their include roots, and the other fields are views found by id. y and
 * getNameContainer return the same header binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/contest_post_image. An image entry (SyviDexAdapter row type 2).
 */
public class ContestPostImageBinding extends LayoutBinding {
    public final app.databinding.ContestCommentBoxBinding t;
    public final android.widget.ImageView u;
    public final app.databinding.ContestLikeBarBinding v;
    public final android.widget.TextView w;
    public final android.view.View x;
    public final app.databinding.ContestUserHeaderBinding y;
    public final android.widget.TextView A;

    public ContestPostImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each nested binding comes from its own bind, so its ids are looked up inside that
        // include's root.
        t = app.databinding.ContestCommentBoxBinding.bind(root.findViewById(R.id.commentBox));
        u = root.findViewById(R.id.ivContestImage);
        v = app.databinding.ContestLikeBarBinding.bind(root.findViewById(R.id.likeBar));
        w = root.findViewById(R.id.tvAddComment);
        // Field letters follow no order of ids: x is llComment, w is tvAddComment and A is tvInfo,
        // so check here before using one.
        x = root.findViewById(R.id.llComment);
        y = app.databinding.ContestUserHeaderBinding.bind(root.findViewById(R.id.userHeader));
        A = root.findViewById(R.id.tvInfo);
    }

    public static ContestPostImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the root is returned; it is added to parent only when asked.
        View root = inflater.inflate(R.layout.contest_post_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContestPostImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContestPostImageBinding bind(View root) {
        return new ContestPostImageBinding(null, root);
    }

    /** The author header, under the name the entry menus use (FeedActionListener 9-11). */
    public app.databinding.ContestUserHeaderBinding getNameContainer() {
        // Returns the same object as y.
        return y;
    }
}
