/*
 * Stores each LinearLayout it is called with in the shared holder, replacing any earlier one.
 */
package app.settings

import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class LinearLayoutCapture(
        val holder: Ref.ObjectRef<LinearLayout>
) : (LinearLayout) -> Unit {

    override fun invoke(linearLayout: LinearLayout) {
        holder.element = linearLayout
    }
}
