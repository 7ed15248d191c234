/*
 * Stores the LinearLayout it is invoked with in a shared reference the creator reads later.
 */
package app.settings

import android.widget.LinearLayout
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LayoutRefSetter(private val ref: Ref.ObjectRef<LinearLayout>) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        ref.element = p1 as LinearLayout
    }
}
