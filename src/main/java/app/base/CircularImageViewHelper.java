/*
 * Throws, with expression as the message, if the view is null; otherwise returns a new, empty
 * StringBuilder that does not depend on the view.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.utils.CircularImageView;

public final class CircularImageViewHelper {
    public static StringBuilder newLabelBuilder(CircularImageView circularImageView, String expression) {
        Intrinsics.checkNotNullExpressionValue(circularImageView, expression);
        return new StringBuilder();
    }
}
