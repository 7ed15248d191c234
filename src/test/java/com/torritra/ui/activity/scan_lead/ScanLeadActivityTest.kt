/*
 * One test scans badges in the lead-scanning screen. It first opens the main screen as the default
 * user to learn that user's badge hash from the preferences. It then opens the lead-scanning tab
 * as a booth member and feeds decoded text straight into the screen's barcode callback. An unknown
 * text shows an error message, while the stored hash opens the attendee dialog for that user.
 */
package com.torritra.ui.activity.scan_lead

import app.schedule.AttendeeDetailDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.endTest
import testsupport.idleUntil
import testsupport.nextStarted
import testsupport.openMainScreen
import testsupport.openMainTab
import testsupport.shownTexts
import testsupport.startServer
import util.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class ScanLeadActivityTest {

    @Test
    fun scannedBadgeBecomesALeadAndShowsTheAttendee() {
        val server = startServer()
        try {
            // Anna's badge: the hash her "My QR code" draws.
            openMainScreen(server)
            val preferences = PreferenceStore.getInstance(RuntimeEnvironment.getApplication())!!
            // The hash is only written once the main screen's requests finish, so the test waits
            // until the stored string is non-empty.
            idleUntil { preferences.getString("QR_CODE_HASH", "").isNotEmpty() }
            val annasBadge = preferences.getString("QR_CODE_HASH", "")

            // Lena, a member of booth 501, opens lead scanning from her main screen's tab.
            val home = openMainTab(server, "lena.fischer@example.com", "SCAN_LEADS")
            val activity = Robolectric.buildActivity(ScanLeadActivity::class.java, nextStarted(home)).setup().get()
            // The camera is a device: the scanner's result callback gets the decoded badge text.
            val scanner = ScanLeadActivity::class.java.getDeclaredField("barcodeCallback").apply { isAccessible = true }.get(activity) as BarcodeCallback
            fun scan(text: String) = scanner.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))

            scan("6501a1f0c2e4a1b2c3d4e501") // a user id is no badge
            idleUntil { "This badge belongs to no known attendee." in shownTexts(activity.window.decorView) }
            scan(annasBadge)
            idleUntil { activity.supportFragmentManager.fragments.any { it is AttendeeDetailDialog } }
            val dialog = activity.supportFragmentManager.fragments.first { it is AttendeeDetailDialog }
            // The dialog's attendee id equals the text rejected above: the screen accepts the
            // badge hash and rejects the raw id that the hash resolves to.
            assertEquals("6501a1f0c2e4a1b2c3d4e501", dialog.requireArguments().getString("AttendeeId"))
        } finally {
            endTest(server)
        }
    }
}
