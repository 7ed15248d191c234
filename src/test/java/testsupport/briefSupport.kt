/*
 * Helpers that take a test to the profile sections screen under Robolectric. openProfileSection
 * builds MainActivity, taps its profile button and builds ProfileSectionsActivity from the intent
 * that tap started. inProfileSection wraps that with server start, network and log-in, and stops
 * the server in finally even when the test throws. The remaining helpers read what such tests
 * check: every fragment of a manager tree, the first text of each laid-out list row, and the
 * latest dialog's positive button.
 */
package testsupport

import android.content.Intent
import android.os.Looper
import android.view.View
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Opens the main screen, taps its profile button, opens the sections it starts, then the popup menu's entry. */
fun openProfileSection(entry: Int): ProfileSectionsActivity {
    val context = RuntimeEnvironment.getApplication()
    val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
    // The profile button is tapped only once subsectionMetaNames has filled, so the main screen's
    // data has arrived first.
    idleUntil { main.subsectionMetaNames.isNotEmpty() }
    main.findViewById<View>(R.id.imgProfile)!!.performClick()
    // Under Robolectric the tap only records the intent and launches nothing, so the sections
    // activity is built from that intent by hand.
    val intent = shadowOf(main).nextStartedActivity
    val activity = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
    activity.binding.headerActionView.performClick()
    activity.popupWindow!!.contentView.findViewById<View>(entry)!!.performClick()
    // Runs the work the menu entry's click posted to the main looper before the activity is handed
    // back.
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** Starts the stand-in, logs [email] in, runs [test] on the profile menu's [entry] section and stops the server. */
fun inProfileSection(entry: Int, email: String = "anna.schmidt@example.com", test: (StubServer, ProfileSectionsActivity) -> Any?) {
    val server = startServer()
    try {
        withInternet()
        logIn(server, email)
        test(server, openProfileSection(entry))
    } finally {
        server.stop()
    }
}

/** The fragments of this manager and, in turn, of their children. */
fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/** The first text of each row the list shows. */
fun rowTexts(list: RecyclerView): List<String> =
    (0 until list.childCount).mapNotNull { shownTexts(list.getChildAt(it)).firstOrNull() }

/** Answers the confirmation dialog now showing with its positive button. */
fun confirmDialog() {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}
