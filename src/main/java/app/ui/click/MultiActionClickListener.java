/*
 * Routes a view click to one of seven actions chosen by caseId, which each constructor fixes
 * together with four untyped slots that onClick casts back to that constructor's parameter types.
 * Four branches serve profile fields on an onboarding activity or a profile fragment: each opens
 * either a date picker set to today or a country/state SelectionDialog. The other three reset a
 * survey upload answer, forward a popup action to an adapter callback, or toggle a speaker
 * bookmark and log an analytics event. A slot only makes sense for the case its constructor set,
 * so caseId and the slot types must always come from the same constructor.
 */
package app.ui.click;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import data.AnswerMap;
import app.event.ActionCallback;
import app.event.FragmentInjectable;
import app.schedule.SelectionDialog;
import app.settings.DateFieldListener;
import app.settings.ProfileFieldsFragment;
import app.timezone.ActionAdapter;
import app.timezone.SpeakersAdapter;
import binding.SpeakerItemBinding;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.customview.CustomEditTextWithCounter;
import com.torritra.hrtech.R;
import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.models.speakers.SpeakersItem;
import com.torritra.models.survey.SurveyQuestionsListItem;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;
import com.torritra.ui.activity.survey.SurveyQuestionActivity;

import picker.DatePickerDialog;
import survey.SurveyUploadView;
import com.torritra.analytics.AnalyticsTracker;

import java.util.Calendar;

import org.json.JSONObject;

