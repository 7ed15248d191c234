/*
 * Stores the application context in a static field for code with no Context at hand, and restores
 * the saved event id after the base class's setup. getAppContext returns null until onCreate has
 * run.
 */
package com.torritra.application

import android.content.Context
import application.BaseApplication

/**
 * The application: its component is injected by BaseApplication before anything else starts.
 */
class TorritraApplicationClass : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        config.EventConfig.restoreEventId(this)
    }

    companion object {
        private var appContext: Context? = null

        @JvmStatic
        fun getAppContext(): Context? = appContext
    }
}
