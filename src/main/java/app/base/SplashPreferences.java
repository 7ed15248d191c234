/*
 * Appends suffix to the caller's builder and opens SharedPreferences named by its full contents;
 * reusing one builder makes suffixes pile up, e.g. "a" becomes "ab", then "abb".
 */
package app.base;

import android.content.SharedPreferences;

import com.torritra.ui.activity.splash.SplashScreenActivity;

public final class SplashPreferences {
    public static SharedPreferences getSplashPreferences(StringBuilder builder, String suffix, SplashScreenActivity activity, int mode) {
        builder.append(suffix);
        return activity.getSharedPreferences(builder.toString(), mode);
    }
}
