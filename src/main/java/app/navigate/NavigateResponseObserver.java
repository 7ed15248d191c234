/*
 * Reacts to a posted CommonResponse in one of two ways, chosen by the mode fixed at construction.
 * Mode 0 hands the response to MainActivity.handleStateCallResult. Any other mode treats it as the
 * navigate call result. On success it stores the NavigateCallResponse on the activity and copies
 * partner, profile, role, time zone, industry, offering, looking-for, interests and clock-format
 * values into PreferenceStore and ThemePreferences. It then sets up the survey banner and, unless
 * onboarding is skipped, may start onboarding, post an app update check and finally call
 * fetchStateCall(false). On error it shows a snackbar instead.
 */
package app.navigate;

import kotlin.jvm.internal.Intrinsics;
import com.torritra.analytics.AnalyticsTracker;
import app.base.BaseActivity;
import app.base.ClickActionListener;
import app.base.NavigationObservers;
import bindings.ActivityMainBinding;
import config.ApiEnvironment;
import app.config.FeatureFlags;
import network.NetworkUtils;
import app.text.StringUtils;
import util.PreferenceStore;
import app.util.SnackbarHelper;
import util.ThemePreferences;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.torritra.analytics.AnalyticsEnum;
import com.torritra.di.Store;
import com.torritra.models.appupdate.AppUpdateRequest;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.common.Success;
import com.torritra.models.navigate.Look;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.navigate.Offer;
import com.torritra.models.navigate.PartnerDetails;
import com.torritra.models.navigate.Profile;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeLinearLayout;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;
import com.torritra.viewmodels.user.UserViewModel;

import io.agora.rtc.R;

import java.util.List;

import org.json.JSONObject;

/**
 * One observer type serves two LiveData callbacks. The activity and flag captured here are the
 * only state it keeps, and every write in the navigate branch goes into that activity or into the
 * shared preference singletons.
 */
public final class NavigateResponseObserver implements Observer {
    /**
     * A value of 0 selects the state-call handler; every other value falls to the
     * navigate-response branch in the default case.
     */
    public final int mode;
    public final MainActivity activity;
    /**
     * In mode 0 this is passed through to handleStateCallResult. In the navigate branch, true
     * skips the onboarding launch, the app update check and the closing fetchStateCall(false).
     */
    public final boolean skipOnboarding;

