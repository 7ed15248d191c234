/*
 * Reads the error message from a response and throws instead of returning null when that message
 * is null.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.models.common.CommonResponse;

public final class CommonResponseHelper {
    public static String getErrorMessage(CommonResponse commonResponse) {
        String message = commonResponse.getError().getMessage();
        Intrinsics.checkNotNull(message);
        return message;
    }
}
