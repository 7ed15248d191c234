/*
 * Holds the views of the feed post detail screen: the back button, the scroll area, the post's
 * text with its like and comment counts, the comment list, and the comment box with its send
 * button. All fields are set once in the constructor from the root passed in.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.customview.CustomEditTextWithCounter;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/feed_detail.
 */
public class FeedDetailBinding extends LayoutBinding {
    public final LinearLayout rootLayout;
    public final ImageView ivBack;
    public final NestedScrollView nestedScrollView;
    /** The post's author and text. */
    public final TextView tvFeedUserName;
    public final TextView tvFeedText;
    public final ImageView ivLike;
    public final TextView tvLikeCount;
    public final TextView tvCommentCount;
    public final RecyclerView rvComments;
    public final CustomEditTextWithCounter commentInput;
    public final ImageView ivSend;
    /** The same view as commentInput, under the name other callers use. */
    public final CustomEditTextWithCounter etComment;

    public FeedDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root itself must be a LinearLayout; any other root type makes this cast throw
        // ClassCastException.
        rootLayout = (LinearLayout) root;
        // Ids that are not in the layout leave their fields null.
        ivBack = root.findViewById(R.id.ivBack);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        tvFeedUserName = root.findViewById(R.id.tvFeedUserName);
        tvFeedText = root.findViewById(R.id.tvFeedText);
        ivLike = root.findViewById(R.id.ivLike);
        tvLikeCount = root.findViewById(R.id.tvLikeCount);
        tvCommentCount = root.findViewById(R.id.tvCommentCount);
        rvComments = root.findViewById(R.id.rvComments);
        commentInput = root.findViewById(R.id.commentInput);
        ivSend = root.findViewById(R.id.ivSend);
        // There is no second lookup: both names hold the one comment box found above.
        etComment = commentInput;
    }
}
