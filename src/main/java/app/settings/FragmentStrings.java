/*
 * Looks up a string resource through a ProfileFieldsFragment, with Kotlin-style null checks on the
 * context and on the result.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class FragmentStrings {

    /**
     * Returns the fragment's string resource with the given id.
     */
    public static String getFragmentString(Context context, String stringName, ProfileFieldsFragment fragment, int resourceId, String resourceIdName) {
        // A null context throws NullPointerException whose message names stringName, before any
        // lookup happens.
        Intrinsics.checkNotNullExpressionValue(context, stringName);
        String returnString = fragment.getString(resourceId);
        Intrinsics.checkNotNullExpressionValue(returnString, resourceIdName);
        return returnString;
    }


}