public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which click action runs; set by the constructor used.
    public final int caseId;
    /**
     * The four slots hold values of different types in each case; onClick reads them by caseId
     * alone, so a slot filled by one constructor is cast to that constructor's types and no other.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    @Override
    public final void onClick(View view) {
        // The catch covers every case and passes the throwable on unchanged through rethrow, so
        // checked exceptions such as JSONException from JSONObject.put escape unwrapped and
        // without a throws clause.
        try {
        int selectedCase = this.caseId;
        // Empty-string fallback shared by two cases: case 3 sends it when an item id is null, and
        // case 4 logs it when a speaker name is null.
        String str = "";
        switch (selectedCase) {
            case 0:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.first;
                CustomEditTextWithCounter counterEditText = (CustomEditTextWithCounter) this.second;
                UserProfileFieldsItem userProfileFieldsItem = (UserProfileFieldsItem) this.third;
                TextView textView = (TextView) this.fourth;
                // Fails with an exception if the activity, input or error view is null; the field
                // item is not checked and may reach the listener as null.
                Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                Intrinsics.checkNotNullParameter(counterEditText, "$inputView");
                Intrinsics.checkNotNullParameter(textView, "$errorView");
                DatePickerDialog datePickerDialog = new DatePickerDialog(onBoardingActivity, false, 2);
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR, so the picker opens
                // on today; MONTH is zero-based, so March arrives as 2. The chosen date goes to
                // CounterDateListener with the input, field and error view.
                datePickerDialog.showPicker(calendar.get(5), calendar.get(2), calendar.get(1), new CounterDateListener(counterEditText, userProfileFieldsItem, textView));
                return;
            case 1:
                OnBoardingActivity onBoardingActivity2 = (OnBoardingActivity) this.first;
                UserProfileFieldsItem userProfileFieldsItem2 = (UserProfileFieldsItem) this.third;
                EditText editText = (EditText) this.second;
                TextView textView2 = (TextView) this.fourth;
                Intrinsics.checkNotNullParameter(onBoardingActivity2, "this$0");
                Intrinsics.checkNotNullParameter(editText, "$inputView");
                Intrinsics.checkNotNullParameter(textView2, "$errorView");
                SelectionDialog selectionDialog = SelectionDialog.newInstance(onBoardingActivity2);
                Bundle bundle = new Bundle();
                // Field id "9" selects the country list and "10" the state list. A null item
                // compares as null and matches neither, and so does any other id; either way the
                // bundle stays empty but the dialog is still shown.
                if (Intrinsics.areEqual(userProfileFieldsItem2 == null ? null : userProfileFieldsItem2.getDefaultFieldId(), "9")) {
                    bundle.putSerializable("cameFrom", "Country");
                    // Records the input, field and error view in the activity's country slots,
                    // replacing any left by an earlier click.
                    onBoardingActivity2.countryInputView = editText;
                    onBoardingActivity2.countryField = userProfileFieldsItem2;
                    onBoardingActivity2.countryErrorView = textView2;
                } else if (Intrinsics.areEqual(userProfileFieldsItem2 == null ? null : userProfileFieldsItem2.getDefaultFieldId(), "10")) {
                    bundle.putSerializable("cameFrom", "State");
                    // The state list gets whatever selectedCountry the activity holds at click
                    // time.
                    bundle.putSerializable("SelectedCountry", onBoardingActivity2.selectedCountry);
                    onBoardingActivity2.stateInputView = editText;
                    onBoardingActivity2.stateField = userProfileFieldsItem2;
                    onBoardingActivity2.stateErrorView = textView2;
                }
        
                selectionDialog.setArguments(bundle);
                selectionDialog.show(onBoardingActivity2.getSupportFragmentManager(), SelectionDialog.TAG);
                break;
            case 2:
                SurveyUploadView surveyUploadView = (SurveyUploadView) this.first;
                SurveyUploadView surveyUploadView2 = (SurveyUploadView) this.second;
                SurveyQuestionsListItem surveyQuestionsListItem = (SurveyQuestionsListItem) this.third;
                SurveyQuestionActivity surveyQuestionActivity = (SurveyQuestionActivity) this.fourth;
                // Case 2 checks all four slots for null before touching the layouts.
                Intrinsics.checkNotNullParameter(surveyUploadView, "$linUploadLayout");
                Intrinsics.checkNotNullParameter(surveyUploadView2, "$linFileName");
                Intrinsics.checkNotNullParameter(surveyQuestionsListItem, "$surveyQuestionsListItem");
                Intrinsics.checkNotNullParameter(surveyQuestionActivity, "this$0");
                // Each SurveyUploadView keeps a possibly null LinearLayout in value; the upload
                // area becomes VISIBLE (0) and the file-name row GONE (8).
                LinearLayout uploadLayout = (LinearLayout) surveyUploadView.value;
                if (uploadLayout != null) {
                    uploadLayout.setVisibility(0);
                }
                LinearLayout fileNameLayout = (LinearLayout) surveyUploadView2.value;
                if (fileNameLayout != null) {
                    fileNameLayout.setVisibility(8);
                }
                // Only an answer held as an AnswerMap is reset; with null AnswerDetails or any
                // other answer type, only the layouts change.
                if ((surveyQuestionsListItem.getAnswerDetails() == null ? null : surveyQuestionsListItem.getAnswerDetails().getAnswer()) instanceof AnswerMap) {
                    // Flags the question at currentPosition - 1 for saving, so currentPosition
                    // must be at least 1; at 0 the list get(-1) throws.
                    surveyQuestionActivity.surveyQuestions.get(surveyQuestionActivity.currentPosition - 1).setSaveSurvey(true);
                    // The new map keeps the name and location keys with empty values and is set on
                    // currentAnswerDetails, not on the list item's own answer details.
                    AnswerMap answerMap = new AnswerMap<>();
                    answerMap.put("name", "");
                    answerMap.put("location", "");
                    surveyQuestionActivity.currentAnswerDetails.setAnswer(answerMap);
                }
        
                break;
            case 3:
                ActionAdapter.ActionViewHolder actionViewHolder = (ActionAdapter.ActionViewHolder) this.first;
                ActionAdapter actionAdapter = (ActionAdapter) this.second;
                String str2 = (String) this.third;
                PopupWindow popupWindow = (PopupWindow) this.fourth;
                Intrinsics.checkNotNullParameter(actionViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(actionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$action");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // A layout position of -1 means the holder has no position, so no item is looked
                // up and the callback is skipped.
                if (actionViewHolder.getLayoutPosition() != -1) {
                    final ActionCallback callback = actionAdapter.callback;
                    if (callback != null) {
                        // Looks the item up by layout position; a null id is sent as the empty
                        // string, so the callback always gets a non-null id.
                        String id = actionAdapter.getItems().get(actionViewHolder.getLayoutPosition()).getId();
                        if (id != null) str = id;
                        callback.onAction(str2, str);
                    }
                }
        
                // Dismissed on every path, including a -1 position or a null callback.
                popupWindow.dismiss();
                break;
            case 4:
                SpeakersItem speakersItem = (SpeakersItem) this.first;
                SpeakersAdapter speakersAdapter = (SpeakersAdapter) this.second;
                SpeakersAdapter.SpeakerViewHolder speakerViewHolder = (SpeakersAdapter.SpeakerViewHolder) this.third;
                SpeakerItemBinding speakerItemBinding = (SpeakerItemBinding) this.fourth;
                Intrinsics.checkNotNullParameter(speakersItem, "$speakersItem");
                Intrinsics.checkNotNullParameter(speakersAdapter, "this$0");
                Intrinsics.checkNotNullParameter(speakerViewHolder, "this$1");
                Intrinsics.checkNotNullParameter(speakerItemBinding, "$this_apply");
                // isBookmark is compared with Boolean.TRUE, so null counts as not bookmarked and
                // takes the add path; both paths do nothing when the speaker id is null.
                if (Intrinsics.areEqual(speakersItem.isBookmark(), Boolean.TRUE)) {
                    if (speakersItem.getSpeakerId() != null) {
                        // Removal path: passes true with the speaker id and adapter position,
                        // restores the ic_bookmark icon and sets the item's flag to FALSE; no
                        // analytics event is logged.
                        speakersAdapter.bookmarkHandler.updateBookmark(true, speakersItem.getSpeakerId(), speakerViewHolder.getAdapterPosition());
                        speakerItemBinding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark);
                        speakersItem.setBookmark(Boolean.FALSE);
                        return;
                    }
                    return;
                } else if (speakersItem.getSpeakerId() != null) {
                    // A null speaker name is logged as the empty string.
                    String name = speakersItem.getName() != null ? speakersItem.getName() : str;
                    Bundle bundle2 = new Bundle();
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("recipient attendee id", speakersItem.getSpeakerId());
                    jSONObject.put("recipient attendee name", name);
                    jSONObject.put("type", "speaker");
                    // source is "reception" when sourceScreen equals FragmentInjectable's simple
                    // name, and "people" for any other value, null included.
                    if (Intrinsics.areEqual(speakersAdapter.sourceScreen, FragmentInjectable.class.getSimpleName())) {
                        jSONObject.put("source", "reception");
                    } else {
                        jSONObject.put("source", "people");
                    }
                    // Logs "bookmark people" with the AMPLITUDE mode string, the adapter's simple
                    // class name, an empty Bundle and the JSON payload, before the bookmark
                    // update.
                    AnalyticsTracker tracker = new AnalyticsTracker(10);
                    Context context = speakersAdapter.context;
                    String analyticsModeEnum = AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString();
                    String simpleName = SpeakersAdapter.class.getSimpleName();
                    tracker.logEvent(context, analyticsModeEnum, "bookmark people", simpleName, bundle2, jSONObject);
                    // Add path mirrors removal: false is passed, the icon switches to
                    // ic_bookmark_selected and the flag becomes TRUE.
                    speakersAdapter.bookmarkHandler.updateBookmark(false, speakersItem.getSpeakerId(), speakerViewHolder.getAdapterPosition());
                    speakerItemBinding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_selected);
                    speakersItem.setBookmark(Boolean.TRUE);
                }
                break;
            case 5:
                ProfileFieldsFragment profileFieldsFragment = (ProfileFieldsFragment) this.first;
                UserProfileFieldsItem userProfileFieldsItem3 = (UserProfileFieldsItem) this.third;
                EditText editText2 = (EditText) this.second;
                TextView textView3 = (TextView) this.fourth;
                Intrinsics.checkNotNullParameter(profileFieldsFragment, "this$0");
                Intrinsics.checkNotNullParameter(editText2, "$inputView");
                Intrinsics.checkNotNullParameter(textView3, "$errorView");
                // Same country/state routing as case 1, but the views and field are stored on the
                // fragment and the dialog is created from the fragment.
                SelectionDialog selectionDialog2 = SelectionDialog.newInstance(profileFieldsFragment);
                Bundle bundle3 = new Bundle();
                if (Intrinsics.areEqual(userProfileFieldsItem3 == null ? null : userProfileFieldsItem3.getDefaultFieldId(), "9")) {
                    bundle3.putSerializable("cameFrom", "Country");
                    profileFieldsFragment.countryInputView = editText2;
                    profileFieldsFragment.countryField = userProfileFieldsItem3;
                    profileFieldsFragment.countryErrorView = textView3;
                } else if (Intrinsics.areEqual(userProfileFieldsItem3 == null ? null : userProfileFieldsItem3.getDefaultFieldId(), "10")) {
                    bundle3.putSerializable("cameFrom", "State");
                    bundle3.putSerializable("SelectedCountry", profileFieldsFragment.selectedCountry);
                    profileFieldsFragment.stateInputView = editText2;
                    profileFieldsFragment.stateField = userProfileFieldsItem3;
                    profileFieldsFragment.stateErrorView = textView3;
                }
        
                selectionDialog2.setArguments(bundle3);
                // If the fragment has no activity or no fragment manager, the arguments and stored
                // views are still set but no dialog appears.
                FragmentActivity activity = profileFieldsFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        selectionDialog2.show(supportFragmentManager, SelectionDialog.TAG);
                    }
                }
                break;
        
            // Reached only through the caseId 6 constructor. It mirrors case 0 for the profile
            // fragment, but uses requireContext(), which throws when the fragment is not attached,
            // and hands the date to DateFieldListener.
            default:
                ProfileFieldsFragment profileFieldsFragment2 = (ProfileFieldsFragment) this.first;
                CustomEditTextWithCounter counterEditText2 = (CustomEditTextWithCounter) this.second;
                UserProfileFieldsItem userProfileFieldsItem4 = (UserProfileFieldsItem) this.third;
                TextView textView4 = (TextView) this.fourth;
                Intrinsics.checkNotNullParameter(profileFieldsFragment2, "this$0");
                Intrinsics.checkNotNullParameter(counterEditText2, "$inputView");
                Intrinsics.checkNotNullParameter(textView4, "$errorView");
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(profileFieldsFragment2.requireContext(), false, 2);
                Calendar calendar2 = Calendar.getInstance();
                datePickerDialog2.showPicker(calendar2.get(5), calendar2.get(2), calendar2.get(1), new DateFieldListener(counterEditText2, userProfileFieldsItem4, textView4));
        }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Speaker bookmark toggle (case 4); the binding supplies the icon that is swapped.
     */
    public MultiActionClickListener(SpeakersItem speakersItem, SpeakersAdapter speakersAdapter, SpeakersAdapter.SpeakerViewHolder speakerViewHolder, SpeakerItemBinding binding) {
        this.caseId = 4;
        first = speakersItem;
        second = speakersAdapter;
        third = speakerViewHolder;
        fourth = binding;
    }

    /**
     * Onboarding date field (case 0).
     */
    public MultiActionClickListener(OnBoardingActivity activity, CustomEditTextWithCounter editText, UserProfileFieldsItem item, TextView textView2) {
        this.caseId = 0;
        this.first = activity;
        this.second = editText;
        this.third = item;
        this.fourth = textView2;
    }

    /**
     * Onboarding country/state field (case 1); the item comes before the EditText here, but both
     * still land in the same slots as in case 0.
     */
    public MultiActionClickListener(OnBoardingActivity activity, UserProfileFieldsItem item, EditText editText, TextView textView2) {
        this.caseId = 1;
        this.first = activity;
        this.third = item;
        this.second = editText;
        this.fourth = textView2;
    }

    /**
     * Profile fragment date field, handled by the default branch through caseId 6.
     */
    public MultiActionClickListener(ProfileFieldsFragment fragment, CustomEditTextWithCounter editText, UserProfileFieldsItem item, TextView textView2) {
        this.caseId = 6;
        this.first = fragment;
        this.second = editText;
        this.third = item;
        this.fourth = textView2;
    }

    /**
     * Profile fragment country/state field (case 5), with the same slot layout as case 1.
     */
    public MultiActionClickListener(ProfileFieldsFragment fragment, UserProfileFieldsItem item, EditText editText, TextView textView2) {
        this.caseId = 5;
        this.first = fragment;
        this.third = item;
        this.second = editText;
        this.fourth = textView2;
    }

    /**
     * Survey upload reset (case 2): the upload layout, the file-name layout, the question item and
     * the activity.
     */
    public MultiActionClickListener(SurveyUploadView surveyUploadView, SurveyUploadView surveyUploadView2, SurveyQuestionsListItem surveyQuestionsListItem, SurveyQuestionActivity activity) {
        this.caseId = 2;
        this.first = surveyUploadView;
        this.second = surveyUploadView2;
        this.third = surveyQuestionsListItem;
        this.fourth = activity;
    }

    /**
     * Popup action (case 3): the holder, the adapter, the action string sent to the callback, and
     * the popup to dismiss.
     */
    public MultiActionClickListener(ActionAdapter.ActionViewHolder actionViewHolder, ActionAdapter actionAdapter, String str, PopupWindow popupWindow) {
        this.caseId = 3;
        this.first = actionViewHolder;
        this.second = actionAdapter;
        this.third = str;
        this.fourth = popupWindow;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates; the
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
