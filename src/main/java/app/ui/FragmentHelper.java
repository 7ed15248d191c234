package app.ui;

import android.content.Context;

import androidx.databinding.b_2;

import app.settings.LanguageTimezoneFragment;
import util.ThemePreferences;

public final class FragmentHelper {
    /**
     * The fragment must be attached; requireContext throws IllegalStateException otherwise.
     */
    public static ThemePreferences createHelper(LanguageTimezoneFragment fragment, String resourceName) {
        Context context = fragment.requireContext();
        b_2.r(context, resourceName);
        return ThemePreferences.getInstance(context);
    }
}
