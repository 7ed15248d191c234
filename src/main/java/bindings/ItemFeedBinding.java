/*
 * Binds a post's footer row of like, comment and interest texts. It has no factory of its own, so
 * it is built over a footer view that a post binding finds, as FeedTextBinding does.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_feed.
 */
public class ItemFeedBinding extends LayoutBinding {
    public final TextView tvLikeCount;
    public final TextView tvCommentCount;
    public final TextView tvInterested;

    public ItemFeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvLikeCount = root.findViewById(R.id.tvLikeCount);
        tvCommentCount = root.findViewById(R.id.tvCommentCount);
        tvInterested = root.findViewById(R.id.tvInterested);
    }
}
