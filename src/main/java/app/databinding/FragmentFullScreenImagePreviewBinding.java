/*
 * Caches the full-screen image preview's close icon, title, image and URL text, each looked up
 * once by id from the root given to the constructor; with no inflate or bind, callers construct it
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_full_screen_image_preview.
 */
public class FragmentFullScreenImagePreviewBinding extends LayoutBinding {
    public final ImageView ivClose;
    public final TextView tvTitle;
    public final ImageView ivImage;
    public final TextView tvUrl;

    public FragmentFullScreenImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivClose = root.findViewById(R.id.ivClose);
        tvTitle = root.findViewById(R.id.tvTitle);
        ivImage = root.findViewById(R.id.ivImage);
        tvUrl = root.findViewById(R.id.tvUrl);
    }
}
