/*
 * When invoked with a Number, removes the layout's last child once it has more than count
 * children, then shows the text view.
 */
package app.settings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Lambda

class ExtraViewRemover(
    private val f: LinearLayout,
    private val count: Int,
    private val text: TextView
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Number).toInt()
        if (f.childCount > count) f.removeViewAt(f.childCount - 1)
        text.visibility = View.VISIBLE
    }
}
