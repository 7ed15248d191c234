/*
 * Binds the layout of one video entry: nested comment box, like bar and user header bindings, plus
 * a thumbnail image and text views found by id. getNameContainer returns the header held in z.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/contest_post_video. A video entry (SyviDexAdapter row type 3).
 */
public class ContestPostVideoBinding extends LayoutBinding {
    public final app.databinding.ContestCommentBoxBinding t;
    public final android.widget.TextView u;
    public final android.widget.ImageView v;
    public final app.databinding.ContestLikeBarBinding w;
    public final android.widget.TextView x;
    public final android.view.View y;
    public final app.databinding.ContestUserHeaderBinding z;

    public ContestPostVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Nested bindings look up their ids inside their own include roots.
        t = app.databinding.ContestCommentBoxBinding.bind(root.findViewById(R.id.commentBox));
        // Letters again differ from the other entries: u is tvInfo, v is ivVideoThumb, x is
        // tvAddComment and y is llComment.
        u = root.findViewById(R.id.tvInfo);
        v = root.findViewById(R.id.ivVideoThumb);
        w = app.databinding.ContestLikeBarBinding.bind(root.findViewById(R.id.likeBar));
        x = root.findViewById(R.id.tvAddComment);
        y = root.findViewById(R.id.llComment);
        z = app.databinding.ContestUserHeaderBinding.bind(root.findViewById(R.id.userHeader));
    }

    public static ContestPostVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the root is returned; it is added to parent only when asked.
        View root = inflater.inflate(R.layout.contest_post_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContestPostVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContestPostVideoBinding bind(View root) {
        return new ContestPostVideoBinding(null, root);
    }

    /** The author header, under the name the entry menus use (FeedActionListener 9-11). */
    public app.databinding.ContestUserHeaderBinding getNameContainer() {
        // Returns the same object as z.
        return z;
    }
}
