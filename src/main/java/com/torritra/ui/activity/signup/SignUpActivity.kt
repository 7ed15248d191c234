/*
 * Signs a user up for an event, either from the form or from a Facebook profile; both ways end in
 * sendSignUp. sendSignUp runs the AccountService call off the main thread and writes the result
 * into the view model's loginResponse or errorResponse, whose observers are set in onCreate. The
 * subscription is added to the view model's disposables. After sign-up, proceedAfterSignUp passes
 * straight on to updateLanguageTimezone with the callback.
 */
package com.torritra.ui.activity.signup

import android.os.Bundle
import android.util.Patterns
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import android.view.ViewGroup
import app.base.ResponseObserver
import app.social.FacebookLoginHelper
import app.social.FacebookSignIn
import app.util.SnackbarHelper as UiHelper
import app.timezone.GdprAdapter
import app.torritra.response.ResponseCallback
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivitySignUpBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.event_list.EventListItem
import com.torritra.models.login.UserRequest
import com.torritra.models.statecall.UserConsentItem
import com.torritra.viewmodels.user.UserViewModel
import config.EventConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses
import sd.AccountService
import signup.SignUpCompleteCallback
import viewmodel.ViewModelFactoryProvider

/**
 * Sign-up for the event: first and last name, e-mail and the consent items. The answer
 * arrives in the view model's loginResponse (ResponseCallback, case 11: the user is kept as
 * logged in for this event, then proceedAfterSignUp), a failure in its errorResponse
 * (ResponseObserver, case 9). The form is reset after every answer.
 */
class SignUpActivity : BaseActivity<ActivitySignUpBinding>(SignUpActivity::class.java.simpleName),
    FacebookLoginHelper.LoginListener {


    /**
     * Uses the factory from ViewModelFactoryProvider and falls back to the activity's default
     * factory when that gives null.
     */
    private val viewModel: UserViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    /** The event signed up for, from the event list ("event"). */
    var selectedEvent: EventListItem? = null
    var consents: ArrayList<UserConsentItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        // Without the extra, selectedEvent stays null and the event id comes from EventConfig.
        if (intent.hasExtra("event")) {
            selectedEvent = intent.getParcelableExtra("event")
        }
        binding.rvConsents.layoutManager = LinearLayoutManager(this)
        // The adapter holds the same list object that signUp filters.
        binding.rvConsents.adapter = GdprAdapter(consents)
        binding.imgBack.setOnClickListener { finish() }
        binding.btnSignUp.setOnClickListener { signUp() }
        // Sign-up with the user's Facebook profile (the Facebook log-in is a stand-in here).
        binding.btnFacebook.setOnClickListener { FacebookSignIn.signIn(this, FacebookLoginHelper(this)) }

        viewModel.loginResponse.observe(this, ResponseCallback(this))
        viewModel.errorResponse.observe(this, ResponseObserver(this))
    }

    fun signUp() {
        val firstName = binding.edtFirstName.text.toString().trim()
        val lastName = binding.edtLastName.text.toString().trim()
        val email = binding.edtEmail.text.toString().trim()
        // Only the first name and the e-mail are checked, and an empty last name is sent as it is.
        // The first failing check sets an error on its field and stops.
        if (firstName.isEmpty()) {
            binding.edtFirstName.error = getString(R.string.FIRST_NAME_HINT)
            return
        }
        // Patterns.EMAIL_ADDRESS must match the whole trimmed text, so an address with other text
        // around it fails.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.edtEmail.error = getString(R.string.ENTER_VALID_EMAIL)
            return
        }
        // Items whose selected is null or false are left out.
        val accepted = consents.filter { it.selected == true }
        // Each accepted consent becomes a map of its id (empty when null) with selected set to
        // "true". Ids 3 and 7 selected give two maps, and with none selected null is sent rather
        // than an empty list.
        val request = UserRequest(
            firstName = firstName,
            lastName = lastName,
            email = email,
            eventId = selectedEvent?.id ?: EventConfig.getEventId(),
            userConsents = if (accepted.isEmpty()) null else ArrayList(accepted.map { hashMapOf("id" to it.id.orEmpty(), "selected" to "true") })
        )
        sendSignUp(request)
    }

    /** The Facebook profile read after a Facebook log-in: the user signs up with it. */
    override fun onLoginSuccess(socialMediaUniqueId: String, firstName: String, lastName: String, email: String, gender: String) {
        // Built from the Facebook profile with gender and facebookId but no consents; the form's
        // fields and checks are not used.
        sendSignUp(UserRequest(firstName = firstName, lastName = lastName, email = email,
            eventId = selectedEvent?.id ?: EventConfig.getEventId(), gender = gender, facebookId = socialMediaUniqueId))
    }

    override fun onFailure() {
        UiHelper.showMessage(this, getString(R.string.SOMETHING_WENT_WRONG), window.decorView as ViewGroup, 3000)
    }

    /** Sends the sign-up; the answer reaches loginResponse, a failure errorResponse. */
    fun sendSignUp(request: UserRequest) {
        // Progress is turned on before the request; this method does not turn it off.
        showProgress(true)
        // The request runs on the io scheduler, and both outcomes are set as LiveData values on
        // the main thread, so the observers set in onCreate receive them; errors pass through
        // ErrorResponses.toError first.
        AccountService.from(this).signUp(Request(Payload(request)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewModel.loginResponse.value = it },
                { viewModel.errorResponse.value = ErrorResponses.toError(it) })
            .addTo(viewModel.disposables)
    }

    /**
     * After a sign-up the user's language and time zone are sent, then the callback goes on to
     * the main screen.
     */
    fun proceedAfterSignUp(isFacebookLogin: Boolean, callback: SignUpCompleteCallback) {
        updateLanguageTimezone(isFacebookLogin, callback)
    }

    /**
     * Clears the three text fields; consents and selectedEvent are kept.
     */
    fun resetForm() {
        binding.edtFirstName.text.clear()
        binding.edtLastName.text.clear()
        binding.edtEmail.text.clear()
    }

    fun resetState() {
        resetForm()
    }

    fun showProgress(show: Boolean) {
        // showLoading from the base class is routed here as well, so both drive the button's
        // loading state.
        binding.btnSignUp.setLoading(show)
    }

    override fun showLoading(show: Boolean) {
        showProgress(show)
    }
}
