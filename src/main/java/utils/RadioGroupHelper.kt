/*
 * Builds and restyles radio-button tabs. addRadioButtons fills a RadioGroup with one button per
 * label, each drawn unselected. setButtonSelected swaps a button's background between a filled and
 * an outlined rounded shape in the theme's accent colour. The chosen look appears only after
 * calling setButtonSelected(button, true), since refreshSelection only moves the group's check.
 */
package utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import colors.ColorUtils
import com.torritra.hrtech.R

/** Tabs made of radio buttons (the notes' labels): one rounded button per label, the chosen one filled with the accent colour. */
object RadioGroupHelper {

    /** Adds one radio button to [group] for each of [labels], in order. */
    @JvmStatic
    fun addRadioButtons(group: RadioGroup, context: Context, labels: List<String>) {
        // Clearing first means a second call replaces the tabs rather than adding to them.
        group.removeAllViews()
        val padding = context.resources.getDimensionPixelSize(R.dimen._10dp)
        for (label in labels) {
            val button = RadioButton(context)
            // RadioGroup tracks its checked button by view id, and refreshSelection takes that
            // same id.
            button.id = android.view.View.generateViewId()
            button.text = label
            // With no check-mark drawable, only the background shows which tab is chosen.
            button.buttonDrawable = null
            button.gravity = Gravity.CENTER
            button.setPadding(padding, padding / 2, padding, padding / 2)
            group.addView(button)
            setButtonSelected(button, false)
        }
    }

    /** Draws [button] chosen (filled with the accent colour) or not (outlined). */
    @JvmStatic
    fun setButtonSelected(button: RadioButton, selected: Boolean) {
        val context = button.context
        val accent = ColorUtils.getThemeColor(context, context.getString(R.string.ACCENT_COLOR))
        val font = ColorUtils.getThemeColor(context, context.getString(R.string.PRIMARY_FONT_COLOR))
        button.background = GradientDrawable().apply {
            // The radius is twice the _10dp dimension in pixels, which rounds the tab's ends.
            cornerRadius = context.resources.getDimension(R.dimen._10dp) * 2
            setStroke(2, accent)
            // Unselected tabs keep only the 2 px accent outline over a transparent fill.
            setColor(if (selected) accent else android.graphics.Color.TRANSPARENT)
        }
        button.setTextColor(ColorStateList.valueOf(if (selected) android.graphics.Color.WHITE else font))
    }

    /** Marks the button [checkedId] of [group] as the checked one. */
    @JvmStatic
    fun refreshSelection(group: RadioGroup, checkedId: Int) {
        if (group.checkedRadioButtonId != checkedId) group.check(checkedId)
    }
}
