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
        if (layoutId == R.layout.layout_powered_by) {
            return new databinding.LayoutPoweredByBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_language_button) {
            return new databinding.LayoutLanguageButtonBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_login_with_code) {
            return new databinding.LayoutLoginWithCodeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.language_timezone_bottom_sheet_layout) {
            return new app.binding.LayoutBottomSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_timezone) {
            return new kc.ItemTimezoneBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_event_list) {
            return new com.torritra.hrtech.databinding.ActivityEventListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_event_list) {
            return new com.torritra.hrtech.databinding.ItemEventListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_event_list) {
            return new com.torritra.hrtech.databinding.FragmentEventListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_login) {
            return new com.torritra.hrtech.databinding.ActivityLoginBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_gdpr) {
            return new com.torritra.hrtech.databinding.ItemGdprBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_set_password) {
            return new com.torritra.hrtech.databinding.ActivitySetPasswordBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_change_password) {
            return new com.torritra.hrtech.databinding.ActivityChangePasswordBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_sign_up) {
            return new com.torritra.hrtech.databinding.ActivitySignUpBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_single_device_login_sheet) {
            return new com.torritra.hrtech.databinding.LayoutSingleDeviceLoginSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_on_boarding) {
            return new com.torritra.hrtech.databinding.ActivityOnBoardingBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_profile_field) {
            return new com.torritra.hrtech.databinding.ItemProfileFieldBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_profile_fields) {
            return new com.torritra.hrtech.databinding.FragmentProfileFieldsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.welcome_video) {
            return new databinding.WelcomeVideoBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_phone_code_bottom_sheet) {
            return new binding.PhoneCodeBottomSheetBinding(bindingComponent, view);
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
