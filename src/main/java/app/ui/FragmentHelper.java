/*
 * Returns the ThemePreferences instance for a fragment's context. The resourceName argument is
 * only the label in the null-check message.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.settings.LanguageTimezoneFragment;
import util.ThemePreferences;

public final class FragmentHelper {
    public static ThemePreferences createHelper(LanguageTimezoneFragment fragment, String resourceName) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, resourceName);
        return ThemePreferences.getInstance(context);
    }
}
