/*
 * Binds the empty-list block's icon, title and subtitle; other bindings wrap an included copy of
 * it by calling bind on its root view.
 */
package databinding;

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
 * Binding of layout/layout_empty_screen: empty-list picture, title and subtitle.
 */
public class LayoutEmptyScreenBinding extends LayoutBinding {
    public final ImageView imgEmptyIcon;
    public final TextView txtEmptyTitle;
    public final TextView txtEmptySubTitle;

    /**
     * All three views are found under the given root, so bind must get the included layout's root,
     * not the whole screen's.
     */
    public LayoutEmptyScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgEmptyIcon = root.findViewById(R.id.imgEmptyIcon);
        txtEmptyTitle = root.findViewById(R.id.txtEmptyTitle);
        txtEmptySubTitle = root.findViewById(R.id.txtEmptySubTitle);
    }

    public static LayoutEmptyScreenBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating builds a standalone copy through DataBindingUtil, attached to parent only when
        // asked.
        return DataBindingUtil.inflate(inflater, R.layout.layout_empty_screen, parent, attachToParent);
    }

    public static LayoutEmptyScreenBinding bind(View view) {
        // bind pairs the view with the default DataBindingComponent.
        return new LayoutEmptyScreenBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
