/*
 * Appends three strings to the caller's builder, changing it in place, and returns the builder's
 * full text.
 */
package weldetec;

public final class StringConcat {
    public static String concat3(StringBuilder baseBuilder, String arg1, String arg2, String arg3) {
        baseBuilder.append(arg1);
        baseBuilder.append(arg2);
        baseBuilder.append((Object) arg3);
        return baseBuilder.toString();
    }
}
