/*
 * Each round builds the activity named by the current intent's component and waits for the intent
 * that activity starts, which becomes the next round's intent. GraphicsMode NATIVE makes draw
 * paint real pixels into the bitmaps that are saved.
 */
package tour

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.ui.activity.login.LoginWithCodeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.startServer
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: starts the stand-in API server on this machine, then the program
 * from its launcher under Robolectric, and follows the screens it opens, printing the texts each
 * one shows and saving a PNG of it under target/screens. On the log-in screens a user of the
 * stand-in's data logs in with the code the server e-mails.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramRun {

    @Test
    fun run() {
        val server = startServer()
        println("== Stand-in API server at ${server.baseUrl()}")
        val context = RuntimeEnvironment.getApplication()
        val email = "anna.schmidt@example.com"
        // The device is online (NetworkUtils asks for an internet connection before each call)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // The loop ends on a null intent, which happens when a screen opens nothing, or after 20
        // screens, so screens that keep opening each other cannot run forever.
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val screens = File("target/screens").apply { mkdirs() }
        var count = 0
        while (intent != null && count < 20) {
            // Robolectric does not start the activity an intent names, so the class is loaded from
            // the intent's component and built here. An intent without a component fails at the !!
            // operator.
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            var next = waitForNext(activity)
            // Where a screen waits for the user, a user of the stand-in's data logs in with the e-mailed code
            if (next == null && activity is LoginActivity) {
                activity.binding.edtEmail.setText(email)
                activity.binding.btnContinue.performClick()
                next = waitForNext(activity)
            } else if (next == null && activity is LoginWithCodeActivity) {
                // The code is read from the outbox because the previous screen's continue tap made
                // the server send one to this e-mail.
                activity.binding.edtOtp.setText(server.outbox().latestCode(email))
                activity.binding.txtVerify.performClick()
                next = waitForNext(activity)
            }
            count++
            val root = activity.window.decorView
            println("== Screen $count: ${activityClass.name}")
            visibleTexts(root).forEach { println("   $it") }
            // For example, a third screen that is a LoginActivity is written to
            // 03-LoginActivity.png.
            val png = File(screens, "%02d-%s.png".format(count, activityClass.simpleName))
            save(root, png)
            println("   saved ${png.path}")
            intent = next
        }
        server.stop()
    }

    /** Waits up to 10 s for the screen's calls to be answered and the next screen to open. */
    private fun waitForNext(activity: Activity): Intent? {
        var next: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        // Each round runs the looper's queued work and then reads the next started intent. Null
        // after 10 seconds means the screen stayed.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
            Thread.sleep(10)
        }
        return next
    }

    private fun visibleTexts(view: View): List<String> {
        // A hidden view hides its whole subtree, so the recursion stops there; blank texts are
        // skipped.
        if (!view.isShown) return emptyList()
        val texts = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts.addAll(visibleTexts(view.getChildAt(i)))
        return texts
    }

    private fun save(root: View, file: File) {
        // A root that has not been laid out has width or height 0, so 1080 by 1920 is used
        // instead.
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The quality of 100 is ignored for PNG, which is lossless.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
