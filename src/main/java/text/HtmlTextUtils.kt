package text

import android.text.Html

/** Text sent with HTML markup. */
object HtmlTextUtils {
    /** [text] without its markup (its entities decoded); empty for null. */
    @JvmStatic
    fun clean(text: String?): CharSequence =
        if (text.isNullOrEmpty()) "" else Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).trim()
}
