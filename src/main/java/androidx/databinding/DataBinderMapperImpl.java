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
        if (layoutId == R.layout.fragment_people_list) {
            return new com.torritra.hrtech.databinding.FragmentPeopleListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_loader) {
            return new com.torritra.hrtech.databinding.LayoutLoaderBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_bottom_sheet) {
            return new app.bindings.LayoutBottomSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_sort_bottom_sheet) {
            return new com.torritra.hrtech.databinding.LayoutSortBottomSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_leaderboard_list) {
            return new com.torritra.hrtech.databinding.FragmentLeaderboardListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_leaderboard_user) {
            return new com.torritra.hrtech.databinding.ItemLeaderboardUserBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_leadearboard_points_reward) {
            return new com.torritra.hrtech.databinding.ActivityLeadearboardPointsRewardBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_leaderboard_point) {
            return new com.torritra.hrtech.databinding.ItemLeaderboardPointBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_message_list) {
            return new databinding.ActivityMessageListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_message_list) {
            return new com.torritra.hrtech.databinding.ItemMessageListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_blocked_users) {
            return new com.torritra.hrtech.databinding.ActivityBlockedUsersBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_blocked_user) {
            return new com.torritra.hrtech.databinding.ItemBlockedUserBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_contest_navigation) {
            return new com.torritra.hrtech.databinding.ActivityContestNavigationBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_contest_detail) {
            return new bindings.ContestBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_contest_card) {
            return new com.torritra.hrtech.databinding.ItemContestCardBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_contest_name_container) {
            return new com.torritra.hrtech.databinding.LayoutContestNameContainerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_post_contest) {
            return new com.torritra.hrtech.databinding.FragmentPostContestBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_attendee) {
            return new com.torritra.hrtech.databinding.ItemAttendeeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_attendee_banner) {
            return new com.torritra.hrtech.databinding.ItemAttendeeBannerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_recommendation) {
            return new com.torritra.hrtech.databinding.ItemRecommendationBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_new_chat) {
            return new com.torritra.hrtech.databinding.ActivityNewChatBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_message_input) {
            return new com.torritra.hrtech.databinding.LayoutMessageInputBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_contest) {
            return new app.databinding.ContestFragmentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.quiz_contest_finish) {
            return new app.databinding.QuizFinishBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_contest_type_tag) {
            return new com.torritra.hrtech.databinding.ItemContestTypeTagBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_layout) {
            return new app.databinding.FragmentLayoutBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_tabs_header) {
            return new com.torritra.hrtech.databinding.LayoutTabsHeaderBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_search_filter) {
            return new com.torritra.hrtech.databinding.LayoutSearchFilterBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_sponsor_ad_banner) {
            return new com.torritra.hrtech.databinding.LayoutSponsorAdBannerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_contest_info_sheet) {
            return new com.torritra.hrtech.databinding.LayoutContestInfoSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_likes_sheet) {
            return new com.torritra.hrtech.databinding.LayoutLikesSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_liked_by) {
            return new com.torritra.hrtech.databinding.ItemLikedByBinding(bindingComponent, view);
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
