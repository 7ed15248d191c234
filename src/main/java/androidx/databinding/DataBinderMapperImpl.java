package androidx.databinding;

import android.view.View;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.ActivitySplashScreenBinding;

/**
 * Maps each bound layout to its hand-written binding, for DataBindingUtil's inflate and
 * setContentView.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_splash_screen) {
            return new ActivitySplashScreenBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_virtual_booth_view_profile) {
            return new binding.FragmentVirtualBoothViewProfileBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_exhibitor_booth) {
            return new com.torritra.hrtech.databinding.FragmentExhibitorBoothBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_session_question) {
            return new com.torritra.hrtech.databinding.FragmentSessionQuestionBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_booth_polls) {
            return new com.torritra.hrtech.databinding.FragmentBoothPollsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_booth_live_chat) {
            return new com.torritra.hrtech.databinding.FragmentBoothLiveChatBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.dialog_exhibitor_chat) {
            return new com.torritra.hrtech.databinding.DialogExhibitorChatBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_product_video) {
            return new bindings.ProductVideoBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_room) {
            return new bindings.ItemRoomBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_poll_item) {
            return new databinding.LayoutPollItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_dorte_rex) {
            return new com.torritra.hrtech.databinding.FragmentDorteRexBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_booth) {
            return new bindings.ItemBoothBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_virtual_booth_view_more) {
            return new binding.FragmentVirtualBoothViewMoreBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.dialog_booth_list) {
            return new com.torritra.hrtech.databinding.DialogBoothListBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
