/*
 * Handles each result of an event state call. On success it stores the returned event data on the
 * activity, notifies the optional listener, copies many event settings into preferences, and then
 * hands the data to the activity. On error it notifies the listener and shows a snackbar. Time
 * zone and language keys go to ThemePreferences with the event id appended; labels, feature flags
 * and session values go to PreferenceStore. Order matters: activity.stateCallResponse is set first
 * because later steps read the event name and welcome video back from it, and session values are
 * written before activity.applyStateCallResponse runs.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.torritra.di.Store;
import com.torritra.hrtech.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.onboarding.Language;
import com.torritra.models.statecall.EventDataItem;
import com.torritra.models.statecall.EventSettings;
import com.torritra.models.statecall.FeaturesItem;
import com.torritra.models.statecall.StateCallResponse;
import com.torritra.models.statecall.Timezone;

import java.util.List;

import listeners.StateCallListener;
import text.StringSearch;
import text.StringUtils;
import util.PreferenceStore;
import app.util.SnackbarHelper;
import util.ThemePreferences;
import utils.TimeZoneProvider;

/**
 * Observer of a LiveData of CommonResponse. Every field is fixed at construction, so one instance
 * applies the same event id, caller name and session choice to each response it receives.
 */
public final class StateCallObserver implements Observer<CommonResponse> {

    /**
     * Receives the parsed response in its stateCallResponse field. Its preferences, string
     * resources and window are used for the writes and for the error snackbar.
     */
    public final BaseActivity activity;
    /**
     * Optional listener. When it is null, success and error are still handled here, but nothing
     * else is told.
     */
    public final StateCallListener callback;
    /**
     * Name of the screen that started the call. Only the value EventListActivity turns on the time
     * zone and language defaults below.
     */
    public final String cameFrom;
    /**
     * Appended to per-event preference keys. For example, 12 gives TimeZoneName_12 and SPEAKERS12.
     */
    public final int eventId;
    /**
     * When true, session values such as the access token are saved, but only while no token is
     * stored yet.
     */
    public final boolean saveSession;
    /**
     * Passed unchanged to activity.applyStateCallResponse. The preference and resource work uses
     * the activity instead.
     */
    public final Context context;

    public StateCallObserver(BaseActivity activity, StateCallListener callback, String cameFrom,
                             int eventId, boolean saveSession, Context context) {
        this.activity = activity;
        this.callback = callback;
        this.cameFrom = cameFrom;
        this.eventId = eventId;
        this.saveSession = saveSession;
        this.context = context;
    }

