/*
 * Gets the fragment's context through requireContext, then throws with expression as the message
 * if that context is null, before returning it.
 */
package app.base;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import callbacks.AppFragment;

public final class FragmentContextHelper {
    public static Context getFragmentContext(AppFragment fragment, String expression, String extra) {
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, expression);
        return requireContext;
    }
}
