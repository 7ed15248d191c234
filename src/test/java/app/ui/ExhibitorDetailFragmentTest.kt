/*
 * Opens the booth details through openExhibitorCentral and hands the detail fragment an 8×8 bitmap
 * as a camera result. It then waits until the server's booth profile image name ends with
 * "-booth.jpg".
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.idleUntil
import testsupport.openExhibitorCentral
import testsupport.serverBoothProfile
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class ExhibitorDetailFragmentTest {

    @Test
    fun anImageTakenOnTheBoothDetailsBecomesTheBoothsImage() {
        val server = startServer()
        try {
            val activity = openExhibitorCentral(server) { it.getBinding().txtBoothDetails }
            val details = activity.supportFragmentManager.fragments.filterIsInstance<ExhibitorDetailFragment>().single()
            // Calls the deprecated onActivityResult directly, with the bitmap in the "data" extra
            // where a camera capture intent returns its thumbnail, instead of launching a camera.
            @Suppress("DEPRECATION")
            details.onActivityResult(513, Activity.RESULT_OK,
                Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
            // With ?. and == true, a missing image keeps the loop waiting instead of throwing.
            idleUntil { serverBoothProfile().profileImg?.endsWith("-booth.jpg") == true }
        } finally {
            server.stop()
        }
    }
}
