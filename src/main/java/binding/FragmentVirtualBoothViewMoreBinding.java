/*
 * Holds typed references to the booth detail layout's views, each looked up once by id in the
 * constructor. The inflate helpers go through DataBindingUtil, so data binding's mapper builds the
 * instance. Three button fields share a single view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_virtual_booth_view_more.
 */
public class FragmentVirtualBoothViewMoreBinding extends LayoutBinding {
    public final TextView tvExhibitorName;
    public final TextView tvDescription;
    public final LinearLayout btnBookmark;
    public final ImageView ivBookmark;
    public final TextView viewMoreButton;
    public final TextView actionButton;
    public final TextView actionView;

    public FragmentVirtualBoothViewMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id missing from the layout, so a field whose view is
        // dropped from the layout becomes null.
        tvExhibitorName = root.findViewById(R.id.tvExhibitorName);
        tvDescription = root.findViewById(R.id.tvDescription);
        btnBookmark = root.findViewById(R.id.btnBookmark);
        ivBookmark = root.findViewById(R.id.ivBookmark);
        // viewMoreButton is the only lookup among the last three fields.
        viewMoreButton = root.findViewById(R.id.viewMoreButton);
        // actionButton and actionView are the same view as viewMoreButton. A listener or text set
        // through any of the three lands on one button.
        actionButton = viewMoreButton;
        actionView = viewMoreButton;
    }

    @NonNull
    public static FragmentVirtualBoothViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with false, parent only supplies
        // the root's layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_virtual_booth_view_more, parent, attachToParent);
    }

    @NonNull
    public static FragmentVirtualBoothViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not applied until the
        // view is added somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_virtual_booth_view_more, null, false);
    }
}
