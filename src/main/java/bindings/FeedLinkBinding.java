/*
 * Binds the link post layout and keeps only its name header. That header is found under the id
 * feedLinkNameContainer, not the feedNameContainer id that the other post layouts use.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/feed_link.
 */
public class FeedLinkBinding extends LayoutBinding {
    public final LayoutFeedNameBinding feedLinkNameContainer;

    public FeedLinkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        feedLinkNameContainer = new LayoutFeedNameBinding(bindingComponent, root.findViewById(R.id.feedLinkNameContainer));
    }
}
