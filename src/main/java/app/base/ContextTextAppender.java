/*
 * Appends a string resource and then the separator, so two calls give text like "a,b,".
 */
package app.base;

public final class ContextTextAppender {
    public static void appendResource(BaseActivity activity, int resId, StringBuilder builder, char separator) {
        builder.append(activity.getString(resId));
        builder.append(separator);
    }
}
