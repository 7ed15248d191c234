/*
 * Reacts to a compound button's checked change in one of three ways. The constructor used picks
 * the way, storing the action number together with its target. With a WeldeTecActivity, it saves
 * the 24-hour-format choice for the current event and posts a SettingsChangedEvent on the default
 * EventBus. It then reads the stored language code, language id and time zone name and sends them,
 * with the format, in a settings request through the activity's profile view model. With a
 * UserConsentItem, it copies the new checked state onto the item. With a ResultTarget, it submits
 * YES or NO from the target's checkbox state rather than from the value passed in.
 */
package weldetec;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.profile.WebSettings;
import com.torritra.models.statecall.UserConsentItem;
import com.torritra.ui.activity.weldetec.WeldeTecActivity;
import com.torritra.viewmodels.profile.ProfileSectionsViewModel;

import config.ApiEnvironment;

import app.event.ResultTarget;

import org.greenrobot.eventbus.EventBus;

import app.events.SettingsChangedEvent;

import util.ThemePreferences;

import app.timezone.GdprAdapter;

public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    /**
     * Held as Object and cast in onCheckedChanged by action. Each constructor pairs one action
     * with its matching target type, and both fields are final, so the cast always matches.
     */
    public final Object target;

    public SettingCheckedListener(UserConsentItem userConsentItem) {
        this.action = 1;
        this.target = userConsentItem;
    }

    public SettingCheckedListener(WeldeTecActivity weldeTecActivity) {
        this.action = 0;
        this.target = weldeTecActivity;
    }

    public SettingCheckedListener(ResultTarget resultTarget) {
        this.action = 2;
        this.target = resultTarget;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.action;
        boolean z2 = false;
        int i2 = 0;
        String string2 = null;
        switch (i) {
            case 0:
                WeldeTecActivity weldeTecActivity = (WeldeTecActivity) this.target;
                int i3 = WeldeTecActivity.ID;
                Intrinsics.checkNotNullParameter(weldeTecActivity, "this$0");
                Context applicationContext = weldeTecActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                // The code allows getInstance to return null. In that case the format is not
                // saved, but the event is still posted and the request still sent.
                ThemePreferences themePreferences = ThemePreferences.getInstance(applicationContext);
                if (themePreferences != null) {
                    // The key is the prefix followed by the event id; event 42 gives
                    // IS_24_HOUR_FORMAT_42, so each event keeps its own setting.
                    themePreferences.putBoolean(Intrinsics.stringPlus("IS_24_HOUR_FORMAT_", ApiEnvironment.getEventId()), z);
                }
                EventBus.getDefault().post(new SettingsChangedEvent("CHANGE_IN_HR_FORMAT", z));
                Context applicationContext2 = weldeTecActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                ThemePreferences themePreferences2 = ThemePreferences.getInstance(applicationContext2);
                // Without a preferences store, the language code, id string and time zone are
                // null. With one, missing keys default to empty, "0" and empty.
                String string3 = themePreferences2 == null ? null : themePreferences2.getString(Intrinsics.stringPlus("APP_LANGUAGE_SHORT_CODE_", Integer.valueOf(ApiEnvironment.getEventId())), "");
                Context applicationContext3 = weldeTecActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "applicationContext");
                ThemePreferences themePreferences3 = ThemePreferences.getInstance(applicationContext3);
                String string4 = themePreferences3 == null ? null : themePreferences3.getString(Intrinsics.stringPlus("AppLanguageId_", ApiEnvironment.getEventId()), "0");
                Context applicationContext4 = weldeTecActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "applicationContext");
                ThemePreferences themePreferences4 = ThemePreferences.getInstance(applicationContext4);
                if (themePreferences4 != null) {
                    string2 = themePreferences4.getString(Intrinsics.stringPlus("TimeZoneName_", Integer.valueOf(ApiEnvironment.getEventId())), "");
                }
                // Language id parsing: null or empty stays 0, and a digits-only string such as "7"
                // becomes 7. Anything else, such as "en", also stays 0. A digit string beyond int
                // range would make parseInt throw.
                if (string4 == null || string4.length() == 0) {
                    z2 = true;
                }
                if (!z2 && TextUtils.isDigitsOnly(string4)) {
                    i2 = Integer.parseInt(string4);
                }
                // Every argument except the last four is null. Those four carry the hour format as
                // "24" or "12", the language id, the time zone name and the language code.
                WebSettings webSettings = new WebSettings(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, z ? "24" : "12", Integer.valueOf(i2), string2, string3);
                ProfileSectionsViewModel profileSectionsViewModel = (ProfileSectionsViewModel) weldeTecActivity.profileViewModel.getValue();
                Payload payload = new Payload(webSettings);
                Request<WebSettings> request = new Request<>(payload);
                profileSectionsViewModel.fetchSettings(request);
                return;
            case 1:
                UserConsentItem userConsentItem = (UserConsentItem) this.target;
                int i4 = GdprAdapter.ViewHolder.viewType;
                Intrinsics.checkNotNullParameter(userConsentItem, "$data");
                // The consent item only records the switch state; nothing is saved or sent here.
                userConsentItem.setSelected(z);
                return;
            default:
                ResultTarget resultTarget = (ResultTarget) this.target;
                int i5 = ResultTarget.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(resultTarget, "this$0");
                // The checkbox is read from the target's binding instead of using z, so the answer
                // follows the box as it is at this moment.
                if (resultTarget.getBinding().checkBox.isChecked()) {
                    // Submits an empty first argument with YES when checked and NO otherwise.
                    resultTarget.submit("", "YES");
                    return;
                } else {
                    resultTarget.submit("", "NO");
                    return;
                }
        }
    }
}
