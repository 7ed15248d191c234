/*
 * Holds the empty-state block's picture, title and description. inflate lets DataBindingUtil
 * inflate layout_empty_state and attach it if asked, while bind wraps an existing view, such as an
 * included one, with DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_empty_state: empty-list picture, title and subtitle.
 */
public class LayoutEmptyStateBinding extends LayoutBinding {
    public final ImageView image;
    public final TextView title;
    public final TextView description;

    /**
     * The three views are found by id once, so callers set the picture and both texts through
     * these fields.
     */
    public LayoutEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
    }

    public static LayoutEmptyStateBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_empty_state, parent, attachToParent);
    }

    public static LayoutEmptyStateBinding bind(View view) {
        return new LayoutEmptyStateBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
