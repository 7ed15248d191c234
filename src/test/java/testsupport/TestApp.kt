package testsupport

import android.os.Looper
import androidx.lifecycle.LiveData
import com.torritra.di.Store
import components.AppComponent
import generated.GeneratedComponentManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The program's own component, as the application made it. */
fun appComponent(): AppComponent =
    (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent

/** Starts the stand-in server on a free port and points the app's Store.baseUrl at it. */
fun startServer(): StubServer = StubServer.start(0).also { Store.baseUrl = it.baseUrl() }

/** Runs the main looper until the LiveData holds a value that passes the check. */
fun <T> LiveData<T>.await(timeoutMillis: Long = 10_000, check: (T) -> Boolean = { true }): T {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val current = value
        if (current != null && check(current)) return current
        if (System.currentTimeMillis() > end) throw AssertionError("no value within $timeoutMillis ms, last: $current")
        Thread.sleep(10)
    }
}
