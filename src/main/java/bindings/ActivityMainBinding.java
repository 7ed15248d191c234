/*
 * Holds the event home screen's views: a nested toolbar binding, the event header, a closable
 * survey banner, the frame container, two tab lists, a progress bar and a bottom sheet. Every
 * field is final and found once by id in the constructor, so renaming or retyping a view in the
 * layout needs a matching change here.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeLinearLayout;
import com.torritra.theme.views.CustomThemeTextView;

/**
 * Binding of layout/activity_main, the event home (MainActivity). The same binding stands as
 * databinding.MainActivityBinding.
 */
public class ActivityMainBinding extends LayoutBinding {
    public final LayoutMainToolbarBinding toolbarLayout;
    public final LinearLayout eventHeader;
    public final TextView tvEventName;
    public final TextView tvEventDate;
    /**
     * The survey banner uses the theme's custom view classes, so the layout must declare those
     * classes or the assignments fail with ClassCastException.
     */
    public final CustomThemeLinearLayout surveyLayout;
    public final CustomThemeTextView surveyText;
    public final CustomThemeImageView surveyCloseIcon;
    public final FrameLayout frameContainer;
    public final RecyclerView tabsRecyclerView;
    public final ProgressBar progressBar;
    public final LinearLayout bottomSheet;
    public final RecyclerView moreTabsRecyclerView;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The included toolbar gets its own binding object, built from the view with id
        // toolbarLayout. Its views are reached through that object rather than through this class.
        toolbarLayout = LayoutMainToolbarBinding.bind(root.findViewById(R.id.toolbarLayout));
        eventHeader = root.findViewById(R.id.eventHeader);
        tvEventName = root.findViewById(R.id.tvEventName);
        tvEventDate = root.findViewById(R.id.tvEventDate);
        surveyLayout = root.findViewById(R.id.surveyLayout);
        surveyText = root.findViewById(R.id.surveyText);
        surveyCloseIcon = root.findViewById(R.id.surveyCloseIcon);
        frameContainer = root.findViewById(R.id.frameContainer);
        tabsRecyclerView = root.findViewById(R.id.tabsRecyclerView);
        progressBar = root.findViewById(R.id.progressBar);
        bottomSheet = root.findViewById(R.id.bottomSheet);
        // moreTabsRecyclerView is a separate list from tabsRecyclerView, so each needs its own
        // adapter.
        moreTabsRecyclerView = root.findViewById(R.id.moreTabsRecyclerView);
    }
}
