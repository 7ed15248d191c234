/*
 * Builds the views that a profile sheet adds at runtime to a vertical LinearLayout, and passes
 * header requests through to the network module. Text rows and list rows both take the full width
 * and wrap their height. Their float pixel margins are truncated to ints. The list row comes back
 * bare, so the caller must attach a layout manager and an adapter before it shows anything.
 */
package app.view

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The speaker sheet's helpers: the rows it builds for a profile's fields, and the calls' headers.
 */
object NetworkUtils {

    /** The headers of a call (see network.NetworkUtils.getHeaders). */
    @JvmStatic
    fun getRequestHeader(context: Context): HashMap<String, String> = network.NetworkUtils.getHeaders(context)

    /**
     * A text row of a profile: [text] in [color], [textSizeSp] sp, with [marginTop] and
     * [marginBottom] px of space around it in its (vertical) parent, in the font at [fontPath] in
     * the assets ([bold]: its bold style). A font the assets lack leaves the default one.
     */
    @JvmStatic
    fun createTextView(
        context: Context,
        text: String,
        color: Int,
        marginTop: Float,
        marginBottom: Float,
        textSizeSp: Float,
        bold: Boolean,
        fontPath: String
    ): TextView {
        val view = TextView(context)
        view.text = text
        view.setTextColor(color)
        // The size is in scaled pixels, so it follows the user's font-size setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        // Typeface.createFromAsset throws a RuntimeException when the asset can't be read. That is
        // caught here so the row still appears in the default face.
        val typeface = try {
            Typeface.createFromAsset(context.assets, fontPath)
        } catch (e: RuntimeException) {
            Typeface.DEFAULT
        }
        // The style is applied on top of the loaded face; when the face has no bold variant, the
        // platform fakes bold on the paint.
        view.setTypeface(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
        // These are LinearLayout params, so the row expects a LinearLayout parent: full width,
        // with height wrapping the text.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // toInt truncates, so 12.9 px of margin becomes 12. Only the top and bottom are set, and
        // the sides stay 0.
        params.setMargins(0, marginTop.toInt(), 0, marginBottom.toInt())
        view.layoutParams = params
        return view
    }

    /**
     * A list row of a profile (its tags), with [marginStart], [marginTop], [marginEnd] and
     * [marginBottom] px of space around it; the caller gives it its layout manager and adapter.
     */
    @JvmStatic
    fun createRecyclerView(
        context: Context,
        marginStart: Float,
        marginTop: Float,
        marginEnd: Float,
        marginBottom: Float
    ): RecyclerView {
        val view = RecyclerView(context)
        // Same sizing as the text row: full width, with height wrapping whatever the caller's
        // adapter produces.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // All four margins are truncated floats. Start and end are applied as left and right, so
        // they do not flip in right-to-left layouts.
        params.setMargins(marginStart.toInt(), marginTop.toInt(), marginEnd.toInt(), marginBottom.toInt())
        view.layoutParams = params
        return view
    }
}
