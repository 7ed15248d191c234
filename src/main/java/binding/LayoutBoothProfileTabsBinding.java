/*
 * Binds the booth profile's bottom-sheet tab layout, whose root view is the sheet itself. It
 * exposes the notch, the container, the tab strip, a question button and the pager, all found once
 * by id.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_booth_profile_tabs.
 */
public class LayoutBoothProfileTabsBinding extends LayoutBinding {
    public final LinearLayout bottomSheet;
    public final RelativeLayout relNotch;
    public final LinearLayout sheetContainer;
    public final TabLayout tabLayout;
    public final TabLayout tabLoungeRoom;
    public final TextView btnLiveQuestion;
    public final ViewPager viewPager;

    public LayoutBoothProfileTabsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root is cast rather than looked up, so the layout's root must be a LinearLayout or
        // construction throws ClassCastException.
        bottomSheet = (LinearLayout) root;
        relNotch = root.findViewById(R.id.relNotch);
        sheetContainer = root.findViewById(R.id.sheetContainer);
        tabLayout = root.findViewById(R.id.tabLayout);
        btnLiveQuestion = root.findViewById(R.id.btnLiveQuestion);
        viewPager = root.findViewById(R.id.viewPager);
        // tabLoungeRoom has no id of its own. It is the same TabLayout as tabLayout, so tabs added
        // through either appear in the one strip.
        tabLoungeRoom = tabLayout;
    }
}
