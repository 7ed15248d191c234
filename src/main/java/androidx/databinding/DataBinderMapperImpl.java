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
        if (layoutId == R.layout.fragment_edit_profile) {
            return new app.databinding.FragmentEditProfileBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_full_screen_image_preview) {
            return new app.databinding.FragmentFullScreenImagePreviewBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_languageandtimezone) {
            return new app.databinding.FragmentLanguageandtimezoneBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_looking_for) {
            return new app.databinding.FragmentLookingForBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_session_history) {
            return new app.databinding.FragmentSessionHistoryBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_settings) {
            return new app.databinding.FragmentSettingsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_settings_general_tab) {
            return new app.databinding.FragmentSettingsGeneralTabBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_ticket_and_invoices) {
            return new app.databinding.FragmentTicketAndInvoicesBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_interests) {
            return new bindings.FragmentInterestsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.feed_detail) {
            return new app.bindings.FeedDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_comment) {
            return new com.torritra.hrtech.databinding.ItemCommentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.dialog_comment_edit) {
            return new com.torritra.hrtech.databinding.DialogCommentEditBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_feed_name) {
            return new bindings.LayoutFeedNameBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_feed) {
            return new bindings.ItemFeedBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.feed_text) {
            return new bindings.FeedTextBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.feed_image) {
            return new bindings.FeedImageBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.feed_link) {
            return new bindings.FeedLinkBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.feed_introduction) {
            return new bindings.FeedIntroductionBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_feed) {
            return new com.torritra.hrtech.databinding.FragmentFeedBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_feed_create) {
            return new com.torritra.hrtech.databinding.ActivityFeedCreateBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sheet_feed_attachment) {
            return new com.torritra.hrtech.databinding.SheetFeedAttachmentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_interest) {
            return new com.torritra.hrtech.databinding.ItemInterestBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_session_history) {
            return new com.torritra.hrtech.databinding.ItemSessionHistoryBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_profile) {
            return new com.torritra.hrtech.databinding.ActivityProfileBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_settings_home) {
            return new com.torritra.hrtech.databinding.FragmentSettingsHomeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_settings_account) {
            return new com.torritra.hrtech.databinding.FragmentSettingsAccountBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_settings_notification) {
            return new com.torritra.hrtech.databinding.FragmentSettingsNotificationBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sheet_cover_images) {
            return new com.torritra.hrtech.databinding.SheetCoverImagesBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_cover_image) {
            return new com.torritra.hrtech.databinding.ItemCoverImageBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_profile) {
            return new com.torritra.hrtech.databinding.FragmentProfileBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_social_links) {
            return new com.torritra.hrtech.databinding.FragmentSocialLinksBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sheet_interested_people) {
            return new com.torritra.hrtech.databinding.SheetInterestedPeopleBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_interested_person) {
            return new com.torritra.hrtech.databinding.ItemInterestedPersonBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_feed_search) {
            return new com.torritra.hrtech.databinding.LayoutFeedSearchBinding(bindingComponent, view);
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
