/*
 * Binds the video call screen: the caller name and status texts, an info button and an end-call
 * button. Both inflate overloads end in bind, which uses the default data binding component. The
 * one-argument form is the three-argument form with no parent and no attaching.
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
 * Binding of layout/activity_video_call: the video call screen.
 */
public class VideoCallBinding extends LayoutBinding {
    public final android.widget.TextView tvCallName;
    public final android.widget.TextView tvCallStatus;
    public final android.widget.Button infoButton;
    public final android.widget.Button endCallButton;

    public VideoCallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvCallName = root.findViewById(R.id.tvCallName);
        tvCallStatus = root.findViewById(R.id.tvCallStatus);
        infoButton = root.findViewById(R.id.infoButton);
        endCallButton = root.findViewById(R.id.endCallButton);
    }

    public static VideoCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoCallBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand only when attaching is asked for and a
        // parent exists. For example, inflate(inflater, null, true) returns a detached view
        // without failing.
        View view = inflater.inflate(R.layout.activity_video_call, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VideoCallBinding bind(View view) {
        return new VideoCallBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
