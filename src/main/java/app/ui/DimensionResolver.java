/*
 * Reads a dimension resource as a float from the context's resources, rejecting a null context
 * first.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class DimensionResolver {

    public static float resolveDimension(Context context, int dimenResId) {
        Intrinsics.checkNotNull(context);
        return context.getResources().getDimension(dimenResId);
    }
}
