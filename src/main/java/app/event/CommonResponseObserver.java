/*
 * One Observer class whose three shared instances handle three kinds of observed value, chosen by
 * the mode field: a CommonResponse, an Error or a WebSettings. Each branch only casts the value
 * and reads it, and no state is kept between calls.
 */
package app.event;

import androidx.lifecycle.Observer;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.error.Error;
import com.torritra.models.profile.WebSettings;

import app.settings.SettingsGeneralFragment;

public final class CommonResponseObserver implements Observer {
    public static final CommonResponseObserver RESPONSE = new CommonResponseObserver(0);
    public static final CommonResponseObserver ERROR = new CommonResponseObserver(1);
    public static final CommonResponseObserver WEB_SETTINGS = new CommonResponseObserver(2);
    public final int mode;

    @Override
    public final void onChanged(Object obj) {
        // A value of the wrong type for the instance's mode throws ClassCastException at the cast.
        // Mode 0 also throws on a null value, because it calls getError on it directly.
        switch (this.mode) {
            case 0:
                {
                    CommonResponse commonResponse = (CommonResponse) obj;
                    int code = ResponseHost.DEFAULT_CODE;
                    commonResponse.getError();
                    return;
                }
            case 1:
                {
                    Error error = (Error) obj;
                    int tabMode = PeopleTabsFragment.DEFAULT_MODE;
                    return;
                }
            default:
                {
                    WebSettings webSettings = (WebSettings) obj;
                    int flag = SettingsGeneralFragment.DEFAULT_FLAG;
                    return;
                }
        }
    }

    public CommonResponseObserver(int mode) {
        this.mode = mode;
    }

    /** The web settings' instance under the name the settings screen observes it by. */
    public static final CommonResponseObserver SETTINGS_LOGGER = WEB_SETTINGS;
}
