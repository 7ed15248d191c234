/*
 * Wraps the badge layout, whose root view is itself the RelativeLayout kept as relPoweredBy, with
 * the logo and label found under it once. inflate goes through DataBindingUtil, and bind wraps an
 * existing view; the code-entry log-in binding builds one of these over its included badge.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_powered_by: the "powered by" badge at the foot of the log-in screens.
 */
public class LayoutPoweredByBinding extends LayoutBinding {
    public final RelativeLayout relPoweredBy;
    public final ImageView logo;
    public final TextView label;

    public LayoutPoweredByBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The cast holds only when the view handed in is a RelativeLayout; any other root type
        // throws ClassCastException here.
        relPoweredBy = (RelativeLayout) root;
        logo = root.findViewById(R.id.logo);
        label = root.findViewById(R.id.label);
    }

    public static LayoutPoweredByBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPoweredByBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_powered_by, parent, attachToParent);
    }

    public static LayoutPoweredByBinding bind(View view) {
        return new LayoutPoweredByBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
