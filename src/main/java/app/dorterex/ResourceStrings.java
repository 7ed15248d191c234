/*
 * Looks up a string resource by id through the fragment's resources and asserts the result
 * non-null, with str as the assertion message.
 */
package app.dorterex;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceStrings {
    public static String getString2(ExhibitorProfileFragment exhibitorProfileFragment, int i, String str) {
        String string = exhibitorProfileFragment.getResources().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, str);
        return string;
    }
}
