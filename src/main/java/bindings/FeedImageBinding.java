/*
 * Binds the image post layout and keeps only its author-name header. The header is a nested
 * binding, so its lookups search just the feedNameContainer subtree, not the whole post.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/feed_image.
 */
public class FeedImageBinding extends LayoutBinding {
    public final LayoutFeedNameBinding feedNameContainer;

    public FeedImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        feedNameContainer = new LayoutFeedNameBinding(bindingComponent, root.findViewById(R.id.feedNameContainer));
    }
}
