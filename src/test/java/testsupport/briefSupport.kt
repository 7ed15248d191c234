package testsupport

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The network has internet, as NetworkUtils checks. */
fun withInternet() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
}

/** Runs the main looper, its clock going on with the real one, until the check holds (or fails after the timeout). */
fun idleUntil(timeoutMillis: Long = 10_000, check: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        if (check()) return
        if (System.currentTimeMillis() > end) throw AssertionError("not within $timeoutMillis ms")
        Thread.sleep(10)
    }
}

/** The texts of the shown TextViews under the view. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Opens the main screen, taps its profile button, opens the sections it starts, then the popup menu's entry. */
fun openProfileSection(entry: Int): ProfileSectionsActivity {
    val context = RuntimeEnvironment.getApplication()
    val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
    idleUntil { main.subsectionMetaNames.isNotEmpty() }
    main.findViewById<View>(R.id.imgProfile)!!.performClick()
    val intent = shadowOf(main).nextStartedActivity
    val activity = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
    activity.binding.headerActionView.performClick()
    activity.popupWindow!!.contentView.findViewById<View>(entry)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** The first text of each row the list shows. */
fun rowTexts(list: RecyclerView): List<String> =
    (0 until list.childCount).mapNotNull { shownTexts(list.getChildAt(it)).firstOrNull() }

/** Answers the confirmation dialog now showing with its positive button. */
fun confirmDialog() {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}
