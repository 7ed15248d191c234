/*
 * Runs the text through HtmlTextUtils.clean and sets the result on the view as a plain String.
 */
package app.base;

import com.torritra.theme.views.CustomThemeTextView;

import text.HtmlTextUtils;

public final class ThemeTextBinder {
    public static void bindText(String text, CustomThemeTextView textView) {
        textView.setText(HtmlTextUtils.clean(text).toString());
    }
}
