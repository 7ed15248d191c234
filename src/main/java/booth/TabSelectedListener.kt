/*
 * Keeps the status tabs' look in step with the selection: TabLayout calls onTabSelected and
 * onTabUnselected, and each finds the tab's custom title view and colours it from theme strings
 * resolved through ColorUtils. Both return without changes when the tab has no custom title view
 * or the fragment has no context.
 */
package booth

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.fragment.app.Fragment
import colors.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.torritra.hrtech.R

/**
 * Restyles the moderated questions' status tabs (DeferredAction, kind 9) as they are selected: the
 * selected tab's title in the secondary font colour on an accent-filled rounded background, the
 * others in the accent colour with no background.
 */
class TabSelectedListener(private val fragment: Fragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tab without a custom view, or whose view lacks tvTabTitle, is left exactly as it is.
        val title = tab.customView?.findViewById<TextView>(R.id.tvTabTitle) ?: return
        val context = fragment.context ?: return
        val accent = ColorUtils.getColor(context, context.getString(R.string.ACCENT_COLOR))
        title.setTextColor(ColorUtils.getColor(context, context.getString(R.string.SECONDARY_FONT_COLOR)))
        // A new drawable is made on each selection. The stroke of width 0 draws no border, and a
        // radius larger than half the title's height gives fully round ends.
        title.background = GradientDrawable().apply {
            setColor(accent)
            cornerRadius = context.resources.getDimension(R.dimen._200sdp)
            setStroke(0, accent)
            shape = GradientDrawable.RECTANGLE
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val title = tab.customView?.findViewById<TextView>(R.id.tvTabTitle) ?: return
        val context = fragment.context ?: return
        title.setTextColor(ColorUtils.getColor(context, context.getString(R.string.ACCENT_COLOR)))
        // Clearing the background undoes the filled shape set on selection; a reselected tab keeps
        // its look, since onTabReselected does nothing.
        title.background = null
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
