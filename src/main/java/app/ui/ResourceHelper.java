/*
 * Looks up a string resource through the fragment's Resources. The resourceName argument is only
 * the label used in the non-null check's exception message.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceHelper {
    public static String getResourceString(Fragment host, int id, String resourceName) {
        String value = host.getResources().getString(id);
        Intrinsics.checkNotNullExpressionValue(value, resourceName);
        return value;
    }
}
