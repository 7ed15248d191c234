package app.base;

import androidx.databinding.b_2;

import com.torritra.models.common.CommonResponse;

public final class CommonResponseHelper {
    /**
     * The response must carry an error, because getError() is dereferenced without a null check.
     */
    public static String getErrorMessage(CommonResponse commonResponse) {
        String message = commonResponse.getError().getMessage();
        b_2.p(message);
        return message;
    }
}
