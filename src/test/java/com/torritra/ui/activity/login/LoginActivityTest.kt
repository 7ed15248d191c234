/*
 * Tests features of the login screen before sign-in, against a stub server. The welcome-video link
 * opens WelcomeVideoActivity, whose web view loads a page embedding the event's video. An event
 * without a video hides the link. The language sheet changes the shown language and stores the
 * choice under a key for the current event. Each test starts its own server and ends it in
 * finally.
 */
package com.torritra.ui.activity.login

import android.os.Looper
import android.view.View
import app.schedule.LanguageTimezoneBottomSheet
import com.torritra.hrtech.R
import config.ApiEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import com.torritra.ui.activity.WelcomeVideoActivity
import config.EventConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.withInternet
import testsupport.idleUntil
import testsupport.endTest
import testsupport.startServer
import util.ThemePreferences
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun theUserWatchesTheEventsWelcomeVideo() {
        val server = startServer()
        try {
            withInternet()
            val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // The link appears only after the event's data arrives, so the wait comes before the
            // click.
            idleUntil { screen.binding.txtWelcomeVideo.visibility == View.VISIBLE }
            screen.binding.txtWelcomeVideo.performClick()
            val toVideo = shadowOf(screen).nextStartedActivity
            assertEquals(WelcomeVideoActivity::class.java.name, toVideo.component!!.className)

            val video = Robolectric.buildActivity(WelcomeVideoActivity::class.java, toVideo).setup().get()
            // Robolectric's web-view shadow records the last loadDataWithBaseURL call, so the
            // page's HTML can be searched for the video address.
            val page = shadowOf(video.binding.webView).lastLoadDataWithBaseURL
            assertTrue(page.data.contains("https://player.vimeo.com/video/76979871"))
            video.binding.btnClose.performClick()
            // The close button finishes the video screen.
            assertTrue(video.isFinishing)
        } finally {
            endTest(server)
        }
    }

    @Test
    fun anEventWithoutAWelcomeVideoOffersNone() {
        val server = startServer()
        try {
            withInternet()
            // Event id 2 is saved before the screen starts, so its requests are made for that
            // event rather than the default one.
            EventConfig.saveEventId(RuntimeEnvironment.getApplication(), 2)
            val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // stateCallResponse arriving shows only that the answer came. The main-looper idle
            // that follows lets queued view updates run before the visibility check.
            idleUntil { screen.stateCallResponse != null }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.GONE, screen.binding.txtWelcomeVideo.visibility)
        } finally {
            endTest(server)
        }
    }

    @Test
    fun theUserPicksTheAppLanguageBeforeLoggingIn() {
        val server = startServer()
        try {
            withInternet()
            val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            val button = screen.binding.languageLayout.languageButton
            idleUntil { button.visibility == View.VISIBLE }

            button.performClick()
            // Advances the paused main looper by 300 ms so posts delayed up to that long run
            // before the sheet is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            val sheet = screen.languageSheet as LanguageTimezoneBottomSheet
            val list = sheet.layoutBottomSheetBinding.shimmerView
            // Measured and laid out by hand so the list creates row views to search.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            // Picks the row whose text view reads Deutsch; first throws if no row does.
            val german = (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<android.widget.TextView>(R.id.text)?.text == "Deutsch" }
            german.performClick()
            sheet.layoutBottomSheetBinding.confirmButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals("Deutsch", screen.binding.languageLayout.languageText.text.toString())
            // The key joins "AppLanguageId_" with the event id, so each event keeps its own
            // choice. The stored value is the chosen language's id.
            assertEquals("35", ThemePreferences.getInstance(screen)!!.getString("AppLanguageId_" + ApiEnvironment.getEventId(), ""))
        } finally {
            endTest(server)
        }
    }
}
