/*
 * Puts key and value into the given JSON object, then returns a new AnalyticsTracker built from
 * id; a JSONException from put is rethrown unchanged, and no tracker is created.
 */
package com.google.android.exoplayer2.ui;

import com.torritra.analytics.AnalyticsTracker;

import org.json.JSONObject;

public final class o_2 {
    public static AnalyticsTracker a(JSONObject jSONObject, String key, String value, int id) {
        try {
            jSONObject.put(key, value);
            return new AnalyticsTracker(id);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
