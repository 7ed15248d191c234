/*
 * Gives the bottom sheets built on it three shared pieces. The attach step records the host
 * context. View-model lookups try the program's factory before the framework default. A formatter
 * turns epoch milliseconds into text in a chosen zone. No call order is required, except that
 * hostContext stays null until onAttach has run.
 */
package app.schedule

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import viewmodel.ViewModelFactoryProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Base of the bottom sheets that show a speaker's profile and book a meeting
 * (SpeakerProfileSheet, ScheduleMeetingSheet).
 *
 * It keeps the context the sheet was attached with, gives the sheets' view models the program's
 * factory, and formats the times of meeting slots.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /** The context the sheet was attached with (its activity); null until the first attach. */
    var hostContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set after super.onAttach and overwritten on every later attach; this class never clears
        // it on detach.
        hostContext = context
    }

    /** The program's view-model factory, or the framework's when no component gives one. */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelFactoryProvider.getFactory(this) ?: super.getDefaultViewModelProviderFactory()

    /**
     * [millis] (epoch milliseconds) as text in [pattern], in [timeZone]: a slot starting at
     * 10:00 in the event's zone gives "2026-12-15" for "yyyy-MM-dd" and "10:00 AM" for "hh:mm a".
     */
    fun getDate(millis: Long, pattern: String, timeZone: TimeZone): String {
        // A new formatter is made on each call. The default locale decides the wording of fields
        // such as the AM/PM marker.
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        // The zone is set on the formatter, not on the Date, so the same millis give different
        // clock text in different zones.
        format.timeZone = timeZone
        return format.format(Date(millis))
    }
}
