/*
 * Holds the product video screen's views: a back button and title, a progress view and an error
 * text, a content frame with a web view, and a controls row with a play/pause image. There is only
 * a constructor, so the caller must pass a root already inflated from that layout, along with a
 * component that may be null.
 */
package bindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/activity_product_video.
 */
public class ProductVideoBinding extends LayoutBinding {
    public final ImageView imgBack;
    public final TextView tvTitle;
    public final ProgressBar progressView;
    public final TextView errorView;
    public final FrameLayout contentView;
    public final WebView webView;
    public final LinearLayout controlsLayout;
    public final ImageView imgPlayPause;

    /**
     * Each field is found once here, and an id that root does not contain leaves its field null.
     */
    public ProductVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgBack = root.findViewById(R.id.imgBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        progressView = root.findViewById(R.id.progressView);
        errorView = root.findViewById(R.id.errorView);
        contentView = root.findViewById(R.id.contentView);
        webView = root.findViewById(R.id.webView);
        controlsLayout = root.findViewById(R.id.controlsLayout);
        imgPlayPause = root.findViewById(R.id.imgPlayPause);
    }
}
