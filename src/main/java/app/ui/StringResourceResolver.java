package app.ui;

import android.content.Context;

import androidx.databinding.b_2;

public final class StringResourceResolver {

    public static String getStringResource(Context context, String extraMessage, ExhibitorDetailFragment fragment, int stringResId, String extraMessage2) {
        b_2.r(context, extraMessage);
        // The text comes from the fragment's resources; context is only passed to b_2.r.
        String string = fragment.getString(stringResId);
        b_2.r(string, extraMessage2);
        return string;
    }
}
