/*
 * Binds the text post layout: a name header and a footer of like, comment and interest counts,
 * plus the post text and the container for poll options. The header and footer are nested bindings
 * over their own subtrees. inflate and bind both build the binding with the library's default data
 * binding component.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/feed_text.
 */
public class FeedTextBinding extends LayoutBinding {
    public final LayoutFeedNameBinding feedNameContainer;
    public final ItemFeedBinding feedFooter;
    public final android.widget.TextView tvFeedText;
    /** A poll post's options. */
    public final android.widget.LinearLayout llPollOptions;

    public FeedTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each nested binding is handed its own sub-root, so its ids are looked up only inside the
        // header or footer, not across the whole post.
        feedNameContainer = new LayoutFeedNameBinding(bindingComponent, root.findViewById(R.id.feedNameContainer));
        feedFooter = new ItemFeedBinding(bindingComponent, root.findViewById(R.id.feedFooter));
        tvFeedText = root.findViewById(R.id.tvFeedText);
        llPollOptions = root.findViewById(R.id.llPollOptions);
    }

    public static FeedTextBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand. If attachToParent is true but
        // parent is null, the request is skipped without failing. When it is added, addView places
        // it as the parent's last child.
        View view = inflater.inflate(R.layout.feed_text, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FeedTextBinding bind(View view) {
        return new FeedTextBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
