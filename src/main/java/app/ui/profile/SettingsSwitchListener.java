/*
 * One CompoundButton change listener shared by four screens; the constructor used fixes
 * handlerIndex and the owner, and onCheckedChanged casts the owner back by that index. The profile
 * sections activity (0) and the settings fragment (3) save the 24-hour flag per event and
 * broadcast it on EventBus. They then read the saved language and time zone and send a WebSettings
 * update through their view models; the fragment does this only for user presses. The filtered
 * list (1) and exhibitor list (2) reset their paging state and reload.
 */
package app.ui.profile;

import app.base.BaseActivity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.profile.WebSettings;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.profile.ProfileSectionsActivity;

import app.event.ExhibitorFragment;
import app.event.FilteredListFragment;

import app.settings.SettingsFragment;

import config.ApiEnvironment;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import app.events.SettingsChangedEvent;

import util.ThemePreferences;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Set only by the constructors, to 0, 1, 2 or 3; 3 is served by the default branch.
     */
    public final int handlerIndex;

    /**
     * Held as Object; because each constructor pairs one owner type with one index, the cast in
     * each case always matches.
     */
    public final Object owner;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        switch (handlerIndex)
        {
            case 0:
                ProfileSectionsActivity profileSectionsActivity = (ProfileSectionsActivity) this.owner;
                Intrinsics.checkNotNullParameter(profileSectionsActivity, "this$0");
                Context applicationContext = profileSectionsActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");

                // store the hour format locally, broadcast it and push it to the web settings
                ThemePreferences hourFormatPreferences = ThemePreferences.getInstance(applicationContext);
                // When getInstance returns null the local flag is skipped, but the event and the
                // server update below still go out.
                if (hourFormatPreferences != null)
                {
                    // Key example: event id 42 gives "IS_24_HOUR_FORMAT_42", so each event keeps
                    // its own hour format.
                    hourFormatPreferences.putBoolean(Intrinsics.stringPlus("IS_24_HOUR_FORMAT_", ApiEnvironment.INSTANCE.getEventId()), isChecked);
                }
                EventBus.getDefault().post(new SettingsChangedEvent("CHANGE_IN_HR_FORMAT", isChecked));

                Context applicationContext2 = profileSectionsActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                ThemePreferences languageCodePreferences = ThemePreferences.getInstance(applicationContext2);
                // Missing preferences give null here and a missing key gives "", so
                // languageShortCode may be either.
                String languageShortCode = languageCodePreferences == null ? null : languageCodePreferences.getString(Intrinsics.stringPlus("APP_LANGUAGE_SHORT_CODE_", Integer.valueOf(ApiEnvironment.INSTANCE.getEventId())), "");

                Context applicationContext3 = profileSectionsActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "applicationContext");
                ThemePreferences languageIdPreferences = ThemePreferences.getInstance(applicationContext3);
                // Defaults to "0" when the key is missing, which parses to language id 0.
                String languageId = languageIdPreferences == null ? null : languageIdPreferences.getString(Intrinsics.stringPlus("AppLanguageId_", ApiEnvironment.INSTANCE.getEventId()), "0");

                Context applicationContext4 = profileSectionsActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "applicationContext");
                ThemePreferences timeZonePreferences = ThemePreferences.getInstance(applicationContext4);
                // The time zone name is passed on as read, null or "" included.
                String timeZoneName = timeZonePreferences == null ? null : timeZonePreferences.getString(Intrinsics.stringPlus("TimeZoneName_", Integer.valueOf(ApiEnvironment.INSTANCE.getEventId())), "");

                boolean languageIdMissing = true;
                if (languageId != null && languageId.length() != 0) {
                    languageIdMissing = false;
                }
                int languageIdValue = 0;
                // Examples: "7" becomes 7, while null, "" or a non-digit value such as "en" leaves
                // 0. A digit string too long for an int would make parseInt throw
                // NumberFormatException.
                if (!languageIdMissing && TextUtils.isDigitsOnly(languageId)) {
                    languageIdValue = Integer.parseInt(languageId);
                }

                String hourFormat = isChecked ? "24" : "12";

                // Only the hour format, language id, time zone, language code and the fixed
                // 2097151 are filled in; every other position is null.
                WebSettings webSettings = new WebSettings(null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,hourFormat,Integer.valueOf(languageIdValue),timeZoneName,languageShortCode,2097151,null);
                // The settings travel wrapped as Request(Payload(webSettings)); this path calls
                // updateSettings, while the settings fragment path calls updateWebSettings.
                profileSectionsActivity.getViewModel().updateSettings(new Request<>(new Payload(webSettings)));
                break;
            case 1:
                FilteredListFragment filteredListFragment = (FilteredListFragment) this.owner;
                Intrinsics.checkNotNullParameter(filteredListFragment, "this$0");
                // requireActivity throws IllegalStateException when the fragment is detached, and
                // the cast requires the host to be a MainActivity.
                BaseActivity activity = (MainActivity) filteredListFragment.requireActivity();
                Context context = filteredListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                activity.showProgressDialog(context);
                // reset paging and reload with the new filter state
                if (filteredListFragment.getBinding().filterSwitch.isChecked())
                {
                    // The switch state is read from the binding rather than from isChecked; the
                    // two branches differ only in the filterEnabled value passed to loadItems.
                    filteredListFragment.filterEnabled = true;
                    if (!filteredListFragment.items.isEmpty())
                    {
                        filteredListFragment.items.clear();
                    }
                    // Paging restarts at page 1 with offset 0 and with isLoading and isLastPage
                    // cleared, so loadItems fetches from the start.
                    filteredListFragment.page = 1;
                    filteredListFragment.offset = 0;
                    filteredListFragment.isLoading = false;
                    filteredListFragment.isLastPage = false;
                    filteredListFragment.loadItems(filteredListFragment.filterEnabled);
                } else {
                    filteredListFragment.filterEnabled = false;
                    if (!filteredListFragment.items.isEmpty())
                    {
                        filteredListFragment.items.clear();
                    }
                    filteredListFragment.page = 1;
                    filteredListFragment.offset = 0;
                    filteredListFragment.isLoading = false;
                    filteredListFragment.isLastPage = false;
                    filteredListFragment.loadItems(filteredListFragment.filterEnabled);
                }
                break;
            case 2:
                ExhibitorFragment exhibitorFragment = (ExhibitorFragment) this.owner;
                Intrinsics.checkNotNullParameter(exhibitorFragment, "this$0");
                exhibitorFragment.getBinding().recyclerView.showShimmerAdapter();
                exhibitorFragment.items.clear();
                // Unlike the filtered list, this list restarts from page 0.
                exhibitorFragment.page = 0;
                exhibitorFragment.isLastPage = false;
                exhibitorFragment.offset = 0;
                // The adapter is told about the cleared list only when the recycler view and its
                // adapter exist; loadItems runs either way.
                if (exhibitorFragment.getBinding().recyclerView != null)
                {
                    if (exhibitorFragment.getBinding().recyclerView.getAdapter() != null)
                    {
                        RecyclerView.Adapter adapter = exhibitorFragment.getBinding().recyclerView.getAdapter();
                        Intrinsics.checkNotNull(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                exhibitorFragment.loadItems();
                break;
            // Handles index 3, the settings fragment; no other index is ever assigned.
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // only react to changes made by the user
                if (buttonView.isPressed())
                {
                    // isPressed is normally false for a setChecked call made from code, so
                    // restoring the switch state sends no update.
                    Context requireContext = settingsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ThemePreferences hourFormatPreferences2 = ThemePreferences.getInstance(requireContext);
                    if (hourFormatPreferences2 != null)
                    {
                        hourFormatPreferences2.putBoolean(Intrinsics.stringPlus("IS_24_HOUR_FORMAT_", ApiEnvironment.INSTANCE.getEventId()), isChecked);
                    }
                    EventBus.getDefault().post(new SettingsChangedEvent("CHANGE_IN_HR_FORMAT", isChecked));

                    // The steps below mirror case 0: the same preference keys and defaults, the
                    // same parsing of the language id and the same WebSettings layout.
                    Context requireContext2 = settingsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    ThemePreferences languageCodePreferences2 = ThemePreferences.getInstance(requireContext2);
                    String languageShortCode2 = languageCodePreferences2 == null ? null : languageCodePreferences2.getString(Intrinsics.stringPlus("APP_LANGUAGE_SHORT_CODE_", Integer.valueOf(ApiEnvironment.INSTANCE.getEventId())), "");

                    Context requireContext3 = settingsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    ThemePreferences languageIdPreferences2 = ThemePreferences.getInstance(requireContext3);
                    String languageId2 = languageIdPreferences2 == null ? null : languageIdPreferences2.getString(Intrinsics.stringPlus("AppLanguageId_", ApiEnvironment.INSTANCE.getEventId()), "0");

                    Context requireContext4 = settingsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                    ThemePreferences timeZonePreferences2 = ThemePreferences.getInstance(requireContext4);
                    String timeZoneName2 = timeZonePreferences2 == null ? null : timeZonePreferences2.getString(Intrinsics.stringPlus("TimeZoneName_", Integer.valueOf(ApiEnvironment.INSTANCE.getEventId())), "");

                    boolean languageIdMissing2 = true;
                    if (languageId2 != null && languageId2.length() != 0) {
                        languageIdMissing2 = false;
                    }
                    int languageIdValue2 = 0;
                    if (!languageIdMissing2 && TextUtils.isDigitsOnly(languageId2)) {
                        languageIdValue2 = Integer.parseInt(languageId2);
                    }

                    String hourFormat2 = isChecked ? "24" : "12";

                    WebSettings webSettings2 = new WebSettings(null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,hourFormat2,Integer.valueOf(languageIdValue2),timeZoneName2,languageShortCode2,2097151,null);
                    settingsFragment.getViewModel().updateWebSettings(new Request<>(new Payload(webSettings2)));
                }
                return;
        }
    }

    /**
     * Each constructor fixes the index that onCheckedChanged dispatches on; this one sets 0 for
     * the profile sections activity.
     */
    public SettingsSwitchListener(ProfileSectionsActivity profileSectionsActivity)
    {
        this.handlerIndex = 0;
        this.owner = profileSectionsActivity;
    }

    /**
     * Index 1, handled by the paging reset for FilteredListFragment.
     */
    public SettingsSwitchListener(FilteredListFragment filteredListFragment)
    {
        this.handlerIndex = 1;
        this.owner = filteredListFragment;
    }

    /**
     * Index 2, handled by the exhibitor list reset.
     */
    public SettingsSwitchListener(ExhibitorFragment exhibitorFragment)
    {
        this.handlerIndex = 2;
        this.owner = exhibitorFragment;
    }

    /**
     * Index 3, handled by the default branch with its user-press check.
     */
    public SettingsSwitchListener(SettingsFragment settingsFragment)
    {
        this.handlerIndex = 3;
        this.owner = settingsFragment;
    }

}
