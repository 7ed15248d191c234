/*
 * Wraps the welcome video layout: the content view, the video frame and web view, an overlay, the
 * seek time and seek bar, the loading spinner and its text, and the close button, each found once
 * by id. inflate goes through DataBindingUtil with or without a parent, and bind wraps a view
 * already inflated, using the default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/welcome_video: the event's welcome video.
 */
public class WelcomeVideoBinding extends LayoutBinding {
    public final LinearLayout contentView;
    public final FrameLayout videoLayout;
    public final WebView webView;
    public final LinearLayout overlayView;
    public final TextView seekTime;
    public final SeekBar seekBar;
    public final ProgressBar loadingView;
    public final TextView loadingText;
    public final ImageView btnClose;

    /**
     * The fields are final and set only here, so a view missing from the layout stays null for the
     * binding's whole life.
     */
    public WelcomeVideoBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        contentView = root.findViewById(R.id.contentView);
        videoLayout = root.findViewById(R.id.videoLayout);
        webView = root.findViewById(R.id.webView);
        overlayView = root.findViewById(R.id.overlayView);
        seekTime = root.findViewById(R.id.seekTime);
        seekBar = root.findViewById(R.id.seekBar);
        loadingView = root.findViewById(R.id.loadingView);
        loadingText = root.findViewById(R.id.loadingText);
        btnClose = root.findViewById(R.id.btnClose);
    }

    public static WelcomeVideoBinding inflate(LayoutInflater inflater) {
        // No parent means no attach and no layout parameters from a container, so the caller adds
        // the root itself.
        return inflate(inflater, null, false);
    }

    public static WelcomeVideoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.welcome_video, parent, attachToParent);
    }

    public static WelcomeVideoBinding bind(View view) {
        return new WelcomeVideoBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
