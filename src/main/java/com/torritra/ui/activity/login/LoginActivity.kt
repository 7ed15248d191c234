/*
 * Lets the user enter an e-mail address, accept consent items and optionally change the language,
 * then opens the code screen or sign-up. When either screen returns RESULT_OK, this screen also
 * finishes with RESULT_OK. The optional "event" extra decides which event's state call is fetched,
 * and it is forwarded to both next screens. The state call's answer fills the consents list that
 * GdprAdapter shows and that continueWithEmail later filters, so both work on one shared list
 * object.
 */
package com.torritra.ui.activity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.base.showLanguageSheet
import app.listener.LanguageListener
import app.schedule.LanguageTimezoneBottomSheet
import app.timezone.GdprAdapter
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityLoginBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.event_list.EventListItem
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.statecall.UserConsentItem
import com.torritra.ui.activity.WelcomeVideoActivity
import com.torritra.ui.activity.signup.SignUpActivity
import com.torritra.viewmodels.user.UserLanguageViewModel
import config.ApiEnvironment
import listeners.StateCallListener
import statecall.fetchStateCall
import util.PreferenceStore
import viewmodel.ViewModelFactoryProvider

/**
 * The log-in screen: the user gives the e-mail address the log-in code goes to,
 * accepts the consent items, may pick the app's language first, or goes to sign-up. The code is
 * asked for and entered on LoginWithCodeActivity.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(LoginActivity::class.java.simpleName) {


    /**
     * Uses the app's factory when ViewModelFactoryProvider supplies one, otherwise the activity's
     * default factory.
     */
    private val languageViewModel: UserLanguageViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    /**
     * Stays null without the "event" extra; the state call then falls back to
     * ApiEnvironment.getEventId(), and no event is forwarded.
     */
    var event: EventListItem? = null
    /**
     * The same object is given to GdprAdapter and read by continueWithEmail, so it is cleared and
     * refilled in place, never reassigned; a new list would leave the adapter showing the old one.
     */
    var consents: ArrayList<UserConsentItem> = ArrayList()
    /**
     * Kept so the language callback can dismiss the sheet it came from.
     */
    var languageSheet: LanguageTimezoneBottomSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        if (intent.hasExtra("event")) {
            event = intent.getParcelableExtra("event")
        }
        // Reached through a log-out (IS_FROM_LOGOUT): the user's token and log-in are forgotten.
        if (intent.getBooleanExtra("IS_FROM_LOGOUT", false)) {
            PreferenceStore.getInstance(this)?.putString("AccessToken", "")
            PreferenceStore.getInstance(this)?.putBoolean("IsLoggedIn", false)
        }

        binding.relPoweredBy.label.text = "${getString(R.string.POWERED_BY)} Eventra"
        binding.rvConsents.layoutManager = LinearLayoutManager(this)
        // The adapter starts over the empty list; rows appear only after onSuccess refills it and
        // calls notifyDataSetChanged.
        binding.rvConsents.adapter = GdprAdapter(consents)

        binding.btnContinue.setOnClickListener { continueWithEmail() }
        binding.txtSignUp.setOnClickListener {
            val intent = Intent(this, SignUpActivity::class.java)
            event?.let { intent.putExtra("event", it) }
            // Sign-up uses the same request code as the code screen, so onActivityResult treats a
            // finished sign-up and a finished log-in alike.
            startActivityForResult(intent, LOGIN_REQUEST_CODE)
        }
        // The event's welcome video, which the state call keeps in tabName.
        binding.txtWelcomeVideo.setOnClickListener {
            startActivity(Intent(this, WelcomeVideoActivity::class.java).putExtra("videoUrl", tabName))
        }
        binding.languageLayout.languageButton.setOnClickListener {
            languageSheet = showLanguageSheet(LoginActivity::class.java.simpleName) { language ->
                languageSheet?.dismiss()
                // A null language leaves the label empty, because nativeName is read through a
                // safe call.
                binding.languageLayout.languageText.text = language?.nativeName
                // Kept for the calls' language header and told to the open screens.
                app.util.SnackbarHelper.updateLanguage(this, language)
            }
        }

        // The language button shows only when the event has more than one language.
        fetchStateCall(this, baseUrl = event?.id ?: ApiEnvironment.getEventId(),
            screenName = LoginActivity::class.java.simpleName, listener = object : StateCallListener {
                override fun onError(error: Error) {
                    // On failure the consents list stays empty, so no consent rows show and none
                    // are sent on continue.
                    binding.languageLayout.languageButton.visibility = View.GONE
                }

                override fun onSuccess(response: StateCallResponse?) {
                    // A null list counts as size 0. One language or none hides the button, and two
                    // or more show it.
                    binding.languageLayout.languageButton.visibility =
                        if ((response?.supportedLanguages?.size ?: 0) > 1) View.VISIBLE else View.GONE
                    // The event's consent items, each with its check box.
                    consents.clear()
                    // A null userConsent leaves the list empty after the clear.
                    consents.addAll(response?.userConsent.orEmpty())
                    binding.rvConsents.adapter?.notifyDataSetChanged()
                }
            })
    }

    /** Once the state call is kept: the welcome video's link shows when the event has one. */
    override fun applyStateCallResponse(context: Context, response: StateCallResponse?, forceRefresh: Boolean) {
        // tabName comes from the base class; an empty value hides the link, so the tap handler set
        // in onCreate is never reached.
        binding.txtWelcomeVideo.visibility = if (tabName.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The languages call, for the language sheet opened from this screen. */
    fun fetchLanguages(listener: LanguageListener) {
        // The observer is registered before the request, so the answer reaches the listener. A
        // null response or missing languages gives the listener an empty list.
        languageViewModel.languagesResponse.observe(this) { response ->
            listener.showLanguages(ArrayList(response?.success?.data?.languages ?: emptyList()))
        }
        languageViewModel.fetchLanguages(Request(Payload()))
    }

    /** A valid address opens the code screen, which e-mails the code to it. */
    fun continueWithEmail() {
        // Trimming means surrounding spaces do not fail the pattern check or reach the next
        // screen.
        val email = binding.edtEmail.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.edtEmail.error = getString(R.string.ENTER_VALID_EMAIL)
            return
        }
        val intent = Intent(this, LoginWithCodeActivity::class.java)
        intent.putExtra("EmailData", email)
        intent.putExtra("camefrom", LoginActivity::class.java.simpleName)
        event?.let { intent.putExtra("event", it) }
        // selected == true drops both false and null. Each accepted item becomes a map of its id
        // (or "") and "selected" "true"; with three items and only the second checked, one map is
        // sent.
        val accepted = consents.filter { it.selected == true }
        // With nothing accepted, the extra is left out entirely rather than sent as an empty list.
        if (accepted.isNotEmpty()) {
            intent.putExtra("UserConsentData", ArrayList(accepted.map { hashMapOf("id" to it.id.orEmpty(), "selected" to "true") }))
        }
        startActivityForResult(intent, LOGIN_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or different result leaves this screen open, so the user can try again.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        /**
         * MainActivity's loginRequestCode uses the same value.
         */
        const val LOGIN_REQUEST_CODE = 102
    }
}
