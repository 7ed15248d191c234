package com.torritra.ui.activity.scan_lead

import android.content.Intent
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
import testsupport.idleUntil
import testsupport.logIn
import testsupport.shownTexts
import testsupport.startServer
import testsupport.withInternet

@RunWith(RobolectricTestRunner::class)
class ScanLeadActivityTest {

    @Test
    fun scannedBadgeBecomesALeadAndShowsTheAttendee() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "lena.fischer@example.com") // a member of booth 501
            val context = RuntimeEnvironment.getApplication()
            val activity = Robolectric.buildActivity(ScanLeadActivity::class.java, Intent(context, ScanLeadActivity::class.java)).setup().get()
            // The camera is a device: the scanner's result callback gets the decoded badge text.
            val scanner = ScanLeadActivity::class.java.getDeclaredField("barcodeCallback").apply { isAccessible = true }.get(activity) as BarcodeCallback
            fun scan(text: String) = scanner.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))

            scan("not-a-badge")
            idleUntil { "This badge belongs to no known attendee." in shownTexts(activity.window.decorView) }
            scan("6501a1f0c2e4a1b2c3d4e501")
            idleUntil { activity.supportFragmentManager.fragments.any { it is AttendeeDetailDialog } }
            val dialog = activity.supportFragmentManager.fragments.first { it is AttendeeDetailDialog }
            assertEquals("6501a1f0c2e4a1b2c3d4e501", dialog.requireArguments().getString("AttendeeId"))
        } finally {
            server.stop()
        }
    }
}
