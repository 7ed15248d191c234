/*
 * Appends suffix to the caller's builder, changing it in place, then opens the SharedPreferences
 * file named by the whole builder with the given mode.
 */
package app.base;

import android.content.SharedPreferences;

public final class PrefixedPreferences {
    public static SharedPreferences getPrefixedPreferences(StringBuilder builder, String suffix, BaseActivity activity, int mode) {
        builder.append(suffix);
        return activity.getSharedPreferences(builder.toString(), mode);
    }
}
