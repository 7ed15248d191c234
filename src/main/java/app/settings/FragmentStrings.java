package app.settings;

import android.content.Context;

public final class FragmentStrings {

    /**
     * Returns the fragment's string resource with the given id.
     */
    public static String getFragmentString(Context context, String stringName, ProfileFieldsFragment fragment, int resourceId, String resourceIdName) {
        // The text comes from the fragment's resources; context is used only in this first call,
        // with its name.
        androidx.databinding.b_2.r(context, stringName);
        String returnString = fragment.getString(resourceId);
        androidx.databinding.b_2.r(returnString, resourceIdName);
        return returnString;
    }


}
