/*
 * Passes the field's isNumber property and the other three arguments unchanged to
 * StringUtils.matches, returning its result.
 */
package app.ui.click;

import com.torritra.models.onboarding.UserProfileFieldsItem;

import text.StringUtils;

public final class ProfileFieldValidator {
    public static boolean validate(final UserProfileFieldsItem item, final String s, final boolean b, final int i) {
        return StringUtils.matches(item.getProperties().isNumber(), s, b, i);
    }
}
