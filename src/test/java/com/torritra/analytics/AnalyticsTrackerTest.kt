/*
 * Opens the home screen, taps a speaker's social link in the speaker's bottom sheet, and checks
 * that the link's URL is started as the next activity. It also checks that an event carrying the
 * social-link action and its type id is logged under AnalyticsTracker.TAG, read back through
 * ShadowLog.
 */
package com.torritra.analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.openHome
import testsupport.openSpeaker
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    @Test
    fun aSpeakersSocialLinkOpensAndIsRecordedForThePlatform() {
        val server = startServer()
        try {
            val home = openHome(server)
            home.openSpeaker("Ravi Menon").layoutBottomSheetBinding.flLinkedin.performClick()
            assertEquals("https://www.linkedin.com/in/ravi-menon-example", shadowOf(home).nextStartedActivity.dataString)
            val events = ShadowLog.getLogsForTag(AnalyticsTracker.TAG).map { it.msg }
            // Passes the events as the message, so a failure lists what was logged. All three
            // parts must appear in a single log line.
            assertTrue(events.toString(), events.any { it.startsWith("[TORRITRA]") && "ACTION=SOCIAL_LINK" in it && "TYPE_ID=8801" in it })
        } finally {
            server.stop()
        }
    }
}
