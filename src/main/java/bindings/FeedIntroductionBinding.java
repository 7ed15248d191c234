/*
 * Binds the introduction post layout and keeps only its author-name header. The nested binding is
 * built over the feedNameContainer view, so its lookups stay inside that header.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/feed_introduction.
 */
public class FeedIntroductionBinding extends LayoutBinding {
    public final LayoutFeedNameBinding feedNameContainer;

    public FeedIntroductionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        feedNameContainer = new LayoutFeedNameBinding(bindingComponent, root.findViewById(R.id.feedNameContainer));
    }
}
