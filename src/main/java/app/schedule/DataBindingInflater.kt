package app.schedule

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The sheets' set-up helpers. */
object DataBindingInflater {

    /** Gives a new sheet dialog the collapsed look it opens with ([style]: the app's one style, 2). */
    @JvmStatic
    fun setup(dialog: Dialog, style: Int) = BottomSheetStateHelper.setState(dialog, style)

    /**
     * Inflates [layoutId] with its binding; a layout without one throws a NullPointerException
     * naming the call ([expression]).
     */
    @JvmStatic
    fun <T : ViewDataBinding> inflate(context: Context, layoutId: Int, parent: ViewGroup?, attach: Boolean, expression: String): T =
        DataBindingUtil.inflate<T>(LayoutInflater.from(context), layoutId, parent, attach)
            ?: throw NullPointerException(expression)
}
