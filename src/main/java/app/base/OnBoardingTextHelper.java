/*
 * Looks up the string through the activity's Resources and sets it on the text view, replacing any
 * earlier text.
 */
package app.base;

import android.widget.TextView;

import com.torritra.ui.activity.onboarding.OnBoardingActivity;

public final class OnBoardingTextHelper {
    public static void setTextFromResource(OnBoardingActivity activity, int resId, TextView textView) {
        textView.setText(activity.getResources().getString(resId));
    }
}
