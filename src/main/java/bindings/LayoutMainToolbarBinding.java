/*
 * Binds the main screen's toolbar: the tab icon, event logo and switch-event text, plus the
 * search, notification (with its count) and profile controls. There is no inflate. bind wraps a
 * toolbar view that is already in the screen's tree and passes no data binding component.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_main_toolbar, included by the main screen as toolbarLayout.
 */
public class LayoutMainToolbarBinding extends LayoutBinding {
    public final ImageView tabIcon;
    public final ImageView imgEventLogo;
    public final TextView txtSwitchEvent;
    public final ImageView imgSearch;
    public final ImageView imgNotification;
    public final TextView tvNotificationCount;
    public final ImageView imgProfile;

    public LayoutMainToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tabIcon = root.findViewById(R.id.tabIcon);
        imgEventLogo = root.findViewById(R.id.imgEventLogo);
        txtSwitchEvent = root.findViewById(R.id.txtSwitchEvent);
        imgSearch = root.findViewById(R.id.imgSearch);
        imgNotification = root.findViewById(R.id.imgNotification);
        tvNotificationCount = root.findViewById(R.id.tvNotificationCount);
        imgProfile = root.findViewById(R.id.imgProfile);
    }

    /**
     * The view passed in must be the toolbar root itself, because every id is searched for under
     * it.
     */
    public static LayoutMainToolbarBinding bind(View view) {
        return new LayoutMainToolbarBinding(null, view);
    }
}
