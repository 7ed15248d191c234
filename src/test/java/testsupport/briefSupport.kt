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