    /**
     * Called with each new response value. A non-null error sends control straight to the error
     * branch at the end, which skips every preference write.
     */
    @Override
    public void onChanged(final CommonResponse stateCallResponse) {
        // Local copies of the fields. Behaviour is the same as reading the fields directly.
        final BaseActivity activity = this.activity;
        final StateCallListener callback = this.callback;
        final String cameFrom = this.cameFrom;
        final int eventId = this.eventId;
        final boolean saveSession = this.saveSession;
        final Context context = this.context;

        // Only the error field decides the branch. A response with neither error nor success still
        // counts as success and continues with data set to null, so every later step checks data
        // for null.
        if (stateCallResponse.getError() == null) {
            Success success = stateCallResponse.getSuccess();
            StateCallResponse data;
            if (success == null) {
                data = null;
            } else {
                // The cast requires the success payload of this call to be a StateCallResponse.
                // Any other payload type throws ClassCastException here.
                data = (StateCallResponse) success.getData();
            }
            // Set before the listener and the later steps run, because the event name and welcome
            // video are read back from this field rather than from data.
            activity.stateCallResponse = data;

            // The listener gets the possibly null data before any preference below is written, so
            // it cannot rely on those stored values yet.
            if (callback != null) {
                callback.onStateCallSuccess(data);
            }

            // The time zone and language defaults for the event are prepared only when the call
            // came from EventListActivity.
            if (StringUtils.equals(cameFrom, "EventListActivity", true)) {
                ThemePreferences themePrefs = ThemePreferences.getInstance(activity);
                String savedTimeZone;
                if (themePrefs == null) {
                    savedTimeZone = null;
                } else {
                    // The saved TimeZoneName_ for this event picks the branch. Empty or absent
                    // means no zone has been chosen for it yet.
                    savedTimeZone = themePrefs.getString("TimeZoneName_" + eventId, "");
                }
                if (savedTimeZone == null || savedTimeZone.length() == 0) {
                    EventSettings eventSettings;
                    Timezone timezone;
                    String timeZoneName;
                    if (data != null && (eventSettings = data.getEventSettings()) != null
                            && (timezone = eventSettings.getTimezone()) != null) {
                        timeZoneName = timezone.getName();
                    } else {
                        timeZoneName = null;
                    }
                    // With no saved choice, DefaultTimeZoneName_ takes the event's own zone name
                    // when it has one. For example, eventId 5 stores that name under
                    // DefaultTimeZoneName_5.
                    if (timeZoneName != null && timeZoneName.length() != 0) {
                        ThemePreferences prefs = ThemePreferences.getInstance(activity);
                        if (prefs != null) {
                            // Intrinsics.stringPlus joins the prefix and the int with no
                            // separator.
                            String key = Intrinsics.stringPlus("DefaultTimeZoneName_", eventId);
                            EventSettings currentSettings;
                            Timezone currentTimezone;
                            String currentName;
                            // Reads the same settings chain again, so the value written equals the
                            // timeZoneName just checked as non-empty.
                            if (data != null && (currentSettings = data.getEventSettings()) != null
                                    && (currentTimezone = currentSettings.getTimezone()) != null) {
                                currentName = currentTimezone.getName();
                            } else {
                                currentName = null;
                            }
                            prefs.putString(key, currentName);
                        }
                    } else {
                        // No time zone from the event: fall back to the device's one
                        ThemePreferences prefs = ThemePreferences.getInstance(activity);
                        if (prefs != null) {
                            String key = Intrinsics.stringPlus("DefaultTimeZoneName_", eventId);
                            // The zone ID comes from TimeZoneProvider using the application
                            // context. The result of getTimeZone is dereferenced directly.
                            TimeZoneProvider timeZoneProvider = TimeZoneProvider.instance;
                            Context applicationContext = activity.getApplicationContext();
                            prefs.putString(key, timeZoneProvider.getTimeZone(applicationContext).getID());
                        }
                    }
                } else {
                    // When a zone was already chosen, that saved name is copied into
                    // DefaultTimeZoneName_, so both keys then hold the same value.
                    ThemePreferences prefs = ThemePreferences.getInstance(activity);
                    if (prefs != null) {
                        String key = Intrinsics.stringPlus("DefaultTimeZoneName_", eventId);
                        ThemePreferences current = ThemePreferences.getInstance(activity);
                        prefs.putString(key, current == null ? null
                                : current.getString("TimeZoneName_" + eventId, ""));
                    }
                }
                // The language defaults apply only when the event lists at least one supported
                // language.
                List<Language> languages;
                if (data == null) {
                    languages = null;
                } else {
                    languages = data.getSupportedLanguages();
                }
                // Each of the three reads falls back to an empty string when the preferences
                // object is missing. A missing object therefore counts as an unset key.
                if (languages != null && !languages.isEmpty()) {
                    ThemePreferences shortCodePrefs = ThemePreferences.getInstance(activity);
                    String shortCode = shortCodePrefs == null ? ""
                            : shortCodePrefs.getString("APP_LANGUAGE_SHORT_CODE_" + eventId, "");
                    ThemePreferences languageIdPrefs = ThemePreferences.getInstance(activity);
                    String appLanguageId = languageIdPrefs == null ? ""
                            : languageIdPrefs.getString("AppLanguageId_" + eventId, "");
                    ThemePreferences languagePrefs = ThemePreferences.getInstance(activity);
                    String appLanguage = languagePrefs == null ? ""
                            : languagePrefs.getString("AppLanguage_" + eventId, "");
                    // If any one of the three per-event keys is empty, all three are refilled from
                    // the base language. A key whose base value is empty keeps its old content.
                    if (shortCode.length() == 0 || appLanguageId.length() == 0 || appLanguage.length() == 0) {
                        // The base language of the event becomes the app language
                        Language baseLanguage = null;
                        List<Language> supportedLanguages;
                        if (data != null && (supportedLanguages = data.getSupportedLanguages()) != null) {
                            // Picks the first language whose isBase equals 1. If none qualifies,
                            // baseLanguage stays null and none of the writes below happen.
                            for (Language candidate : supportedLanguages) {
                                Integer isBase = candidate.isBase();
                                if (isBase != null && isBase == 1) {
                                    baseLanguage = candidate;
                                    break;
                                }
                            }
                        }
                        // Each of the three values is checked and written on its own. A base
                        // language with an id but no short code still updates AppLanguageId_.
                        String baseShortCode = baseLanguage == null ? null : baseLanguage.getShortCode();
                        if (baseShortCode != null && baseShortCode.length() != 0) {
                            // When ThemePreferences.instance is absent it is created and its
                            // preferences are opened here, so the write below uses the shared
                            // instance directly. It is opened with the TORRITRA_THEME resource,
                            // whereas PreferenceStore below uses app_name.
                            if (ThemePreferences.instance == null) {
                                ThemePreferences.instance = new ThemePreferences();
                                ThemePreferences created = ThemePreferences.instance;
                                if (created != null) {
                                    // The file name ends with an underscore and
                                    // Store.preferenceSuffix. Mode 0 is Context.MODE_PRIVATE.
                                    StringBuilder builder = new StringBuilder("TORRITRA_APP_");
                                    builder.append(activity.getString(R.string.TORRITRA_THEME)).append('_');
                                    created.preferences = activity.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0);
                                }
                            }
                            // Reads the shared instance again after the lazy setup. The null check
                            // guards the case where setup did not produce one.
                            ThemePreferences prefs = ThemePreferences.instance;
                            if (prefs != null) {
                                prefs.putString(Intrinsics.stringPlus("APP_LANGUAGE_SHORT_CODE_", eventId),
                                        baseLanguage == null ? null : baseLanguage.getShortCode());
                            }
                        }
                        // Same lazy setup and write as above, for the language id under
                        // AppLanguageId_ plus the event id.
                        String baseId = baseLanguage == null ? null : baseLanguage.getId();
                        if (baseId != null && baseId.length() != 0) {
                            if (ThemePreferences.instance == null) {
                                ThemePreferences.instance = new ThemePreferences();
                                ThemePreferences created = ThemePreferences.instance;
                                if (created != null) {
                                    StringBuilder builder = new StringBuilder("TORRITRA_APP_");
                                    builder.append(activity.getString(R.string.TORRITRA_THEME)).append('_');
                                    created.preferences = activity.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0);
                                }
                            }
                            ThemePreferences prefs = ThemePreferences.instance;
                            if (prefs != null) {
                                prefs.putString(Intrinsics.stringPlus("AppLanguageId_", eventId),
                                        baseLanguage == null ? null : baseLanguage.getId());
                            }
                        }
                        // The native name is stored under AppLanguage_, one of the three keys read
                        // at the start of this block.
                        String baseNativeName = baseLanguage == null ? null : baseLanguage.getNativeName();
                        if (baseNativeName != null && baseNativeName.length() != 0) {
                            if (ThemePreferences.instance == null) {
                                ThemePreferences.instance = new ThemePreferences();
                                ThemePreferences created = ThemePreferences.instance;
                                if (created != null) {
                                    StringBuilder builder = new StringBuilder("TORRITRA_APP_");
                                    builder.append(activity.getString(R.string.TORRITRA_THEME)).append('_');
                                    created.preferences = activity.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0);
                                }
                            }
                            ThemePreferences prefs = ThemePreferences.instance;
                            if (prefs != null) {
                                prefs.putString(Intrinsics.stringPlus("AppLanguage_", eventId),
                                        baseLanguage == null ? null : baseLanguage.getNativeName());
                            }
                        }
                    }
                }
            }

            // Repeats the time zone and language steps with the same inputs. The zone branch is
            // chosen again from TimeZoneName_, which the first pass never writes. The language
            // step is skipped when the first pass left all three keys filled.
            if (StringUtils.equals(cameFrom, "EventListActivity", true)) {
                ThemePreferences themePrefs = ThemePreferences.getInstance(activity);
                String savedTimeZone;
                if (themePrefs == null) {
                    savedTimeZone = null;
                } else {
                    savedTimeZone = themePrefs.getString("TimeZoneName_" + eventId, "");
                }
                if (savedTimeZone == null || savedTimeZone.length() == 0) {
                    EventSettings eventSettings;
                    Timezone timezone;
                    String timeZoneName;
                    if (data != null && (eventSettings = data.getEventSettings()) != null
                            && (timezone = eventSettings.getTimezone()) != null) {
                        timeZoneName = timezone.getName();
                    } else {
                        timeZoneName = null;
                    }
                    if (timeZoneName != null && timeZoneName.length() != 0) {
                        ThemePreferences prefs = ThemePreferences.getInstance(activity);
                        if (prefs != null) {
                            String key = Intrinsics.stringPlus("DefaultTimeZoneName_", eventId);
                            EventSettings currentSettings;
                            Timezone currentTimezone;
                            String currentName;
                            if (data != null && (currentSettings = data.getEventSettings()) != null
                                    && (currentTimezone = currentSettings.getTimezone()) != null) {
                                currentName = currentTimezone.getName();
                            } else {
                                currentName = null;
                            }
                            prefs.putString(key, currentName);
                        }
                    } else {
                        ThemePreferences prefs = ThemePreferences.getInstance(activity);
                        if (prefs != null) {
                            String key = Intrinsics.stringPlus("DefaultTimeZoneName_", eventId);
                            TimeZoneProvider timeZoneProvider = TimeZoneProvider.instance;
                            Context applicationContext = activity.getApplicationContext();
                            prefs.putString(key, timeZoneProvider.getTimeZone(applicationContext).getID());
                        }
                    }
                } else {
                    // As in the first pass, a saved zone name is copied over DefaultTimeZoneName_
                    // for this event.
                    ThemePreferences prefs = ThemePreferences.getInstance(activity);
                    if (prefs != null) {
                        String key = Intrinsics.stringPlus("DefaultTimeZoneName_", eventId);
                        ThemePreferences current = ThemePreferences.getInstance(activity);
                        prefs.putString(key, current == null ? null
                                : current.getString("TimeZoneName_" + eventId, ""));
                    }
                }
                List<Language> languages;
                if (data == null) {
                    languages = null;
                } else {
                    languages = data.getSupportedLanguages();
                }
                if (languages != null && !languages.isEmpty()) {
                    ThemePreferences shortCodePrefs = ThemePreferences.getInstance(activity);
                    String shortCode = shortCodePrefs == null ? ""
                            : shortCodePrefs.getString("APP_LANGUAGE_SHORT_CODE_" + eventId, "");
                    ThemePreferences languageIdPrefs = ThemePreferences.getInstance(activity);
                    String appLanguageId = languageIdPrefs == null ? ""
                            : languageIdPrefs.getString("AppLanguageId_" + eventId, "");
                    ThemePreferences languagePrefs = ThemePreferences.getInstance(activity);
                    String appLanguage = languagePrefs == null ? ""
                            : languagePrefs.getString("AppLanguage_" + eventId, "");
                    // If the base language lacks one of the three values, this check stays true
                    // and the same base values are written again.
                    if (shortCode.length() == 0 || appLanguageId.length() == 0 || appLanguage.length() == 0) {
                        Language baseLanguage = null;
                        List<Language> supportedLanguages;
                        if (data != null && (supportedLanguages = data.getSupportedLanguages()) != null) {
                            for (Language candidate : supportedLanguages) {
                                Integer isBase = candidate.isBase();
                                if (isBase != null && isBase == 1) {
                                    baseLanguage = candidate;
                                    break;
                                }
                            }
                        }
                        String baseShortCode = baseLanguage == null ? null : baseLanguage.getShortCode();
                        if (baseShortCode != null && baseShortCode.length() != 0) {
                            if (ThemePreferences.instance == null) {
                                ThemePreferences.instance = new ThemePreferences();
                                ThemePreferences created = ThemePreferences.instance;
                                if (created != null) {
                                    StringBuilder builder = new StringBuilder("TORRITRA_APP_");
                                    builder.append(activity.getString(R.string.TORRITRA_THEME)).append('_');
                                    created.preferences = activity.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0);
                                }
                            }
                            ThemePreferences prefs = ThemePreferences.instance;
                            if (prefs != null) {
                                prefs.putString(Intrinsics.stringPlus("APP_LANGUAGE_SHORT_CODE_", eventId),
                                        baseLanguage == null ? null : baseLanguage.getShortCode());
                            }
                        }
                        String baseId = baseLanguage == null ? null : baseLanguage.getId();
                        if (baseId != null && baseId.length() != 0) {
                            if (ThemePreferences.instance == null) {
                                ThemePreferences.instance = new ThemePreferences();
                                ThemePreferences created = ThemePreferences.instance;
                                if (created != null) {
                                    StringBuilder builder = new StringBuilder("TORRITRA_APP_");
                                    builder.append(activity.getString(R.string.TORRITRA_THEME)).append('_');
                                    created.preferences = activity.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0);
                                }
                            }
                            ThemePreferences prefs = ThemePreferences.instance;
                            if (prefs != null) {
                                prefs.putString(Intrinsics.stringPlus("AppLanguageId_", eventId),
                                        baseLanguage == null ? null : baseLanguage.getId());
                            }
                        }
                        String baseNativeName = baseLanguage == null ? null : baseLanguage.getNativeName();
                        if (baseNativeName != null && baseNativeName.length() != 0) {
                            if (ThemePreferences.instance == null) {
                                ThemePreferences.instance = new ThemePreferences();
                                ThemePreferences created = ThemePreferences.instance;
                                if (created != null) {
                                    StringBuilder builder = new StringBuilder("TORRITRA_APP_");
                                    builder.append(activity.getString(R.string.TORRITRA_THEME)).append('_');
                                    created.preferences = activity.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0);
                                }
                            }
                            ThemePreferences prefs = ThemePreferences.instance;
                            if (prefs != null) {
                                prefs.putString(Intrinsics.stringPlus("AppLanguage_", eventId),
                                        baseLanguage == null ? null : baseLanguage.getNativeName());
                            }
                        }
                    }
                }
            }

            // Reads the event name through activity.stateCallResponse, which already holds data. A
            // null data therefore skips this write.
            StateCallResponse currentResponse = activity.stateCallResponse;
            String eventName;
            if (currentResponse == null) {
                eventName = null;
            } else {
                eventName = currentResponse.getEventName();
            }
            if (eventName != null && eventName.length() != 0) {
                // Creates the shared PreferenceStore on first use and opens a private preferences
                // file named with the app_name string resource and Store.preferenceSuffix. The
                // same lazy setup recurs at each later PreferenceStore.instance check.
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = new PreferenceStore();
                    PreferenceStore created = PreferenceStore.instance;
                    if (created != null) {
                        StringBuilder builder = new StringBuilder("TORRITRA_APP_");
                        builder.append(activity.getString(io.agora.rtc.R.string.app_name)).append('_');
                        created.preferences = activity.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0);
                    }
                }
                PreferenceStore prefs = PreferenceStore.instance;
                if (prefs != null) {
                    StateCallResponse latestResponse = activity.stateCallResponse;
                    // EVENT_NAME has no event-id suffix, so each successful call replaces the
                    // previous event's name.
                    prefs.putString("EVENT_NAME", latestResponse == null ? null : latestResponse.getEventName());
                }
            }

            // Labels for two people subsections are looked up through the activity and stored per
            // event. For example, eventId 9 gives the key SPEAKERS9. These writes run even when
            // data is null, with whatever label the activity returns.
            String speakersLabel = activity.findSubsectionLabel("PEOPLE", "SPEAKERS");
            PreferenceStore prefStoreSpeakers = PreferenceStore.getInstance(activity);
            if (prefStoreSpeakers != null) {
                prefStoreSpeakers.putString(Intrinsics.stringPlus("SPEAKERS", eventId), speakersLabel);
            }

            // Same lookup and per-event write for the attendees label, under ATTENDEES followed by
            // the event id.
            String attendeesLabel = activity.findSubsectionLabel("PEOPLE", "ATTENDEES");
            PreferenceStore prefStoreAttendees = PreferenceStore.getInstance(activity);
            if (prefStoreAttendees != null) {
                prefStoreAttendees.putString(Intrinsics.stringPlus("ATTENDEES", eventId), attendeesLabel);
            }

            // The virtual booth tab label is stored the same way, under VIRTUAL_BOOTH followed by
            // the event id.
            String dorteRexLabel = activity.getMobileTabLabel("VIRTUAL_BOOTH");
            PreferenceStore prefStoreVirtual = PreferenceStore.getInstance(activity);
            if (prefStoreVirtual != null) {
                prefStoreVirtual.putString(Intrinsics.stringPlus("VIRTUAL_BOOTH", eventId), dorteRexLabel);
            }

            // A non-empty welcome video URL is copied into activity.tabName. Otherwise tabName
            // keeps whatever value it had before.
            StateCallResponse settingsResponse = activity.stateCallResponse;
            EventSettings eventSettings;
            String welcomeVideo;
            if (settingsResponse != null && (eventSettings = settingsResponse.getEventSettings()) != null) {
                welcomeVideo = eventSettings.getWelcomeVideo();
            } else {
                welcomeVideo = null;
            }
            if (welcomeVideo != null && welcomeVideo.length() != 0) {
                StateCallResponse videoResponse = activity.stateCallResponse;
                EventSettings videoSettings;
                String videoUrl;
                if (videoResponse == null || (videoSettings = videoResponse.getEventSettings()) == null
                        || (videoUrl = videoSettings.getWelcomeVideo()) == null) {
                    // Empty-string fallback for when any link of the chain is null on this second
                    // read.
                    videoUrl = "";
                }
                activity.tabName = videoUrl;
            }

            List<FeaturesItem> featureList;
            if (data == null) {
                featureList = null;
            } else {
                featureList = data.getFeatures();
            }
            // Feature flags and labels are updated only when the event returns a non-empty feature
            // list. With none, these global keys keep the values from an earlier event.
            if (featureList != null && !featureList.isEmpty()) {
                List<FeaturesItem> features;
                Integer featureCount;
                // Reads the size through a second null-safe chain. With data and the list present,
                // as just checked, it equals the list size.
                if (data != null && (features = data.getFeatures()) != null) {
                    featureCount = features.size();
                } else {
                    featureCount = null;
                }
                int size;
                if (featureCount == null) {
                    size = 0;
                } else {
                    size = featureCount;
                }
                // Each flag starts false and is only ever set to true, so one active matching item
                // is enough for the whole event.
                boolean isShowIndustries = false;
                boolean isShowLookingFor = false;
                boolean isShowInterests = false;
                // Each pass fetches item i from data.getFeatures() again rather than holding a
                // reference to it. A null item makes every type check false.
                for (int i = 0; i < size; i++) {
                    List<FeaturesItem> currentFeatures;
                    FeaturesItem featuresItem;
                    String type;
                    // Types are matched with StringSearch.contains using true as its flag, and the
                    // active value must equal YES through StringUtils.equals with the same flag.
                    // For example, an item of type Industry that is active YES sets
                    // isShowIndustries and skips its other checks; if its active value is NO, the
                    // same item is then tested for looking_for and Interest.
                    boolean isIndustry = data != null && (currentFeatures = data.getFeatures()) != null
                            && (featuresItem = currentFeatures.get(i)) != null && (type = featuresItem.getType()) != null
                            && StringSearch.contains(type, "Industry", true);
                    // Only the first matching, active feature type of each item is recorded
                    featureCheck:
                    {
                        if (isIndustry) {
                            String active;
                            if (data != null && (currentFeatures = data.getFeatures()) != null
                                    && (featuresItem = currentFeatures.get(i)) != null) {
                                active = featuresItem.isActive();
                            } else {
                                active = null;
                            }
                            if (StringUtils.equals(active, "YES", true)) {
                                isShowIndustries = true;
                                break featureCheck;
                            }
                        }
                        boolean isLookingFor = data != null && (currentFeatures = data.getFeatures()) != null
                                && (featuresItem = currentFeatures.get(i)) != null && (type = featuresItem.getType()) != null
                                && StringSearch.contains(type, "looking_for", true);
                        if (isLookingFor) {
                            String active;
                            if (data != null && (currentFeatures = data.getFeatures()) != null
                                    && (featuresItem = currentFeatures.get(i)) != null) {
                                active = featuresItem.isActive();
                            } else {
                                active = null;
                            }
                            if (StringUtils.equals(active, "YES", true)) {
                                isShowLookingFor = true;
                                break featureCheck;
                            }
                        }
                        boolean isInterest = data != null && (currentFeatures = data.getFeatures()) != null
                                && (featuresItem = currentFeatures.get(i)) != null && (type = featuresItem.getType()) != null
                                && StringSearch.contains(type, "Interest", true);
                        if (isInterest) {
                            // data is non-null here, because isInterest required it.
                            List<FeaturesItem> interestFeatures = data.getFeatures();
                            FeaturesItem interestItem;
                            String active;
                            if (interestFeatures != null && (interestItem = interestFeatures.get(i)) != null) {
                                active = interestItem.isActive();
                            } else {
                                active = null;
                            }
                            if (StringUtils.equals(active, "YES", true)) {
                                isShowInterests = true;
                            }
                        }
                    }
                }

                // All four keys are global rather than per event. They are written after the loop
                // from the final flag values.
                PreferenceStore prefStoreIndustries = PreferenceStore.getInstance(activity);
                if (prefStoreIndustries != null) {
                    prefStoreIndustries.putBoolean("IS_SHOW_INDUSTRIES", isShowIndustries);
                }
                PreferenceStore prefStoreIndustriesRequired = PreferenceStore.getInstance(activity);
                if (prefStoreIndustriesRequired != null) {
                    // Stores the event's isIndustryMandatory value as a string, or null when data
                    // is null.
                    prefStoreIndustriesRequired.putString("IS_INDUSTRIES_REQUIRED",
                            data == null ? null : data.isIndustryMandatory());
                }
                PreferenceStore prefStoreLooking = PreferenceStore.getInstance(activity);
                if (prefStoreLooking != null) {
                    prefStoreLooking.putBoolean("IS_SHOW_LOOKING_FOR", isShowLookingFor);
                }
                PreferenceStore prefStoreInterests = PreferenceStore.getInstance(activity);
                if (prefStoreInterests != null) {
                    prefStoreInterests.putBoolean("IS_SHOW_INTERESTS_TAB", isShowInterests);
                }

                // Finds the first item whose type matches Industry through StringUtils.equals,
                // unlike the StringSearch.contains test in the loop. Its name becomes
                // INDUSTRY_LABEL, or null when no item matches.
                FeaturesItem industryItem = null;
                List<FeaturesItem> industrySearchFeatures;
                if (data != null && (industrySearchFeatures = data.getFeatures()) != null) {
                    for (FeaturesItem candidate : industrySearchFeatures) {
                        String candidateType;
                        if (candidate != null && (candidateType = candidate.getType()) != null
                                && StringUtils.equals(candidateType, "Industry", true)) {
                            industryItem = candidate;
                            break;
                        }
                    }
                }
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = new PreferenceStore();
                    PreferenceStore created = PreferenceStore.instance;
                    if (created != null) {
                        StringBuilder builder = new StringBuilder("TORRITRA_APP_");
                        builder.append(activity.getString(io.agora.rtc.R.string.app_name)).append('_');
                        created.preferences = activity.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0);
                    }
                }
                PreferenceStore industryLabelPrefs = PreferenceStore.instance;
                if (industryLabelPrefs != null) {
                    industryLabelPrefs.putString("INDUSTRY_LABEL", industryItem == null ? null : industryItem.getName());
                }

                // Same search for an item of type Interest. Its name, or null, is stored as
                // INTEREST_TAB_NAME.
                FeaturesItem interestItem = null;
                List<FeaturesItem> interestSearchFeatures;
                if (data != null && (interestSearchFeatures = data.getFeatures()) != null) {
                    for (FeaturesItem candidate : interestSearchFeatures) {
                        String candidateType;
                        if (candidate != null && (candidateType = candidate.getType()) != null
                                && StringUtils.equals(candidateType, "Interest", true)) {
                            interestItem = candidate;
                            break;
                        }
                    }
                }
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = new PreferenceStore();
                    PreferenceStore created = PreferenceStore.instance;
                    if (created != null) {
                        StringBuilder builder = new StringBuilder("TORRITRA_APP_");
                        builder.append(activity.getString(io.agora.rtc.R.string.app_name)).append('_');
                        created.preferences = activity.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0);
                    }
                }
                PreferenceStore interestTabPrefs = PreferenceStore.instance;
                if (interestTabPrefs != null) {
                    interestTabPrefs.putString("INTEREST_TAB_NAME", interestItem == null ? null : interestItem.getName());
                }
            }

            // Session values are written only when saveSession is set, the response carries an
            // access token, and no token is stored yet. In every case applyStateCallResponse runs
            // afterwards.
            if (saveSession) {
                // A non-null result here also proves data is non-null, and every call on data
                // below relies on that.
                if ((data == null ? null : data.getAccessToken()) != null) {
                    PreferenceStore tokenPrefs = PreferenceStore.getInstance(activity);
                    String token;
                    if (tokenPrefs == null) {
                        token = null;
                    } else {
                        token = tokenPrefs.getString("AccessToken", "");
                    }
                    // checkNotNull throws a NullPointerException when no PreferenceStore instance
                    // was available and token stayed null.
                    Intrinsics.checkNotNull(token);
                    // An existing stored token is kept, and then none of the session keys below
                    // change for a later event.
                    if (token.length() == 0) {
                        PreferenceStore sessionPrefs = PreferenceStore.getInstance(activity);
                        Intrinsics.checkNotNull(sessionPrefs);
                        // checkNotNull has already failed if the store is absent, so the new token
                        // is written through a non-null store.
                        sessionPrefs.putString("AccessToken", data.getAccessToken());
                        PreferenceStore prefStore = PreferenceStore.getInstance(activity);
                        if (prefStore != null) {
                            // RESTRICT_LOGIN is true only when isOtpLogin is exactly YES, compared
                            // with Intrinsics.areEqual.
                            prefStore.putBoolean("RESTRICT_LOGIN",
                                    Intrinsics.areEqual(data.isOtpLogin(), "YES"));
                        }
                        PreferenceStore eventTypePrefs = PreferenceStore.getInstance(activity);
                        if (eventTypePrefs != null) {
                            // EVENT_TYPE is global and stores the event's type as returned, which
                            // may be null.
                            eventTypePrefs.putString("EVENT_TYPE", data.getEventType());
                        }
                        PreferenceStore brandingPrefs = PreferenceStore.getInstance(activity);
                        if (brandingPrefs != null) {
                            EventSettings brandingSettings = data.getEventSettings();
                            Integer isPoweredBy;
                            int poweredBy;
                            // A missing isPoweredBy counts as 1, so branding stays on unless the
                            // event sends another value, such as 0.
                            if (brandingSettings != null && (isPoweredBy = brandingSettings.isPoweredBy()) != null) {
                                poweredBy = isPoweredBy;
                            } else {
                                poweredBy = 1;
                            }
                            brandingPrefs.putBoolean("IS_TORRITRA_BRANDING_ON", poweredBy == 1);
                        }
                        PreferenceStore logoNavPrefs = PreferenceStore.getInstance(activity);
                        if (logoNavPrefs != null) {
                            EventSettings logoSettings = data.getEventSettings();
                            Integer enableEventLogoInNavigation;
                            int logoInNavigation;
                            // A missing value counts as 0, so the event logo in navigation stays
                            // off unless the event sends 1.
                            if (logoSettings != null
                                    && (enableEventLogoInNavigation = logoSettings.getEnableEventLogoInNavigation())
                                    != null) {
                                logoInNavigation = enableEventLogoInNavigation;
                            } else {
                                logoInNavigation = 0;
                            }
                            logoNavPrefs.putBoolean("ENABLE_EVENT_LOGO_IN_NAV", logoInNavigation == 1);
                        }
                        List<EventDataItem> eventData = data.getEventData();
                        // With no event data items, the else branch clears EVENT_LOGO_IN_NAV to an
                        // empty string.
                        if ((eventData == null ? 0 : eventData.size()) > 0) {
                            String eventLogo = "";
                            List<EventDataItem> eventDataItems = data.getEventData();
                            if (eventDataItems != null) {
                                // The logo is used only when exactly one item has an image at position "1"
                                EventDataItem logoItem = null;
                                boolean found = false;
                                // An item qualifies when its image name is non-empty and its
                                // position is the string 1. For example, with images at positions
                                // 1, 2 and 1, the second qualifying item resets logoItem to null
                                // and stops the loop, so the stored logo is empty.
                                for (EventDataItem item : eventDataItems) {
                                    String imgFileName;
                                    if (item == null) {
                                        imgFileName = null;
                                    } else {
                                        imgFileName = item.getImgFileName();
                                    }
                                    boolean isNavLogo;
                                    if (imgFileName != null && imgFileName.length() != 0) {
                                        String position;
                                        if (item == null || (position = item.getPosition()) == null) {
                                            position = "";
                                        }
                                        isNavLogo = Intrinsics.areEqual(position, "1");
                                    } else {
                                        isNavLogo = false;
                                    }
                                    if (!isNavLogo) {
                                        continue;
                                    }
                                    if (found) {
                                        logoItem = null;
                                        break;
                                    }
                                    found = true;
                                    logoItem = item;
                                }
                                if (logoItem != null) {
                                    // Any qualifying item has a non-empty image name, so this sets
                                    // eventLogo to that name.
                                    String logoFileName = logoItem.getImgFileName();
                                    if (logoFileName != null) {
                                        eventLogo = logoFileName;
                                    }
                                }
                            }
                            if (PreferenceStore.instance == null) {
                                PreferenceStore.instance = new PreferenceStore();
                                PreferenceStore created = PreferenceStore.instance;
                                if (created != null) {
                                    StringBuilder builder = new StringBuilder("TORRITRA_APP_");
                                    builder.append(activity.getString(io.agora.rtc.R.string.app_name)).append('_');
                                    created.preferences = activity.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0);
                                }
                            }
                            PreferenceStore prefs = PreferenceStore.instance;
                            if (prefs != null) {
                                // Always written in this branch, as the single image name or as an
                                // empty string.
                                prefs.putString("EVENT_LOGO_IN_NAV", eventLogo);
                            }
                        } else {
                            PreferenceStore prefs = PreferenceStore.getInstance(activity);
                            if (prefs != null) {
                                prefs.putString("EVENT_LOGO_IN_NAV", "");
                            }
                        }
                        EventSettings loginSettings = data.getEventSettings();
                        // True only when isSingleDeviceLogin equals Integer 1. A null setting or a
                        // null settings object gives false.
                        boolean singleDeviceLogin = loginSettings == null ? false
                                : Intrinsics.areEqual(loginSettings.isSingleDeviceLogin(), Integer.valueOf(1));
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                            PreferenceStore created = PreferenceStore.instance;
                            if (created != null) {
                                StringBuilder builder = new StringBuilder("TORRITRA_APP_");
                                builder.append(activity.getString(io.agora.rtc.R.string.app_name)).append('_');
                                created.preferences = activity.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0);
                            }
                        }
                        PreferenceStore singleDevicePrefs = PreferenceStore.instance;
                        if (singleDevicePrefs != null) {
                            singleDevicePrefs.putBoolean("IS_SINGLE_DEVICE_LOGIN_ENABLED", singleDeviceLogin);
                        }
                    }
                }
                // Both branches pass the possibly null data and the activity's current
                // forceRefresh flag. In the session branch this runs after all session writes.
                activity.applyStateCallResponse(context, data, activity.forceRefresh);
            } else {
                activity.applyStateCallResponse(context, data, activity.forceRefresh);
            }
        } else {
            // On error the listener gets the error object before the snackbar appears.
            // activity.stateCallResponse and all preferences stay unchanged.
            if (callback != null) {
                callback.onStateCallError(stateCallResponse.getError());
            }
            // LoadingObserver.getErrorMessage builds the text from the whole response. The text is
            // shown over the window's decor view with a duration argument of 3000.
            String error = LoadingObserver.getErrorMessage(stateCallResponse);
            SnackbarHelper.showSnackbar(activity, error,
                    (ViewGroup) activity.getWindow().getDecorView(), 3000);
        }
    }
}
