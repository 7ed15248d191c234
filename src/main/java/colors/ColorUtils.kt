/*
 * Reads theme colours from ThemePreferences and turns them into ARGB ints. Every entry point ends
 * in getThemeColor(context, name, alpha). That method reads the stored string, adds a missing
 * leading '#', parses it, falls back to black when parsing fails, and then applies the opacity.
 * The other members only pick a colour name from resources or a default opacity, then delegate.
 * All members are @JvmStatic, so Java calls them as static methods. Those marked @JvmOverloads
 * also get a Java overload without the opacity.
 */
package colors

import android.content.Context
import android.graphics.Color
import com.torritra.hrtech.R
import util.ThemePreferences

/** The event's theme colours, stored as "#RRGGBB" in [ThemePreferences] under "<name>Color1" (names from R.string.ACCENT_COLOR, PRIMARY_FONT_COLOR, ...). */
object ColorUtils {
    /** The theme colour named [colorName], at [alphaPercent] per cent opacity; black when the theme has none. */
    @JvmStatic
    @JvmOverloads
    fun getThemeColor(context: Context, colorName: String, alphaPercent: Int = 100): Int {
        // A null ThemePreferences instance is read like a missing key.
        val stored = ThemePreferences.getInstance(context)?.getString(colorName + "Color1", "") ?: ""
        val color = try {
            // A stored value is accepted with or without '#'; for example, "FF0000" becomes
            // "#FF0000", which is opaque red.
            Color.parseColor(if (stored.startsWith("#")) stored else "#$stored")
        } catch (e: IllegalArgumentException) {
            // Text that cannot be parsed gives opaque black instead of an exception.
            Color.BLACK
        }
        // At 100 or more, the parsed colour is returned with its own alpha. Below 100, withAlpha
        // replaces the alpha, and negative values are clamped to 0. For example, 50 gives 50 * 255
        // / 100 = 127, or 0x7F.
        return if (alphaPercent >= 100) color else withAlpha(color, alphaPercent)
    }

    /** [color] with its opacity set to [alphaPercent] per cent. */
    private fun withAlpha(color: Int, alphaPercent: Int): Int =
        Color.argb(alphaPercent.coerceIn(0, 100) * 255 / 100, Color.red(color), Color.green(color), Color.blue(color))

    /** Two hex digits of the alpha for [percent] per cent opacity, e.g. 70 gives "B3". */
    @JvmStatic
    fun hexForPercent(percent: Int): String =
        String.format("%02X", Math.round(percent.coerceIn(0, 100) * 255 / 100f))

    /**
     * color, getColor and colorWithAlpha are identical pass-throughs to getThemeColor, with the
     * same default opacity of 100.
     */
    @JvmStatic @JvmOverloads
    fun color(context: Context, colorName: String, alphaPercent: Int = 100): Int = getThemeColor(context, colorName, alphaPercent)

    @JvmStatic @JvmOverloads
    fun getColor(context: Context, colorName: String, alphaPercent: Int = 100): Int = getThemeColor(context, colorName, alphaPercent)

    @JvmStatic @JvmOverloads
    fun colorWithAlpha(context: Context, colorName: String, alphaPercent: Int = 100): Int = getThemeColor(context, colorName, alphaPercent)

    /**
     * There is no default here, so every caller must pass alphaPercent.
     */
    @JvmStatic
    fun applyAccentColor(context: Context, colorName: String, alphaPercent: Int): Int = getThemeColor(context, colorName, alphaPercent)

    /**
     * resolveColor, getColorValue and parseColor all take a colour name and return that theme
     * colour fully opaque.
     */
    @JvmStatic
    fun resolveColor(context: Context, colorName: String): Int = getThemeColor(context, colorName)

    @JvmStatic
    fun getColorValue(context: Context, colorName: String): Int = getThemeColor(context, colorName)

    @JvmStatic
    fun parseColor(context: Context, colorName: String): Int = getThemeColor(context, colorName)

    /** The theme's primary colour. */
    @JvmStatic
    fun getThemeColor(context: Context): Int = getThemeColor(context, context.getString(R.string.PRIMARY_COLOR))

    /**
     * getPrimaryColor, primaryColor and statusBarColor all return the opaque primary theme colour.
     */
    @JvmStatic
    fun getPrimaryColor(context: Context): Int = getThemeColor(context)

    @JvmStatic
    fun primaryColor(context: Context): Int = getThemeColor(context)

    @JvmStatic
    fun statusBarColor(context: Context): Int = getThemeColor(context)

    /** The theme's accent colour. */
    @JvmStatic
    fun accentColor(context: Context): Int = getThemeColor(context, context.getString(R.string.ACCENT_COLOR))

    /**
     * getAccentColor, getThemeAccentColor and selectedIconColor all return the same opaque accent
     * colour.
     */
    @JvmStatic
    fun getAccentColor(context: Context): Int = accentColor(context)

    @JvmStatic
    fun getThemeAccentColor(context: Context): Int = accentColor(context)

    @JvmStatic
    fun selectedIconColor(context: Context): Int = accentColor(context)

    /** The accent colour at [alphaPercent] per cent opacity, 0 meaning opaque, for links. */
    @JvmStatic
    fun linkColor(context: Context, alphaPercent: Int): Int =
        getThemeColor(context, context.getString(R.string.ACCENT_COLOR), if (alphaPercent == 0) 100 else alphaPercent)

    /** The colour of text on the theme's background. */
    @JvmStatic
    fun getTextColor(context: Context): Int = getThemeColor(context, context.getString(R.string.PRIMARY_FONT_COLOR))

    /**
     * Returns the same value as getTextColor.
     */
    @JvmStatic
    fun getThemeContrastColor(context: Context): Int = getTextColor(context)

    /** The theme's main background colour. */
    @JvmStatic
    fun backgroundColor(context: Context): Int = getThemeColor(context, context.getString(R.string.MAIN_BACKGROUND_COLOR))

    /**
     * Returns the same value as backgroundColor.
     */
    @JvmStatic
    fun getBackgroundColor(context: Context): Int = backgroundColor(context)

    /** The text colour at [alphaPercent] per cent opacity (0 meaning the default 30), for outlines. */
    @JvmStatic
    fun getBorderColor(context: Context, alphaPercent: Int): Int =
        getThemeColor(context, context.getString(R.string.PRIMARY_FONT_COLOR), if (alphaPercent == 0) 30 else alphaPercent)

    /**
     * [getColor] in the shape the optimised build's Java callers name it: the object first, then
     * the colour's name, the opacity and an unused fourth value, and last the mask of the
     * arguments left at their defaults (4: the opacity, which is then 100).
     */
    @JvmStatic
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun `getColor$default`(utils: ColorUtils, context: Context, colorName: String, alphaPercent: Int, unused: Any?, defaults: Int): Int =
        getColor(context, colorName, if (defaults and 4 != 0) 100 else alphaPercent)
}
