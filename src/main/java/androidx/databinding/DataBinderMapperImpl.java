/*
 * Turns a layout resource id into a binding object for a root view that is already inflated. The
 * single-view getDataBinder walks a chain of id comparisons and builds the matching binding class
 * from the component and view it was given. It returns null for any layout it does not list. The
 * array overload handles only a one-view root, which it hands to that method. Tag lookup and BR
 * name lookup have no table behind them: every tag maps to 0 and every BR id maps to null. The
 * class holds no state, so its methods may be called in any order and from any number of callers.
 */
package androidx.databinding;

import android.view.View;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.ActivitySplashScreenBinding;

/**
 * Maps each bound layout to its hand-written binding, for DataBindingUtil's inflate and
 * setContentView.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each check compares the id with one R.layout constant and returns at once, so the first
     * match decides and later checks never run. An id that matches none falls through to the null
     * at the end. Cost grows with position in the chain: item_timezone is found on the sixth
     * comparison, and the last listed layout only after 216, so lookups of layouts near the bottom
     * do the most work.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // ActivitySplashScreenBinding is the one class imported. Its package, called the app's
        // databinding package below, holds most of the other bindings too, yet every other branch
        // names its class in full, which keeps same-named classes in other packages from clashing.
        if (layoutId == R.layout.activity_splash_screen) {
            return new ActivitySplashScreenBinding(bindingComponent, view);
        }
        // Bindings come from several packages (databinding, bindings, binding, app.binding,
        // app.bindings, app.databinding, kc and more). A new branch must name the exact package of
        // its class, since a class of the same simple name elsewhere can compile and still build
        // the wrong binding.
        if (layoutId == R.layout.layout_powered_by) {
            return new databinding.LayoutPoweredByBinding(bindingComponent, view);
        }
        // No branch checks the view's tag or type; the view is passed on as given. A view inflated
        // from some other layout still gets this layout's class if the id says so.
        if (layoutId == R.layout.layout_language_button) {
            return new databinding.LayoutLanguageButtonBinding(bindingComponent, view);
        }
        // bindingComponent is passed on unchecked too, so a null component reaches the binding
        // constructor as null.
        if (layoutId == R.layout.layout_login_with_code) {
            return new databinding.LayoutLoginWithCodeBinding(bindingComponent, view);
        }
        // The layout name and the class name differ here. language_timezone_bottom_sheet_layout
        // builds app.binding.LayoutBottomSheetBinding, while layout_bottom_sheet near the end
        // builds app.bindings.LayoutBottomSheetBinding from a different package. Swapping the two
        // packages would bind each view with the other layout's class.
        if (layoutId == R.layout.language_timezone_bottom_sheet_layout) {
            return new app.binding.LayoutBottomSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_timezone) {
            return new kc.ItemTimezoneBinding(bindingComponent, view);
        }
        // Branch order has no effect on which class is chosen as long as every R.layout constant
        // is distinct. A new layout's check can therefore go anywhere before the closing return
        // null; placing it earlier only makes its own lookup shorter.
        if (layoutId == R.layout.activity_event_list) {
            return new com.torritra.hrtech.databinding.ActivityEventListBinding(bindingComponent, view);
        }
        // Nothing is cached: every call creates a fresh binding. Asking twice for the same view
        // gives two separate binding objects over it.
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
        // A row layout and the list screen beside it, here item_profile_field and
        // fragment_profile_fields, get separate classes. Nothing in this chain ties a row's
        // binding to its screen's binding.
        if (layoutId == R.layout.item_profile_field) {
            return new com.torritra.hrtech.databinding.ItemProfileFieldBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_profile_fields) {
            return new com.torritra.hrtech.databinding.FragmentProfileFieldsBinding(bindingComponent, view);
        }
        // welcome_video maps into the short databinding package, as the three layouts at the top
        // do, not into the app's databinding package. The two packages share a last segment and
        // are easy to mix up.
        if (layoutId == R.layout.welcome_video) {
            return new databinding.WelcomeVideoBinding(bindingComponent, view);
        }
        // Several bindings drop or change words of their layout's name, as
        // layout_phone_code_bottom_sheet does with PhoneCodeBottomSheetBinding. Turning a layout
        // name into a class name therefore can't find them, and this chain is the only link
        // between the two.
        if (layoutId == R.layout.layout_phone_code_bottom_sheet) {
            return new binding.PhoneCodeBottomSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_main) {
            return new bindings.ActivityMainBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_main_toolbar) {
            return new bindings.LayoutMainToolbarBinding(bindingComponent, view);
        }
        // R.layout.fragment is a layout literally named fragment, bound by the generic
        // FragmentBinding in app.binding. fragment_layout, further down, is a separate layout with
        // its own class in app.databinding.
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
        if (layoutId == R.layout.fragment_welde_tec) {
            return new com.torritra.hrtech.databinding.FragmentWeldeTecBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_exhibitor_detail) {
            return new com.torritra.hrtech.databinding.FragmentExhibitorDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_product_files) {
            return new com.torritra.hrtech.databinding.FragmentProductFilesBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_search) {
            return new com.torritra.hrtech.databinding.ActivitySearchBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_stand_search) {
            return new com.torritra.hrtech.databinding.FragmentStandSearchBinding(bindingComponent, view);
        }
        // Two classes are named LayoutEmptyScreenBinding. This one serves layout_empty_screen, and
        // the one in the short databinding package serves layout_bookmarks_empty_screen in the
        // next branch. Neither can be imported by its simple name without clashing with the other.
        if (layoutId == R.layout.layout_empty_screen) {
            return new com.torritra.hrtech.databinding.LayoutEmptyScreenBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_bookmarks_empty_screen) {
            return new databinding.LayoutEmptyScreenBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_notice) {
            return new com.torritra.hrtech.databinding.FragmentNoticeBinding(bindingComponent, view);
        }
        // fragment_briefcase, fragment_files_and_documents and fragment_notes each come from a
        // different package (app.databinding, databinding, bindings). Related screens can't be
        // assumed to share one.
        if (layoutId == R.layout.fragment_briefcase) {
            return new app.databinding.FragmentBriefcaseBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_files_and_documents) {
            return new databinding.FragmentFilesAndDocumentsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_notes) {
            return new bindings.FragmentNotesBinding(bindingComponent, view);
        }
        // layout_empty_state is a third empty-screen layout, with yet another binding in
        // app.databinding. Each of the three layouts must keep its own class.
        if (layoutId == R.layout.layout_empty_state) {
            return new app.databinding.LayoutEmptyStateBinding(bindingComponent, view);
        }
        // The class name drops the Fragment prefix of fragment_bookmarks_booth_tab.
        // fragment_bookmarks_speaker_delegate, in the next branch, goes to another package
        // entirely, so sibling bookmark tabs don't share a package.
        if (layoutId == R.layout.fragment_bookmarks_booth_tab) {
            return new app.databinding.BookmarksBoothTabBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_bookmarks_speaker_delegate) {
            return new databinding.FragmentBookmarksSpeakerDelegateBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_scan_lead) {
            return new databinding.ActivityScanLeadBinding(bindingComponent, view);
        }
        // activity_general_survey builds GeneralSurveyBinding without the Activity word, while
        // activity_survey_question just below keeps it. Trace a screen by its layout id here, not
        // by guessing its class name.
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
        // layout_people_profile is the only layout here bound by a class in app.schedule. The next
        // one, layout_schedule_meeting, uses kc.ScheduleMeetingBinding; both names depart from
        // their layouts' names.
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
        // fragment_layout is not R.layout.fragment: it has its own class, FragmentLayoutBinding in
        // app.databinding, and the two checks must stay separate.
        if (layoutId == R.layout.fragment_layout) {
            return new app.databinding.FragmentLayoutBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_more_user_action_bottom_sheet) {
            return new bindings.LayoutMoreUserActionBottomSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_time_date_selection_fragment) {
            return new databinding.LayoutTimeDateSelectionFragmentBinding(bindingComponent, view);
        }
        // The lounge, session and live room layouts from here to layout_join_lounge_table all bind
        // through the app's databinding package, with class names that follow their layouts.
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
        // The settings screens are split. fragment_settings and its general tab bind to
        // app.databinding classes, while fragment_settings_home, fragment_settings_account and
        // fragment_settings_notification further down bind to the app's databinding package.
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
        // feed_detail goes to app.bindings, not app.binding or app.databinding. Three package
        // names here differ by only a letter or a word, so check the package when adding or moving
        // a branch.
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
        // The feed row parts, item_feed and feed_text, feed_image, feed_link and
        // feed_introduction, all bind through the bindings package. fragment_feed and
        // activity_feed_create after them use the app's databinding package.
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
        // activity_profile, fragment_profile and the settings and cover image layouts between them
        // use the app's databinding package. fragment_edit_profile, listed earlier, is a profile
        // screen that goes through app.databinding instead.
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
        if (layoutId == R.layout.fragment_people_list) {
            return new com.torritra.hrtech.databinding.FragmentPeopleListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_loader) {
            return new com.torritra.hrtech.databinding.LayoutLoaderBinding(bindingComponent, view);
        }
        // This is the second LayoutBottomSheetBinding, from app.bindings. A lookup for
        // layout_bottom_sheet passes the app.binding check for
        // language_timezone_bottom_sheet_layout near the top and ends here, on the 101st
        // comparison.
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
        // activity_message_list builds from the short databinding package, while item_message_list
        // just after it uses the app's databinding package. The list screen and its rows don't
        // share a package.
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
        // fragment_contest_detail maps to ContestBinding, and fragment_contest, further on, maps
        // to ContestFragmentBinding in app.databinding. These similar names are different layouts
        // with different classes, so neither can stand in for the other.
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
        // The contest post parts each keep a binding of their own in app.databinding: user header,
        // like bar, comment box, text, image, video and row header. None of them share a class.
        if (layoutId == R.layout.contest_user_header) {
            return new app.databinding.ContestUserHeaderBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.contest_like_bar) {
            return new app.databinding.ContestLikeBarBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.contest_comment_box) {
            return new app.databinding.ContestCommentBoxBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.contest_post_text) {
            return new app.databinding.ContestPostTextBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.contest_post_image) {
            return new app.databinding.ContestPostImageBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.contest_post_video) {
            return new app.databinding.ContestPostVideoBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.contest_row_header) {
            return new app.databinding.ContestRowHeaderBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.empty_contest_list) {
            return new app.databinding.EmptyContestListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_contest_list) {
            return new com.torritra.hrtech.databinding.ItemContestListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_contest_tag) {
            return new com.torritra.hrtech.databinding.ItemContestTagBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_quiz_contest) {
            return new com.torritra.hrtech.databinding.ItemQuizContestBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_report_sheet) {
            return new com.torritra.hrtech.databinding.LayoutReportSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_reply_sheet) {
            return new com.torritra.hrtech.databinding.LayoutReplySheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_empty_chat) {
            return new com.torritra.hrtech.databinding.LayoutEmptyChatBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_user_search_bar) {
            return new com.torritra.hrtech.databinding.LayoutUserSearchBarBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_user_search) {
            return new com.torritra.hrtech.databinding.FragmentUserSearchBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_contest_video) {
            return new com.torritra.hrtech.databinding.FragmentContestVideoBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_attendee_bookmark) {
            return new com.torritra.hrtech.databinding.ItemAttendeeBookmarkBinding(bindingComponent, view);
        }
        // quiz_contest_finish builds QuizFinishBinding, another case where the class name is not
        // the layout name turned into camel case.
        if (layoutId == R.layout.quiz_contest_finish) {
            return new app.databinding.QuizFinishBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_contest_type_tag) {
            return new com.torritra.hrtech.databinding.ItemContestTypeTagBinding(bindingComponent, view);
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
        // fragment_virtual_booth_view_profile, and fragment_virtual_booth_view_more further down,
        // both bind through the binding package. The other booth layouts here use the app's
        // databinding package or bindings.
        if (layoutId == R.layout.fragment_virtual_booth_view_profile) {
            return new binding.FragmentVirtualBoothViewProfileBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_exhibitor_booth) {
            return new com.torritra.hrtech.databinding.FragmentExhibitorBoothBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_session_question) {
            return new com.torritra.hrtech.databinding.FragmentSessionQuestionBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_exhibitor_category) {
            return new com.torritra.hrtech.databinding.FragmentExhibitorCategoryBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_moderate_questions) {
            return new com.torritra.hrtech.databinding.FragmentModerateQuestionsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.dialog_exhibitor_chat) {
            return new com.torritra.hrtech.databinding.DialogExhibitorChatBinding(bindingComponent, view);
        }
        // activity_product_video builds ProductVideoBinding, and activity_video_call further down
        // builds VideoCallBinding. Both are in bindings and both drop the Activity word.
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
        if (layoutId == R.layout.layout_other_action_sheet) {
            return new com.torritra.hrtech.databinding.LayoutOtherActionSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_info_sheet) {
            return new com.torritra.hrtech.databinding.LayoutInfoSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_paged_list) {
            return new com.torritra.hrtech.databinding.FragmentPagedListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_team_members) {
            return new com.torritra.hrtech.databinding.FragmentTeamMembersBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_question_tabs) {
            return new com.torritra.hrtech.databinding.FragmentQuestionTabsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_agenda_list) {
            return new com.torritra.hrtech.databinding.FragmentAgendaListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_polls_list) {
            return new com.torritra.hrtech.databinding.FragmentPollsListBinding(bindingComponent, view);
        }
        // fragment_event_detail maps to EventDetailBinding in app.databinding. It is the only
        // layout with event in its name whose binding is outside the app's databinding package.
        if (layoutId == R.layout.fragment_event_detail) {
            return new app.databinding.EventDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_chat) {
            return new com.torritra.hrtech.databinding.FragmentChatBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_poll_results) {
            return new com.torritra.hrtech.databinding.FragmentPollResultsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_content) {
            return new com.torritra.hrtech.databinding.FragmentContentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_share_sheet) {
            return new com.torritra.hrtech.databinding.LayoutShareSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_meeting_join) {
            return new com.torritra.hrtech.databinding.FragmentMeetingJoinBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_video_call) {
            return new bindings.VideoCallBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_product_image) {
            return new com.torritra.hrtech.databinding.FragmentProductImageBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_poll_create) {
            return new com.torritra.hrtech.databinding.FragmentPollCreateBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_gif_chat) {
            return new com.torritra.hrtech.databinding.FragmentGifChatBinding(bindingComponent, view);
        }
        // layout_chat_options_popup binds to ChatOptionsPopupBinding in bindings. The other chat
        // layouts in this chain all use the app's databinding package.
        if (layoutId == R.layout.layout_chat_options_popup) {
            return new bindings.ChatOptionsPopupBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_post_contest_list) {
            return new com.torritra.hrtech.databinding.FragmentPostContestListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_full_video) {
            return new com.torritra.hrtech.databinding.ActivityFullVideoBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_filter_header) {
            return new com.torritra.hrtech.databinding.LayoutFilterHeaderBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sheet_exhibitor_filter) {
            return new com.torritra.hrtech.databinding.SheetExhibitorFilterBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_filter_page) {
            return new com.torritra.hrtech.databinding.FragmentFilterPageBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sheet_event_action) {
            return new com.torritra.hrtech.databinding.SheetEventActionBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sheet_user_report) {
            return new com.torritra.hrtech.databinding.SheetUserReportBinding(bindingComponent, view);
        }
        // From item_chip to item_meeting, each row layout binds to a class of the same camel-cased
        // name in the app's databinding package. This stretch is the regular case that the
        // irregular branches above depart from.
        if (layoutId == R.layout.item_chip) {
            return new com.torritra.hrtech.databinding.ItemChipBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_chat_attendee) {
            return new com.torritra.hrtech.databinding.ItemChatAttendeeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_gallery_picture) {
            return new com.torritra.hrtech.databinding.ItemGalleryPictureBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_session_speaker) {
            return new com.torritra.hrtech.databinding.ItemSessionSpeakerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_session_sponsor) {
            return new com.torritra.hrtech.databinding.ItemSessionSponsorBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_sponsor_ad) {
            return new com.torritra.hrtech.databinding.ItemSponsorAdBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_edit_tag) {
            return new com.torritra.hrtech.databinding.ItemEditTagBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_upcoming_session) {
            return new com.torritra.hrtech.databinding.ItemUpcomingSessionBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_booth_user) {
            return new com.torritra.hrtech.databinding.ItemBoothUserBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_dorte_rex_user) {
            return new com.torritra.hrtech.databinding.ItemDorteRexUserBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_brochure) {
            return new com.torritra.hrtech.databinding.ItemBrochureBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_option) {
            return new com.torritra.hrtech.databinding.ItemOptionBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sheet_meeting_slot) {
            return new com.torritra.hrtech.databinding.SheetMeetingSlotBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sheet_contest_attachment) {
            return new com.torritra.hrtech.databinding.SheetContestAttachmentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.sheet_booth) {
            return new com.torritra.hrtech.databinding.SheetBoothBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_filter_list) {
            return new com.torritra.hrtech.databinding.FragmentFilterListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_filter_tag) {
            return new com.torritra.hrtech.databinding.ItemFilterTagBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_bookmark_member) {
            return new com.torritra.hrtech.databinding.ItemBookmarkMemberBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_selectable) {
            return new com.torritra.hrtech.databinding.ItemSelectableBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_note_person) {
            return new com.torritra.hrtech.databinding.ItemNotePersonBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_gender) {
            return new com.torritra.hrtech.databinding.ItemGenderBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_text_row) {
            return new com.torritra.hrtech.databinding.ItemTextRowBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_product) {
            return new com.torritra.hrtech.databinding.ItemProductBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_exhibitor_live) {
            return new com.torritra.hrtech.databinding.FragmentExhibitorLiveBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_live_user) {
            return new com.torritra.hrtech.databinding.ItemLiveUserBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_session_files) {
            return new com.torritra.hrtech.databinding.FragmentSessionFilesBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_contest_entry_detail) {
            return new com.torritra.hrtech.databinding.FragmentContestEntryDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_meeting) {
            return new com.torritra.hrtech.databinding.FragmentMeetingBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_meeting) {
            return new com.torritra.hrtech.databinding.ItemMeetingBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_session_filter) {
            return new com.torritra.hrtech.databinding.FragmentSessionFilterBinding(bindingComponent, view);
        }
        // fragment_results builds app.binding.SidebarBinding, a class whose name gives no hint of
        // its layout, so this branch is the only place the two are linked.
        if (layoutId == R.layout.fragment_results) {
            return new app.binding.SidebarBinding(bindingComponent, view);
        }
        // layout_bottom_sheet_filter binds to a class named after another screen rather than after
        // the filter sheet. A rename of either the class or the layout has to keep this branch in
        // step.
        if (layoutId == R.layout.layout_bottom_sheet_filter) {
            return new com.torritra.hrtech.databinding.LayoutBottomSheetDorteRexBinding(bindingComponent, view);
        }
        // This is the last listed layout: a lookup for it runs all 216 comparisons before
        // returning.
        if (layoutId == R.layout.layout_share_details_sheet) {
            return new com.torritra.hrtech.databinding.LayoutShareDetailsSheetBinding(bindingComponent, view);
        }
        // Reached for any id not listed, including 0 and the ids of layouts that have no binding
        // here. Callers get null rather than an exception, so they must check the result before
        // using it.
        return null;
    }

    /**
     * Handles layouts whose inflated root arrives as an array of views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only a single-root result is handled. An array of one view goes to the single-view
        // method above. An empty array, or one of two or more views, returns null without reading
        // any element, so a zero-length array can't throw here.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The tag is ignored and every tag yields 0, which Android uses as the null resource id
        // (Resources.ID_NULL). No tag can be resolved to a layout through this mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are named: every id, known or not, maps to null. Any caller that prints or
        // compares the returned name must handle null.
        return null;
    }
}
