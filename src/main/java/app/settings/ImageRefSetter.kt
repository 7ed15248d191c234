/*
 * Stores the ImageView it is invoked with in a shared reference the creator reads later.
 */
package app.settings

import android.widget.ImageView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ImageRefSetter(private val ref: Ref.ObjectRef<ImageView>) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        ref.element = p1 as ImageView
    }
}
