/*
 * Binds a post's name header: the author name and the more button. Post bindings build it over
 * their header view, so both lookups search only that header.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_feed_name.
 */
public class LayoutFeedNameBinding extends LayoutBinding {
    public final TextView tvFeedUserName;
    public final ImageView imgMore;

    public LayoutFeedNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvFeedUserName = root.findViewById(R.id.tvFeedUserName);
        imgMore = root.findViewById(R.id.imgMore);
    }
}
