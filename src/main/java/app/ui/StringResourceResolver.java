/*
 * Fetches a string resource through the given fragment after null-checking the context, then
 * null-checks the result; the two message strings are passed to those two checks.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class StringResourceResolver {

    public static String getStringResource(Context context, String extraMessage, ExhibitorDetailFragment fragment, int stringResId, String extraMessage2) {
        Intrinsics.checkNotNullExpressionValue(context, extraMessage);
        String string = fragment.getString(stringResId);
        Intrinsics.checkNotNullExpressionValue(string, extraMessage2);
        return string;
    }
}