    /**
     * Both branches cast the emitted value to CommonResponse, so posting any other type to the
     * observed LiveData throws a ClassCastException here.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                // The flag is forwarded unchanged; all handling of the state-call result lives in
                // the activity.
                MainActivity.handleStateCallResult(this.activity, this.skipOnboarding, (CommonResponse) obj);
                return;
            default:
                MainActivity activity = this.activity;
                boolean isSkipOnboarding = this.skipOnboarding;
                CommonResponse commonResponse = (CommonResponse) obj;
                // A response counts as a success only when it carries no error object; otherwise
                // control jumps to the snackbar branch at the end.
                if (commonResponse.getError() == null) {
                    NavigateCallResponse data;
                    Success success = commonResponse.getSuccess();
                    // A missing success object is handled like missing data: navigateCallResponse
                    // becomes null, every null-guarded read below yields null, and the defaults
                    // apply, such as BoothName "" and USER_ROLE "ATTENDEE".
                    if (success == null) {
                        data = null;
                    } else {
                        data = (NavigateCallResponse) success.getData();
                    }
                    // Set before any read, because all later steps read
                    // activity.navigateCallResponse again instead of the local variable, so they
                    // depend on this assignment coming first.
                    activity.navigateCallResponse = (NavigateCallResponse) data;
                    // Partner values are written only when the response names a partner; the else
                    // branch touches only BoothName.
                    if ((data == null ? null : data.getPartnerDetails()) != null) {
                        PreferenceStore partnerIdStore = PreferenceStore.getInstance(activity);
                        if (partnerIdStore != null) {
                            NavigateCallResponse response = activity.navigateCallResponse;
                            PartnerDetails partnerDetails;
                            Integer eId;
                            // A null response, partner or eId collapses to 0, so PartnerId is
                            // always written as an int while this branch runs.
                            partnerIdStore.putInt("PartnerId", (response == null || (partnerDetails = response.getPartnerDetails()) == null || (eId = partnerDetails.getEId()) == null) ? 0 : eId.intValue());
                        }
                        PreferenceStore boothNameStore = PreferenceStore.getInstance(activity);
                        if (boothNameStore != null) {
                            NavigateCallResponse response = activity.navigateCallResponse;
                            PartnerDetails partnerDetails;
                            // BoothName and BOOTH_LOGO_PATH are written even when the partner's
                            // name or image is null, so they pass along whatever the partner
                            // object holds.
                            boothNameStore.putString("BoothName", (response == null || (partnerDetails = response.getPartnerDetails()) == null) ? null : partnerDetails.getEName());
                        }
                        PreferenceStore boothLogoStore = PreferenceStore.getInstance(activity);
                        if (boothLogoStore != null) {
                            NavigateCallResponse response = activity.navigateCallResponse;
                            PartnerDetails partnerDetails;
                            boothLogoStore.putString("BOOTH_LOGO_PATH", (response == null || (partnerDetails = response.getPartnerDetails()) == null) ? null : partnerDetails.getEProfileImg());
                        }
                        NavigateCallResponse premiumResponse = activity.navigateCallResponse;
                        PartnerDetails premiumDetails;
                        // Each of the three partner flags is written only when the response
                        // carries it. A flag missing from this response leaves the earlier stored
                        // value in place rather than resetting it to 0; for example, a stored
                        // isPremium of 1 survives a response without isPremium.
                        if (((premiumResponse == null || (premiumDetails = premiumResponse.getPartnerDetails()) == null) ? null : premiumDetails.isPremium()) != null) {
                            PreferenceStore premiumStore = PreferenceStore.getInstance(activity);
                            if (premiumStore != null) {
                                NavigateCallResponse response = activity.navigateCallResponse;
                                PartnerDetails partnerDetails;
                                Integer isPremium;
                                premiumStore.putInt("isPremium", (response == null || (partnerDetails = response.getPartnerDetails()) == null || (isPremium = partnerDetails.isPremium()) == null) ? 0 : isPremium.intValue());
                            }
                        }
                        NavigateCallResponse showAnalyticsResponse = activity.navigateCallResponse;
                        PartnerDetails showAnalyticsDetails;
                        if (((showAnalyticsResponse == null || (showAnalyticsDetails = showAnalyticsResponse.getPartnerDetails()) == null) ? null : showAnalyticsDetails.isShowAnalytics()) != null) {
                            PreferenceStore showAnalyticsStore = PreferenceStore.getInstance(activity);
                            if (showAnalyticsStore != null) {
                                NavigateCallResponse response = activity.navigateCallResponse;
                                PartnerDetails partnerDetails;
                                Integer isShowAnalytics;
                                showAnalyticsStore.putInt("isShowAnalytics", (response == null || (partnerDetails = response.getPartnerDetails()) == null || (isShowAnalytics = partnerDetails.isShowAnalytics()) == null) ? 0 : isShowAnalytics.intValue());
                            }
                        }
                        NavigateCallResponse manageProfileResponse = activity.navigateCallResponse;
                        PartnerDetails manageProfileDetails;
                        if (((manageProfileResponse == null || (manageProfileDetails = manageProfileResponse.getPartnerDetails()) == null) ? null : manageProfileDetails.isManageProfile()) != null) {
                            PreferenceStore manageProfileStore = PreferenceStore.getInstance(activity);
                            if (manageProfileStore != null) {
                                NavigateCallResponse response = activity.navigateCallResponse;
                                PartnerDetails partnerDetails;
                                Integer isManageProfile;
                                manageProfileStore.putInt("isManageProfile", (response == null || (partnerDetails = response.getPartnerDetails()) == null || (isManageProfile = partnerDetails.isManageProfile()) == null) ? 0 : isManageProfile.intValue());
                            }
                        }
                    } else {
                        // With no partner, PreferenceStore is built inline when absent, using the
                        // private (mode 0) shared preferences file "TORRITRA_APP_" + app name +
                        // "_" + Store.eventType. The same block repeats before each later write
                        // that uses PreferenceStore.instance directly.
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                            PreferenceStore createdStore = PreferenceStore.instance;
                            if (createdStore != null) {
                                createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + activity.getString(R.string.app_name) + "_" + Store.eventType, 0);
                            }
                        }
                        PreferenceStore boothNameStore = PreferenceStore.instance;
                        if (boothNameStore != null) {
                            // Only the booth name is cleared; PartnerId, the logo path and the
                            // three flags keep whatever values earlier responses stored.
                            boothNameStore.putString("BoothName", "");
                        }
                    }
                    NavigateCallResponse profileResponse = activity.navigateCallResponse;
                    // All profile-derived keys in this block are skipped when the response has no
                    // profile, so earlier stored values and activity.profile stay as they were.
                    if ((profileResponse == null ? null : profileResponse.getProfile()) != null) {
                        NavigateCallResponse currentResponse = activity.navigateCallResponse;
                        activity.profile = currentResponse == null ? null : currentResponse.getProfile();
                        PreferenceStore profileDataStore = PreferenceStore.getInstance(activity);
                        if (profileDataStore != null) {
                            // The key carries the event id, so each event keeps its own serialized
                            // profile; the empty Profile fallback keeps the stored value a JSON
                            // object rather than null.
                            profileDataStore.putString("NAVIGATE_NEW_DATA_" + ApiEnvironment.getEventId(), new Gson().toJson((Object) activity.profile == null ? new Profile() : activity.profile));
                        }
                        PreferenceStore timeFormatStore = PreferenceStore.getInstance(activity);
                        if (timeFormatStore != null) {
                            NavigateCallResponse response = activity.navigateCallResponse;
                            Profile profile;
                            // The time format is stored as text here. The boolean 24-hour flag
                            // derived from the same field is written further down.
                            timeFormatStore.putString("TIME_FORMAT_VALUE", String.valueOf((response == null || (profile = response.getProfile()) == null) ? null : profile.getTimeFormat()));
                        }
                        PreferenceStore speakerIdStore = PreferenceStore.getInstance(activity);
                        if (speakerIdStore != null) {
                            NavigateCallResponse response = activity.navigateCallResponse;
                            Profile profile;
                            speakerIdStore.putString("speaker_id", String.valueOf((response == null || (profile = response.getProfile()) == null) ? null : profile.getSpeaker_id()));
                        }
                        NavigateCallResponse hostResponse = activity.navigateCallResponse;
                        Profile hostProfile;
                        // HOST_ID is written only for a present, non-zero host id. A host id of 0
                        // or null leaves any previously stored HOST_ID untouched, so the ternary's
                        // 0 fallback cannot be reached through this guard.
                        if (((hostResponse == null || (hostProfile = hostResponse.getProfile()) == null) ? null : hostProfile.getHost_id()) != null) {
                            NavigateCallResponse hostCheckResponse = activity.navigateCallResponse;
                            Profile hostCheckProfile;
                            if (!((hostCheckResponse == null || (hostCheckProfile = hostCheckResponse.getProfile()) == null) ? false : Intrinsics.areEqual(hostCheckProfile.getHost_id(), 0))) {
                                PreferenceStore hostIdStore = PreferenceStore.getInstance(activity);
                                if (hostIdStore != null) {
                                    NavigateCallResponse response = activity.navigateCallResponse;
                                    Profile profile;
                                    Integer hostId;
                                    hostIdStore.putInt("HOST_ID", (response == null || (profile = response.getProfile()) == null || (hostId = profile.getHost_id()) == null) ? 0 : hostId.intValue());
                                }
                            }
                        }
                        PreferenceStore qrCodeStore = PreferenceStore.getInstance(activity);
                        if (qrCodeStore != null) {
                            NavigateCallResponse response = activity.navigateCallResponse;
                            Profile profile;
                            // The QR code hash is written even when null, unlike the guarded host
                            // id above.
                            qrCodeStore.putString("QR_CODE_HASH", (response == null || (profile = response.getProfile()) == null) ? null : profile.getQrCodeHash());
                        }
                    }
                    NavigateCallResponse roleResponse = activity.navigateCallResponse;
                    // USER_ROLE is always written on success: the response's role when present,
                    // otherwise "ATTENDEE".
                    if ((roleResponse == null ? null : roleResponse.getUserRole()) != null) {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                            PreferenceStore createdStore = PreferenceStore.instance;
                            if (createdStore != null) {
                                createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + activity.getString(R.string.app_name) + "_" + Store.eventType, 0);
                            }
                        }
                        PreferenceStore userRoleStore = PreferenceStore.instance;
                        if (userRoleStore != null) {
                            NavigateCallResponse response = activity.navigateCallResponse;
                            userRoleStore.putString("USER_ROLE", response == null ? null : response.getUserRole());
                        }
                    } else {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                            PreferenceStore createdStore = PreferenceStore.instance;
                            if (createdStore != null) {
                                createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + activity.getString(R.string.app_name) + "_" + Store.eventType, 0);
                            }
                        }
                        PreferenceStore userRoleStore = PreferenceStore.instance;
                        if (userRoleStore != null) {
                            userRoleStore.putString("USER_ROLE", "ATTENDEE");
                        }
                    }
                    NavigateCallResponse logResponse = activity.navigateCallResponse;
                    Profile logProfile;
                    // Logs the profile time zone at error level under the navigationResponseT tag,
                    // including when it is null.
                    Log.e("navigationResponseT", String.valueOf((logResponse == null || (logProfile = logResponse.getProfile()) == null) ? null : logProfile.getTimeZone()));
                    NavigateCallResponse timeZoneResponse = activity.navigateCallResponse;
                    Profile timeZoneProfile;
                    String timeZone = (timeZoneResponse == null || (timeZoneProfile = timeZoneResponse.getProfile()) == null) ? null : timeZoneProfile.getTimeZone();
                    // The time zone is stored only when it is non-null and non-empty, so an empty
                    // value does not overwrite a previously stored one.
                    if ((timeZone == null || timeZone.length() == 0 ? 1 : 0) == 0) {
                        if (ThemePreferences.instance == null) {
                            ThemePreferences.instance = new ThemePreferences();
                            ThemePreferences createdPreferences = ThemePreferences.instance;
                            if (createdPreferences != null) {
                                // ThemePreferences uses its own preferences file, named from the
                                // TORRITRA_THEME string and the event type, separate from the
                                // PreferenceStore file.
                                createdPreferences.preferences = activity.getSharedPreferences("TORRITRA_APP_" + activity.getString(com.torritra.hrtech.R.string.TORRITRA_THEME) + "_" + Store.eventType, 0);
                            }
                        }
                        ThemePreferences themePreferences = ThemePreferences.instance;
                        if (themePreferences != null) {
                            ApiEnvironment apiEnvironment = ApiEnvironment.INSTANCE;
                            NavigateCallResponse response = activity.navigateCallResponse;
                            Profile profile;
                            // The key carries the event id, so each event keeps its own time zone
                            // name.
                            themePreferences.putString("TimeZoneName_" + apiEnvironment.getEventId(), (response == null || (profile = response.getProfile()) == null) ? null : profile.getTimeZone());
                        }
                    }
                    NavigateCallResponse industryResponse = activity.navigateCallResponse;
                    Profile industryProfile;
                    String industry = (industryResponse == null || (industryProfile = industryResponse.getProfile()) == null) ? null : industryProfile.getIndustry();
                    // Industry follows the same rule as the time zone: it is written only when
                    // non-empty, and a null or empty value keeps the old entry.
                    if ((industry == null || industry.length() == 0 ? 1 : 0) == 0) {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                            PreferenceStore createdStore = PreferenceStore.instance;
                            if (createdStore != null) {
                                createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + activity.getString(R.string.app_name) + "_" + Store.eventType, 0);
                            }
                        }
                        PreferenceStore industryStore = PreferenceStore.instance;
                        if (industryStore != null) {
                            NavigateCallResponse response = activity.navigateCallResponse;
                            Profile profile;
                            industryStore.putString("INDUSTRY", (response == null || (profile = response.getProfile()) == null) ? null : profile.getIndustry());
                        }
                    }
                    NavigateCallResponse offeringResponse = activity.navigateCallResponse;
                    Profile offeringProfile;
                    Offer profileOffer;
                    // Offering sits one level deeper, in profile.offer, and any missing link in
                    // that chain yields null and skips the write.
                    String offering = (offeringResponse == null || (offeringProfile = offeringResponse.getProfile()) == null || (profileOffer = offeringProfile.getOffer()) == null) ? null : profileOffer.getOffering();
                    if ((offering == null || offering.length() == 0 ? 1 : 0) == 0) {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                            PreferenceStore createdStore = PreferenceStore.instance;
                            if (createdStore != null) {
                                createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + activity.getString(R.string.app_name) + "_" + Store.eventType, 0);
                            }
                        }
                        PreferenceStore offeringStore = PreferenceStore.instance;
                        if (offeringStore != null) {
                            NavigateCallResponse response = activity.navigateCallResponse;
                            Profile profile;
                            Offer offer;
                            offeringStore.putString("OFFERING", (response == null || (profile = response.getProfile()) == null || (offer = profile.getOffer()) == null) ? null : offer.getOffering());
                        }
                    }
                    NavigateCallResponse lookingResponse = activity.navigateCallResponse;
                    Profile lookingProfile;
                    Look profileLook;
                    // Looking-for is read from profile.look.lookingFor with the same null chain
                    // and non-empty rule as the offering.
                    String lookingFor = (lookingResponse == null || (lookingProfile = lookingResponse.getProfile()) == null || (profileLook = lookingProfile.getLook()) == null) ? null : profileLook.getLookingFor();
                    if ((lookingFor == null || lookingFor.length() == 0 ? 1 : 0) == 0) {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                            PreferenceStore createdStore = PreferenceStore.instance;
                            if (createdStore != null) {
                                createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + activity.getString(R.string.app_name) + "_" + Store.eventType, 0);
                            }
                        }
                        PreferenceStore lookingStore = PreferenceStore.instance;
                        if (lookingStore != null) {
                            NavigateCallResponse response = activity.navigateCallResponse;
                            Profile profile;
                            Look look;
                            lookingStore.putString("LOOKING", (response == null || (profile = response.getProfile()) == null || (look = profile.getLook()) == null) ? null : look.getLookingFor());
                        }
                    }
                    NavigateCallResponse interestsResponse = activity.navigateCallResponse;
                    Profile interestsProfile;
                    List<String> interests = (interestsResponse == null || (interestsProfile = interestsResponse.getProfile()) == null) ? null : interestsProfile.getIntrests();
                    // Interests are written only when the list is non-empty. Gson stores the list
                    // as a JSON array string; for example, ["AI", "HR"] becomes the text
                    // ["AI","HR"] under INTEREST.
                    if ((interests == null || interests.isEmpty() ? 1 : 0) == 0) {
                        Gson gson = new Gson();
                        NavigateCallResponse response = activity.navigateCallResponse;
                        Profile profile;
                        String json = gson.toJson((response == null || (profile = response.getProfile()) == null) ? null : profile.getIntrests());
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                            PreferenceStore createdStore = PreferenceStore.instance;
                            if (createdStore != null) {
                                createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + activity.getString(R.string.app_name) + "_" + Store.eventType, 0);
                            }
                        }
                        PreferenceStore interestStore = PreferenceStore.instance;
                        if (interestStore != null) {
                            interestStore.putString("INTEREST", json);
                        }
                    }
                    NavigateCallResponse timeFormatResponse = activity.navigateCallResponse;
                    Profile timeFormatProfile;
                    if (((timeFormatResponse == null || (timeFormatProfile = timeFormatResponse.getProfile()) == null) ? null : timeFormatProfile.getTimeFormat()) != null) {
                        NavigateCallResponse response = activity.navigateCallResponse;
                        Profile profile;
                        Integer timeFormat = (response == null || (profile = response.getProfile()) == null) ? null : profile.getTimeFormat();
                        // Only the value 24 counts as 24-hour time. For example, 12 or any other
                        // number gives false, and the block is skipped entirely when the format is
                        // null.
                        boolean is24HourFormat = timeFormat != null && timeFormat.intValue() == 24;
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                            PreferenceStore createdStore = PreferenceStore.instance;
                            if (createdStore != null) {
                                createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + activity.getString(R.string.app_name) + "_" + Store.eventType, 0);
                            }
                        }
                        PreferenceStore hourFormatStore = PreferenceStore.instance;
                        if (hourFormatStore != null) {
                            // This key has no event id suffix, unlike the ThemePreferences key
                            // written next, so both stores receive the same flag under different
                            // keys.
                            hourFormatStore.putBoolean("IS_24_HOUR_FORMAT_", is24HourFormat);
                        }
                        // The event's clock flag, which the settings' switch and the shown times read.
                        ThemePreferences.getInstance(activity).putBoolean("IS_24_HOUR_FORMAT_" + ApiEnvironment.getEventId(), is24HourFormat);
                    }
                    // These views are read from the activity binding and null-checked before use,
                    // so the listeners below attach only to views that exist.
                    CustomThemeImageView surveyCloseIcon = ((ActivityMainBinding) activity.getBinding()).surveyCloseIcon;
                    CustomThemeTextView surveyText = ((ActivityMainBinding) activity.getBinding()).surveyText;
                    CustomThemeLinearLayout surveyLayout = ((ActivityMainBinding) activity.getBinding()).surveyLayout;
                    NavigateCallResponse surveyResponse = activity.navigateCallResponse;
                    // The banner is shown (visibility 0) only when isGeneralSurveyVisible is
                    // Boolean.TRUE. A null response, a null flag or false hides it (visibility 8).
                    if (surveyResponse == null ? false : Intrinsics.areEqual(surveyResponse.isGeneralSurveyVisible(), Boolean.TRUE)) {
                        if (surveyLayout != null) {
                            surveyLayout.setVisibility(0);
                        }
                    } else if (surveyLayout != null) {
                        surveyLayout.setVisibility(8);
                    }
                    if (surveyCloseIcon != null) {
                        // The close listener receives the text, the layout and the icon itself,
                        // and is attached on every successful response.
                        surveyCloseIcon.setOnClickListener(new ClickActionListener(surveyText, surveyLayout, surveyCloseIcon));
                    }
                    if (surveyText != null) {
                        surveyText.setOnClickListener(new com.google.android.exoplayer2.ui.d_2((BaseActivity) activity));
                    }
                    // Everything from here to fetchStateCall runs only when onboarding is not
                    // skipped.
                    if (!isSkipOnboarding) {
                        NavigateCallResponse onboardingResponse = activity.navigateCallResponse;
                        Profile onboardingProfile;
                        // Onboarding counts as pending when the profile's onboardingDone value
                        // contains "NO".
                        boolean onboardingPending = StringUtils.contains((onboardingResponse == null || (onboardingProfile = onboardingResponse.getProfile()) == null) ? null : onboardingProfile.getOnboardingDone(), "NO", false, 2);
                        // Onboarding is also offered when its state is unknown
                        if (!onboardingPending) {
                            NavigateCallResponse currentResponse = activity.navigateCallResponse;
                            Profile currentProfile;
                            onboardingPending = ((currentResponse == null || (currentProfile = currentResponse.getProfile()) == null) ? null : currentProfile.getOnboardingDone()) == null;
                        }
                        if (onboardingPending) {
                            NavigateCallResponse showResponse = activity.navigateCallResponse;
                            // A pending onboarding is launched only when the server also sets
                            // showOnboarding to TRUE. The start is tracked as an analytics event,
                            // then OnBoardingActivity is started for a result under
                            // loginRequestCode.
                            if (showResponse == null ? false : Intrinsics.areEqual(showResponse.getShowOnboarding(), Boolean.TRUE)) {
                                Bundle bundle = new Bundle();
                                JSONObject jsonObject = new JSONObject();
                                new AnalyticsTracker(10).trackEvent(activity, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "start onboarding", "MainActivity", bundle, jsonObject);
                                activity.startActivityForResult(new Intent(activity.getApplicationContext(), OnBoardingActivity.class), activity.loginRequestCode);
                            }
                        }
                        // The login and app update check below runs whether or not onboarding was
                        // launched above.
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                            PreferenceStore createdStore = PreferenceStore.instance;
                            if (createdStore != null) {
                                createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + activity.getString(R.string.app_name) + "_" + Store.eventType, 0);
                            }
                        }
                        PreferenceStore loggedInStore = PreferenceStore.instance;
                        // The update check needs a stored IsLoggedIn of true; a missing key reads
                        // as false and skips it.
                        if ((loggedInStore != null ? loggedInStore.getBoolean("IsLoggedIn", false) : false) != false) {
                            NavigateCallResponse response = activity.navigateCallResponse;
                            Profile profile;
                            // The check also needs onboardingDone to equal the YES_CAPS string
                            // resource, ignoring case, so it does not run in the same pass that
                            // finds onboarding pending because of a "NO" value.
                            if (StringUtils.equalsIgnoreCase((response == null || (profile = response.getProfile()) == null) ? null : profile.getOnboardingDone(), activity.getString(com.torritra.hrtech.R.string.YES_CAPS), true)) {
                                // The app update request is posted only while FeatureFlags.enabled
                                // is false.
                                if (!FeatureFlags.enabled) {
                                    // Both observers are registered on the activity lifecycle
                                    // before the request is posted, so the update response reaches
                                    // ActivityObserver in mode 1 and failures reach
                                    // appUpdateErrorObserver.
                                    activity.getUserViewModel().appUpdateResponse.observe(activity, new ActivityObserver(activity, 1));
                                    activity.getUserViewModel().appUpdateError.observe(activity, NavigationObservers.appUpdateErrorObserver);
                                    // For multi-event builds the event id is left out of the
                                    // request, so it carries only the organiser id, app version
                                    // and device type.
                                    boolean isMultiEvent = Intrinsics.areEqual(Store.eventType, Store.EventType.MULTI.name());
                                    AppUpdateRequest appUpdateRequest = new AppUpdateRequest();
                                    appUpdateRequest.setAppVersion("1.0.2");
                                    appUpdateRequest.setDeviceType("ANDROID");
                                    if (!isMultiEvent) {
                                        appUpdateRequest.setEventId(ApiEnvironment.getEventId());
                                    }
                                    // Integer.parseInt throws NumberFormatException if organiserId
                                    // is not a plain decimal number, and the request is then never
                                    // posted.
                                    appUpdateRequest.setOrganiserId(Integer.parseInt(ApiEnvironment.organiserId));
                                    // The update request is wrapped as Request(Payload(...))
                                    // before being handed to the view model.
                                    Request request = new Request(new Payload(appUpdateRequest));
                                    UserViewModel userViewModel = activity.getUserViewModel();
                                    NetworkUtils.isNetworkAvailable(activity);
                                    userViewModel.postRequest(request);
                                }
                            }
                        }
                        // The state fetch is the last step of the non-skipped path, after all
                        // preference writes, so whatever it triggers can read the values stored
                        // above.
                        activity.fetchStateCall(false);
                    }
                } else {
                    // On error nothing is stored and navigateCallResponse is not changed; only a
                    // message is shown.
                    String message = commonResponse.getError().getMessage();
                    SnackbarHelper snackbarHelper = SnackbarHelper.instance;
                    if (message == null) {
                        // A null server message falls back to the SOMETHING_WENT_WRONG string
                        // resource, so the snackbar never shows empty text for a missing message.
                        message = activity.getString(com.torritra.hrtech.R.string.SOMETHING_WENT_WRONG);
                    }
                    // The snackbar is attached to the window's decor view and shown for 3000
                    // milliseconds.
                    SnackbarHelper.show(snackbarHelper, activity, message, (ViewGroup) activity.getWindow().getDecorView(), 3000, false, false, 48);
                }
                return;
        }
    }

    /**
     * Only stores the three values. Any mode other than 0 selects the navigate-response handling,
     * and skipOnboarding keeps its meaning in both branches.
     */
    public NavigateResponseObserver(MainActivity mainActivity, boolean skipOnboarding, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.skipOnboarding = skipOnboarding;
    }
}
