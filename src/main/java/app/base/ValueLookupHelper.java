/*
 * Stores value under key in the theme preferences, then returns the answer map's entry for
 * lookupKey as a String; with no entry, null goes to String.valueOf.
 */
package app.base;

import util.ThemePreferences;

import data.AnswerMap;

public final class ValueLookupHelper {
    public static String lookupValue(ThemePreferences themePreferences, String key, String value, AnswerMap answerMap, String lookupKey) {
        themePreferences.putString(key, value);
        AnswerMap.SettingsEntry entry = answerMap.find(lookupKey);
        return String.valueOf(entry != null ? entry.value : null);
    }
}
