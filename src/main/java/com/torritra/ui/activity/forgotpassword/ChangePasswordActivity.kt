/*
 * Runs in two steps. On first creation it opens code verification for a result, and it closes
 * itself if that result is not RESULT_OK. Once the user is verified, submit checks the two fields
 * and sends the new password through AccountService. Either the server's answer or an Error built
 * from the failure goes into changePasswordResponse, which the observer registered in onCreate
 * shows. The request is held in a CompositeDisposable that onDestroy clears.
 */
package com.torritra.ui.activity.forgotpassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity
import app.torritra.response.ResponseCallback
import com.google.android.exoplayer2.ui.l_2
import com.torritra.customview.ProgressButton
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityChangePasswordBinding
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.login.UserRequest
import com.torritra.ui.activity.login.LoginWithCodeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repository.ErrorResponses
import sd.AccountService

/**
 * Change password, from the general settings: the user first proves who they are with a
 * code e-mailed to them (LoginWithCodeActivity, camefrom "ChangePasswordActivity"), then gives
 * the new password twice. The answer is shown by ResponseCallback (case 4: the screen closes, or
 * the server's message).
 */
class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>(ChangePasswordActivity::class.java.simpleName) {


    /**
     * Success and failure both arrive here as a CommonResponse; a failure carries only its error.
     */
    val changePasswordResponse = MutableLiveData<CommonResponse<Any>>()
    private val disposables = CompositeDisposable()

    /**
     * Exposes the layout binding to code outside this class.
     */
    fun getBinding(): ActivityChangePasswordBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        binding.imgBack.setOnClickListener(l_2(this))
        binding.btnSubmit.setOnClickListener { submit() }
        changePasswordResponse.observe(this, ResponseCallback(this))

        // Only on first creation: after a recreation savedInstanceState is non-null, so
        // verification does not start again.
        if (savedInstanceState == null) {
            val intent = Intent(this, LoginWithCodeActivity::class.java)
            intent.putExtra("camefrom", ChangePasswordActivity::class.java.simpleName)
            startActivityForResult(intent, VERIFY_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without a checked code there is nothing to change.
        if (requestCode == VERIFY_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            finish()
        }
    }

    fun submit() {
        // Both values are trimmed, so whitespace alone counts as empty, and leading or trailing
        // spaces are never part of the password.
        val password = binding.edtPassword.text.toString().trim()
        val confirmPassword = binding.edtConfirmPassword.text.toString().trim()
        if (password.isEmpty()) {
            binding.edtPassword.error = getString(R.string.PASSWORD_HINT)
            return
        }
        // An empty confirmation under a filled password also fails here, as do "abc" and "abd".
        if (password != confirmPassword) {
            binding.edtConfirmPassword.error = getString(R.string.PASSWORDS_DO_NOT_MATCH)
            return
        }
        // Loading starts only after both checks pass; this method never turns it off.
        setButtonLoading(binding.btnSubmit, true)
        AccountService.from(this)
            .changePassword(Request(Payload(UserRequest(newPassword = password, confirmPassword = confirmPassword))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ changePasswordResponse.value = it }, {
                // A failure becomes an Error through ErrorResponses.toError, so the same observer
                // handles it as it does a server answer.
                val error: Error = ErrorResponses.toError(it)
                changePasswordResponse.value = CommonResponse(error = error)
            })
            .addTo(disposables)
    }

    fun setButtonLoading(button: ProgressButton, isLoading: Boolean) {
        button.setLoading(isLoading)
    }

    override fun onDestroy() {
        // Disposing here stops a pending answer from arriving after the screen is gone.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * The request code that marks the verification result in onActivityResult.
         */
        const val VERIFY_REQUEST_CODE = 103
    }
}
