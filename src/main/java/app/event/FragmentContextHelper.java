/*
 * Used where a fragment's activity has already been fetched; the caller supplies the labels that
 * name the activity and the context in any null-check failure message.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Null-checks a fragment's activity and returns its context, also null-checked.
 */
public final class FragmentContextHelper {

    public static Context resolveContext(FragmentActivity activity, String activityTag, FragmentInjectable fragment, String contextTag) {
        Intrinsics.checkNotNullExpressionValue(activity, activityTag);

        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, contextTag);

        return context;
    }
}
