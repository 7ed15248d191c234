/*
 * Builds, wires and shows the language sheet from any activity of the BaseActivity family, and
 * returns the sheet so the caller can keep it or dismiss it.
 */
package app.base

import android.os.Bundle
import app.callbacks.LanguageCallback
import app.schedule.LanguageTimezoneBottomSheet
import com.torritra.models.onboarding.Language

/**
 * Opens the language sheet of screen cameFrom with the event's languages; onPicked hears the
 * language chosen. (Kept apart from BaseActivity so that the activities' base does not wait for
 * the sheet and the screens it opens from.)
 */
fun BaseActivity<*>.showLanguageSheet(cameFrom: String, onPicked: (Language?) -> Unit): LanguageTimezoneBottomSheet {
    val sheet = LanguageTimezoneBottomSheet()
    sheet.arguments = Bundle().apply { putString("camefrom", cameFrom) }
    // A chosen value that is not a Language reaches onPicked as null.
    sheet.callback = LanguageCallback { onPicked(it as? Language) }
    sheet.show(supportFragmentManager, cameFrom)
    return sheet
}
