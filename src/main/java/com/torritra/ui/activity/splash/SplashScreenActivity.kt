package com.torritra.ui.activity.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.base.SplashPreferences
import app.base.SplashTextAppender
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivitySplashScreenBinding
import util.PreferenceStore

/**
 * The launcher: shows the event's splash while the app opens its preferences.
 */
class SplashScreenActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
            val fileName = StringBuilder("TORRITRA_APP_")
            SplashTextAppender.appendStringResource(this, io.agora.rtc.R.string.app_name, fileName, '_')
            PreferenceStore.instance?.preferences =
                SplashPreferences.getSplashPreferences(fileName, Store.preferenceSuffix, this, 0)
        }
    }
}
