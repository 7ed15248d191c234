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
        if (layoutId == R.layout.layout_session_list_detail_bottom_sheet) {
            return new databinding.LayoutSessionListDetailBottomSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_profile_shimmer) {
            return new com.torritra.hrtech.databinding.LayoutProfileShimmerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_people_profile) {
            return new app.schedule.LayoutPeopleProfileBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_schedule_meeting) {
            return new kc.ScheduleMeetingBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.session_happening_now_frag_layout) {
            return new databinding.SessionHappeningNowFragLayoutBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_schedule_empty) {
            return new com.torritra.hrtech.databinding.LayoutScheduleEmptyBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_my_schedule_session) {
            return new app.databinding.FragmentMyScheduleSessionBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_tabs_header) {
            return new com.torritra.hrtech.databinding.LayoutTabsHeaderBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_layout) {
            return new app.databinding.FragmentLayoutBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_more_user_action_bottom_sheet) {
            return new bindings.LayoutMoreUserActionBottomSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_time_date_selection_fragment) {
            return new databinding.LayoutTimeDateSelectionFragmentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_lounge) {
            return new com.torritra.hrtech.databinding.FragmentLoungeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_session_detail) {
            return new com.torritra.hrtech.databinding.ActivitySessionDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_session) {
            return new com.torritra.hrtech.databinding.FragmentSessionBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_room_detail) {
            return new com.torritra.hrtech.databinding.LayoutRoomDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_live_rooms) {
            return new com.torritra.hrtech.databinding.FragmentLiveRoomsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_join_lounge_table) {
            return new com.torritra.hrtech.databinding.LayoutJoinLoungeTableBinding(bindingComponent, view);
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
