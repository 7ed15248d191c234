package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet

/**
 * A themed linear layout of the event screens (the survey banner of the main screen and others): a plain
 * LinearLayout that layouts and bindings name by this type.
 */
open class CustomThemeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.LinearLayout(context, attrs, defStyleAttr)
