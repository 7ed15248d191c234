/*
 * Holds the views of the attendee profile sheet: the background and profile images, name,
 * designation, bookmark icon, note button, the action text and a progress bar. Instances always
 * come from bind, either directly or through inflate, and always with no data-binding component.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_bottom_sheet.
 */
public class LayoutBottomSheetBinding extends LayoutBinding {
    public final android.widget.ImageView imgProfileBg;
    public final android.widget.ImageView imgProfile;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvDesignation;
    public final android.widget.ImageView ivBookmark;
    /** Opens a note on the attendee. */
    public final android.widget.TextView btnAttendeeNote;
    public final android.widget.TextView clickableView;
    public final android.widget.ProgressBar progressBar;

    public LayoutBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgProfileBg = root.findViewById(R.id.imgProfileBg);
        imgProfile = root.findViewById(R.id.imgProfile);
        tvName = root.findViewById(R.id.tvName);
        tvDesignation = root.findViewById(R.id.tvDesignation);
        ivBookmark = root.findViewById(R.id.ivBookmark);
        btnAttendeeNote = root.findViewById(R.id.btnAttendeeNote);
        clickableView = root.findViewById(R.id.clickableView);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static LayoutBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the sheet's own root. When
        // LayoutInflater attaches, it returns the parent instead, and the lookups would then start
        // from that view.
        View root = inflater.inflate(R.layout.layout_bottom_sheet, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBottomSheetBinding bind(View root) {
        return new LayoutBottomSheetBinding(null, root);
    }

    /** The sheet's action (clickableView), under the name l_2 kind 15 and EnableClickRunnable use. */
    public android.widget.TextView getActionButton() {
        // Returns clickableView itself, so the action button and clickableView are one view.
        return clickableView;
    }
}
