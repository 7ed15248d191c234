package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet

/**
 * A themed image view of the event screens (the survey banner of the main screen and others): a plain
 * AppCompatImageView that layouts and bindings name by this type.
 */
open class CustomThemeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr)
