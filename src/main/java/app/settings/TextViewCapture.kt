/*
 * Stores each TextView it is called with in the shared holder, overwriting the previous one.
 */
package app.settings

import android.widget.TextView
import kotlin.jvm.internal.Ref

class TextViewCapture(
        val holder: Ref.ObjectRef<TextView>
) : (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        holder.element = textView
    }
}
