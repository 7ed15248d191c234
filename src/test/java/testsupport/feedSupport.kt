/*
 * Test helpers that read the UI: waitFor polls until its finder gives a non-null value, and texts
 * collects the TextView texts of a view tree.
 */
package testsupport

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Idles the main looper (and lays [root] out) until [find] gives a value. */
fun <T> waitFor(root: View? = null, timeoutMillis: Long = 10_000, find: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // Laying the root out at 1080 by 1920 on each round gives views that appeared since the
        // last round a size and position before find looks.
        root?.let { it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); it.layout(0, 0, 1080, 1920) }
        find()?.let { return it }
        // The deadline is checked only after find, so a value found in the last round still
        // counts, and even a timeout of 0 gets at least one try.
        if (System.currentTimeMillis() > end) throw AssertionError("not there within $timeoutMillis ms")
        Thread.sleep(10)
    }
}

/** The texts of the TextViews under [view], depth first. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
