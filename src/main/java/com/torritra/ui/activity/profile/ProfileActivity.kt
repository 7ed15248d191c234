/*
 * Shows one profile section at a time in profileContainer, chosen by the intent's section string,
 * and loads the data the sections use. onCreate wires the back button and starts observing the
 * profile-setting answer and the state call before it fires the state call. It then queues one
 * more request on the root view and, only on a fresh start, picks the first section. showSection
 * always changes the fragment and the title together. stateCallResponse keeps the latest
 * state-call data for the fragments to read.
 */
package com.torritra.ui.activity.profile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.z_2
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.base.ResponseObserver
import app.settings.EditProfileFragment
import app.settings.LanguageTimezoneFragment
import app.settings.SessionHistoryFragment
import app.settings.SettingsFragment
import app.settings.TicketInvoicesFragment
import app.ui.profile.BaseProfileActivity
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityProfileBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.statecall.StateCallRequest
import com.torritra.viewmodels.user.ProfileSettingViewModel
import config.ApiEnvironment
import util.PreferenceStore

/**
 * The host of the profile menu's sections: edit profile (with its interests, looking-for and
 * social-links tabs), ticket and invoices, session history, settings, and language and time zone,
 * picked by the intent extra [EXTRA_SECTION]. It loads the user's profile (z_2 kind 20; the answer
 * goes to ResponseObserver kind 6) and the event's state call, which the looking-for tab reads.
 */
class ProfileActivity : BaseProfileActivity<ActivityProfileBinding>(ProfileActivity::class.java.simpleName) {

    /**
     * Created on first access of value; the activity scope keeps the same instance across
     * configuration changes.
     */
    val viewModelLazy: Lazy<ProfileSettingViewModel> = viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        binding.ivBack.setOnClickListener { onBackPressed() }

        viewModelLazy.value.profileSettingResponse.observe(this, ResponseObserver(this))
        // Each answer replaces stateCallResponse; an answer that is null or has no success data
        // stores null.
        stateCallViewModel.stateCallResponse.observe(this) { response ->
            stateCallResponse = response?.success?.data
        }
        stateCallViewModel.getStateCall(false, ApiEnvironment.getEventId(), Request(Payload(StateCallRequest())))
        // post queues the runnable on the main thread, so it runs after onCreate has returned
        // rather than inline.
        binding.root.post(z_2(this, Request(Payload<Any>())))

        // On recreation the fragment manager restores the fragment already shown, so it is not
        // replaced again; a missing extra falls back to SECTION_EDIT_PROFILE.
        if (savedInstanceState == null) {
            showSection(intent.getStringExtra(EXTRA_SECTION) ?: SECTION_EDIT_PROFILE)
        }
    }

    /** Shows one section of the profile menu, under its title. */
    fun showSection(section: String) {
        // Any string not matched here opens the edit-profile section; for example "SETTINGS" gives
        // the SETTINGS title and a SettingsFragment, while "settings" in lower case gives edit
        // profile.
        val (title, fragment) = when (section) {
            SECTION_TICKETS -> R.string.TICKET_INVOICES to TicketInvoicesFragment()
            SECTION_SESSION_HISTORY -> R.string.SESSION_HISTORY to SessionHistoryFragment()
            SECTION_SETTINGS -> R.string.SETTINGS to SettingsFragment()
            SECTION_LANGUAGE_TIMEZONE -> R.string.LANGUAGE_TIMEZONE_TITLE to LanguageTimezoneFragment()
            else -> R.string.EDIT_PROFILE to EditProfileFragment()
        }
        binding.tvTitle.text = getString(title)
        // replace removes whatever fragment the container held and tags the new one with the
        // section string, so findFragmentByTag(section) can find it later.
        supportFragmentManager.beginTransaction()
            .replace(binding.profileContainer.id, fragment as Fragment, section)
            .commit()
    }

    /** After the log-out call succeeded: the stored access token no longer stands for the user. */
    fun onLogoutSuccess() {
        // The store is looked up on each call; when it is null, nothing is written.
        PreferenceStore.getInstance(this)?.putString("AccessToken", "")
    }

    /**
     * Callers put one of these values under EXTRA_SECTION; showSection compares against them
     * exactly, case included.
     */
    companion object {
        const val EXTRA_SECTION = "section"
        const val SECTION_EDIT_PROFILE = "EDIT_PROFILE"
        const val SECTION_TICKETS = "TICKET_AND_INVOICES"
        const val SECTION_SESSION_HISTORY = "SESSION_HISTORY"
        const val SECTION_SETTINGS = "SETTINGS"
        const val SECTION_LANGUAGE_TIMEZONE = "LANGUAGE_AND_TIMEZONE"
    }
}
