/*
 * Appends the splash activity's string resource and then the separator to the shared builder,
 * leaving a trailing separator after each call.
 */
package app.base;

import com.torritra.ui.activity.splash.SplashScreenActivity;

public final class SplashTextAppender {
    public static void appendStringResource(SplashScreenActivity activity, int resId, StringBuilder builder, char separator) {
        builder.append(activity.getString(resId));
        builder.append(separator);
    }
}
