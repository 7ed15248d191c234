/*
 * Starts the app. On the first launch in a process it sets up the shared PreferenceStore over a
 * preferences file named from a fixed prefix and the app name. When a network is available, it
 * then observes and fires the event's state call. The call's answer reaches navigateNext through
 * the observer. navigateNext picks the next screen from the event type and the stored log-in flag,
 * then closes the splash so Back cannot return to it.
 */
package com.torritra.ui.activity.splash

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.base.ResponseObserver
import app.base.SplashPreferences
import app.base.SplashTextAppender
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivitySplashScreenBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.statecall.StateCallRequest
import config.ApiEnvironment
import network.NetworkUtils
import util.PreferenceStore

/**
 * The launcher: shows the event's splash while the app opens its preferences and asks for the
 * event's state; once the state has come with an access token (ResponseObserver kind 10), it goes
 * on to the next screen (navigateNext).
 */
class SplashScreenActivity : BaseActivity<ActivitySplashScreenBinding>(SplashScreenActivity::class.java.simpleName) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_splash_screen)
        // The store is a process-wide singleton, so it is opened only once per process and later
        // launches reuse it. Its file name begins with the TORRITRA_APP_ prefix, extended with the
        // app name ('_' passed along), and Store.preferenceSuffix is handed over with it.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
            val fileName = StringBuilder("TORRITRA_APP_")
            SplashTextAppender.appendStringResource(this, io.agora.rtc.R.string.app_name, fileName, '_')
            PreferenceStore.instance?.preferences =
                SplashPreferences.getSplashPreferences(fileName, Store.preferenceSuffix, this, 0)
        }
        // The state call's answer goes through the splash's own observer (ResponseObserver kind
        // 10): it stores the event's state and theme and, with an access token, goes on
        // (navigateNext); the splash shows no progress dialog of its own over it.
        if (NetworkUtils.isNetworkAvailable(this)) {
            stateCallViewModel.stateCallResponse.observe(this, ResponseObserver(this))
            // The request carries false as the first flag, the configured event id and an empty
            // StateCallRequest wrapped in Payload and Request.
            stateCallViewModel.getStateCall(false, ApiEnvironment.getEventId(), Request(Payload(StateCallRequest())))
        }
    }

    /**
     * Goes on from the splash: to the event list when the user picks the event (MULTI), else to the
     * main screen for a logged-in user or to the log-in. The screens are named by class name, as
     * the manifest names them.
     */
    override fun navigateNext() {
        // The order of the branches matters. A multi-event app goes to the event list even when
        // the user is logged in. Otherwise a missing store, or a log-in flag that is false or
        // absent, sends the user to log-in.
        val next = when {
            Store.eventType == Store.EventType.MULTI.name -> "com.torritra.ui.activity.event_list.EventListActivity"
            PreferenceStore.getInstance(this)?.getBoolean("IsLoggedIn", false) == true -> "com.torritra.ui.activity.main.MainActivity"
            else -> "com.torritra.ui.activity.login.LoginActivity"
        }
        // The target is set by class name within this package, so these activities need no
        // compile-time reference here. finish() removes the splash from the back stack.
        startActivity(Intent().setClassName(this, next))
        finish()
    }
}
