/*
 * Swaps the button's label for an ellipsis while loading and puts the saved label back afterwards.
 * From Java, the setter is named changeLoading, and setLoading calls the same setter.
 */
package com.torritra.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that shows that its action is running: while loading it takes no clicks and its label
 * gives way to an ellipsis.
 */
class ProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    private var label: CharSequence? = null

    /** Whether the button's action is running. */
    var isLoading: Boolean = false
        @JvmName("changeLoading")
        set(value) {
            // Ignoring a repeated value stops a second true from saving the ellipsis over the real
            // label.
            if (value == field) return
            field = value
            if (value) {
                label = text
                text = "…"
            } else {
                text = label
            }
            isClickable = !value
        }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }
}
