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
        if (layoutId == R.layout.activity_main) {
            return new bindings.ActivityMainBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_main_toolbar) {
            return new bindings.LayoutMainToolbarBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment) {
            return new app.binding.FragmentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.speaker_item) {
            return new binding.SpeakerItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_view_all_navigation) {
            return new com.torritra.hrtech.databinding.ActivityViewAllNavigationBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_logged_in_users_sheet) {
            return new com.torritra.hrtech.databinding.LayoutLoggedInUsersSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_profile_sections) {
            return new com.torritra.hrtech.databinding.ActivityProfileSectionsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_exhibitor_central) {
            return new com.torritra.hrtech.databinding.FragmentExhibitorCentralBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_search) {
            return new com.torritra.hrtech.databinding.ActivitySearchBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_stand_search) {
            return new com.torritra.hrtech.databinding.FragmentStandSearchBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_empty_screen) {
            return new com.torritra.hrtech.databinding.LayoutEmptyScreenBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_bookmarks_empty_screen) {
            return new databinding.LayoutEmptyScreenBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_notice) {
            return new com.torritra.hrtech.databinding.FragmentNoticeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_briefcase) {
            return new app.databinding.FragmentBriefcaseBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_files_and_documents) {
            return new databinding.FragmentFilesAndDocumentsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_notes) {
            return new bindings.FragmentNotesBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_empty_state) {
            return new app.databinding.LayoutEmptyStateBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_bookmarks_booth_tab) {
            return new app.databinding.BookmarksBoothTabBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_bookmarks_speaker_delegate) {
            return new databinding.FragmentBookmarksSpeakerDelegateBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_scan_lead) {
            return new databinding.ActivityScanLeadBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_general_survey) {
            return new bindings.GeneralSurveyBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_survey_question) {
            return new bindings.ActivitySurveyQuestionBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_survey_drop_down) {
            return new bindings.ItemSurveyDropDownBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_edit_note_sheet) {
            return new app.databinding.LayoutEditNoteSheetBinding(bindingComponent, view);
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
