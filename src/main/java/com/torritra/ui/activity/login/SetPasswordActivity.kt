/*
 * Checks a password and its confirmation on the device, then sends them with AccountService's
 * setPassword on an IO thread. The outcome is pushed into the view model's LiveData: a success
 * into loginResponse and a failure, converted by ErrorResponses, into errorResponse. The observers
 * registered in onCreate act on those values, so the request and its handling meet only through
 * the view model. The subscription is added to the view model's disposables instead of being held
 * by the activity.
 */
package com.torritra.ui.activity.login

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.ResponseObserver
import app.torritra.response.ResponseCallback
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivitySetPasswordBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.login.UserRequest
import com.torritra.viewmodels.user.UserViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses
import sd.AccountService
import viewmodel.ViewModelFactoryProvider

/**
 * Sets the user's password after the first code log-in, or the new one in the
 * change-password flow (fromScreen "ChangePasswordActivity"). The answer arrives in the view
 * model's loginResponse (ResponseCallback, case 7: the token is kept and the main screen opens,
 * or RESULT_OK for change-password), a failure in its errorResponse (ResponseObserver, case 5).
 */
class SetPasswordActivity : BaseActivity<ActivitySetPasswordBinding>(SetPasswordActivity::class.java.simpleName) {


    /**
     * Uses the app's factory when one is supplied, otherwise the default one.
     */
    private val viewModel: UserViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    /** The screen this one was opened from ("camefrom"). */
    var fromScreen: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_password)
        // A missing extra gives an empty string, never null.
        fromScreen = intent.getStringExtra("camefrom") ?: ""

        // Both observers are registered in onCreate, before any submit can set a value on them.
        viewModel.loginResponse.observe(this, ResponseCallback(this))
        viewModel.errorResponse.observe(this, ResponseObserver(this))

        binding.btnSubmit.setOnClickListener { submit() }
    }

    /** Both fields filled in and equal, or an error on the field at fault. */
    fun submit() {
        // Both fields are trimmed, so "abc " matches "abc", and a password of only spaces counts
        // as empty.
        val password = binding.edtPassword.text.toString().trim()
        val confirmPassword = binding.edtConfirmPassword.text.toString().trim()
        // The empty check comes first, so an empty password never shows the mismatch error as
        // well.
        if (password.isEmpty()) {
            binding.edtPassword.error = getString(R.string.PASSWORD_HINT)
            return
        }
        // For example, "one1" against "one2" puts the error on the confirmation field and sends
        // nothing.
        if (password != confirmPassword) {
            binding.edtConfirmPassword.error = getString(R.string.PASSWORDS_DO_NOT_MATCH)
            return
        }
        // The submit button shows its loading state from here; showLoading sends the base class's
        // loading calls to the same button.
        showProgress(true)
        // The call runs on the IO scheduler, and results are observed on the main thread, because
        // LiveData's value setter must be called there.
        AccountService.from(this)
            .setPassword(Request(Payload(UserRequest(password = password, confirmPassword = confirmPassword))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewModel.loginResponse.value = it },
                { viewModel.errorResponse.value = ErrorResponses.toError(it) })
            .addTo(viewModel.disposables)
    }

    fun showProgress(show: Boolean) {
        binding.btnSubmit.setLoading(show)
    }

    /**
     * Routes the base class's loading signal to the submit button's spinner.
     */
    override fun showLoading(show: Boolean) {
        showProgress(show)
    }
}
