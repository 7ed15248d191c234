/*
 * Runs the screen where a user types a login code and is signed in with it. onCreate reads the
 * email, consents, origin and event from the intent extras and themes the views. It loads the
 * state call to decide whether the language picker shows, then either requests a fresh code
 * (change-password origin) or an OTP for the email. Verify taps send the code through
 * UserViewModel.login; ResponseCallback reports back through onLoginSuccess and showProgress, and
 * handleLoginResponse saves the login, updates language and timezone, then opens MainActivity or
 * SetPasswordActivity. Resend stays locked behind a 30-second countdown, and onDestroy disposes
 * pending requests.
 */
package com.torritra.ui.activity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.showLanguageSheet
import auth.LoginObserver
import auth.LoginOtpObserver
import auth.OtpTextWatcher
import auth.SpannableClickListener
import app.torritra.response.ResponseCallback
import colors.ColorUtils as ThemeColors
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.di.Store
import com.torritra.enumeration.LoginType
import com.torritra.hrtech.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.event_list.EventListItem
import com.torritra.models.login.LoginResponse
import com.torritra.models.login.UserRequest
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.userinteraction.UserInteractionResponse
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.user.UserViewModel
import consumers.RequestCodeConsumer
import consumers.VerifyCodeConsumer
import databinding.LayoutLoginWithCodeBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import config.ApiEnvironment
import org.greenrobot.eventbus.EventBus
import util.PreferenceStore
import app.util.SnackbarHelper as UiHelper
import listeners.StateCallListener
import listeners.UserInteractionListener
import androidx.core.graphics.ColorUtils
import mappers.RequestCodeErrorMapper
import mappers.RequestCodeSuccessMapper
import mappers.VerifyCodeErrorMapper
import mappers.VerifyCodeSuccessMapper
import org.json.JSONObject
import repository.UserRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.schedule.LanguageTimezoneBottomSheet
import statecall.fetchStateCall
import com.torritra.analytics.AnalyticsTracker
import utils.gone
import utils.isNetworkAvailable
import utils.visible

/**
 * Acts as its own focus listener for the code field and its own click listener for verify, resend,
 * back and the language button, so every tap goes through the single onClick dispatcher.
 */
class LoginWithCodeActivity : BaseActivity<LayoutLoginWithCodeBinding>(
        LoginWithCodeActivity::class.java.simpleName
),
        View.OnFocusChangeListener,
        View.OnClickListener {

    /**
     * Obtained lazily through viewModels(), so it is scoped to this activity and outlives
     * configuration changes, while the activity clears its disposables in onDestroy.
     */
    val viewModel: UserViewModel by viewModels()


    var email: String = ""
    /**
     * Passed to saveLoginData in handleLoginResponse; stays null unless the launching intent
     * carried an "event" parcelable.
     */
    var event: EventListItem? = null
    /**
     * Sent with the login request only when non-empty; otherwise the request goes out without
     * consents.
     */
    var userConsents: ArrayList<HashMap<String, String>> = arrayListOf()

    val compositeDisposable = CompositeDisposable()

    /**
     * Selects the flow: "ChangePasswordActivity" means verify through verifyLoginCode and resend
     * through sendLoginCode; anything else uses the OTP endpoints.
     */
    var cameFrom = ""
    /**
     * Kept so the selection callback can dismiss the sheet it was opened from.
     */
    var languageSheet: LanguageTimezoneBottomSheet? = null

    /**
     * Set to true by sendLoginCode; nothing in this class resets it.
     */
    var codeRequested = false

    /**
     * Matched in onActivityResult to recognise the SetPasswordActivity result.
     */
    val setPasswordRequestCode = 101

    /**
     * Guards onClick so repeated verify taps attach the login observers only once.
     */
    var observersRegistered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ThemeColors.statusBarColor(this)
        // A luminance below 0.5 means a dark bar colour, so the light-status-bar flag is cleared
        // to keep the icons light; for example black (0.0) clears it and white (1.0) sets it.
        val isLightStatusBarColor = ColorUtils.calculateLuminance(window.statusBarColor) < 0.5
        val systemUiVisibilityFlags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (isLightStatusBarColor)
                        systemUiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    else
                        systemUiVisibilityFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    // The light-status-bar flag only exists from API 23, so older devices keep
                    // their flags unchanged.
                    systemUiVisibilityFlags
                }

        // Every binding access below depends on this assignment, so it must stay ahead of them.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_login_with_code)

        if (intent.extras != null) {
            email = intent.extras?.getString("EmailData").toString()
            if (intent.extras!!.containsKey("UserConsentData")) {
                userConsents = intent.extras!!.getSerializable(
                        "UserConsentData"
                ) as ArrayList<HashMap<String, String>>
            }
            cameFrom = intent.extras?.getString("camefrom").toString()
            if (intent.extras != null && intent.extras!!.containsKey("event")) {
                event = intent.getParcelableExtra("event")
            }
        }

        // Resend starts disabled; only a finished countdown in startResendTimer enables it.
        setResendEnabled(false)
        binding.relPoweredBy.logo.setColorFilter(ThemeColors.primaryColor(this))

        binding.imgBack.setImageResource(R.drawable.ic_back_toolbar)

        if (PreferenceStore.getInstance(this)?.getBoolean("IS_TORRITRA_BRANDING_ON", true) == true) {
            binding.relPoweredBy.relPoweredBy.visible()
        } else {
            binding.relPoweredBy.relPoweredBy.gone()
        }

        binding.relPoweredBy.label.text = "${getString(R.string.POWERED_BY)} Eventra"

        ThemeColors.applyAccentColor(this, getString(R.string.ACCENT_COLOR), 30)

        // This check runs after the one above and overrides it, so with branding off the block
        // ends INVISIBLE, keeping its space, rather than GONE.
        if (PreferenceStore.getInstance(this)?.getBoolean("IS_TORRITRA_BRANDING_ON", true) == true) {
            binding.relPoweredBy.relPoweredBy.visibility = View.VISIBLE
        } else {
            binding.relPoweredBy.relPoweredBy.visibility = View.INVISIBLE
        }

        UiHelper.applyButtonTheme(this, binding.txtVerify, true)

        // Both the anchor text and its href are the REQUEST_AGAIN string; the tap itself is routed
        // to SpannableClickListener.
        val message =
                getString(R.string.DIDNOT_RECEIVE_CODE) + " <a href='" + getString(R.string.REQUEST_AGAIN) + "'>" + getString(
                        R.string.REQUEST_AGAIN
                ) + "</a>"
        if (isMultiskinSupported()) {
            binding.txtResend.setTextColor(ThemeColors.linkColor(this, 0))
        }
        UiHelper.setHtmlLink(binding.txtResend, message, SpannableClickListener(this), this)

        UiHelper.setBackgroundTintList(this, binding.edtOtp, 0)
        binding.edtOtp.onFocusChangeListener = this
        binding.edtOtp.addTextChangedListener(OtpTextWatcher(this))

        binding.layoutLanguage.setOnClickListener {
            languageSheet = showLanguageSheet(
                    "LoginActivity"
            ) { language ->

                languageSheet?.dismiss()

                // Compared before the label is overwritten, so the check sees the previously shown
                // language.
                val isOldLanguage = binding.languageLayout.languageText.text.toString() == language?.nativeName

                binding.languageLayout.languageText.text = language?.nativeName

                UiHelper.saveLanguage(this, language)

                if (!isOldLanguage) {
                    // The language is broadcast only when it actually changed; the state call
                    // below is refetched either way.
                    EventBus.getDefault().post(language)
                }

                fetchStateCall(
                    this@LoginWithCodeActivity,
                    isNetworkAvailable(applicationContext),
                    ApiEnvironment.getEventId(),
                    true,
                    "LoginActivity"
                )
            }
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.txtResend.setOnClickListener(this)
        binding.txtVerify.setOnClickListener(this)
        // Replaces the lambda set just above; the back tap now goes through onClick, which also
        // finishes.
        binding.btnBack.setOnClickListener(this)
        binding.languageLayout.languageButton.setOnClickListener(this)

        // Decides only the language button's visibility: an error, a null response or an empty
        // list hides it.
        fetchStateCall(this, baseUrl = ApiEnvironment.getEventId(), screenName = "LoginActivity", listener = object : StateCallListener {
            override fun onError(error: Error) {
                binding.languageLayout.languageButton.visibility = View.GONE
            }

            override fun onSuccess(response: StateCallResponse?) {

                if (
                        response?.supportedLanguages.isNullOrEmpty()
                ) {
                    binding.languageLayout.languageButton.visibility = View.GONE
                } else {
                    val languagesCount = response?.supportedLanguages?.size ?: 0

                    // A picker only helps with a choice: two languages show the button, a single
                    // one hides it.
                    if (languagesCount > 1) {
                        binding.languageLayout.languageButton.visibility = View.VISIBLE
                    } else {
                        binding.languageLayout.languageButton.visibility = View.GONE
                    }
                }
            }

        })


        // With the change-password origin, back is hidden and a new code is requested at once;
        // otherwise an OTP is requested only when an email arrived, and with neither nothing is
        // sent.
        if (cameFrom == "ChangePasswordActivity") {
            binding.btnBack.visibility = View.GONE
            viewModel.errorResponse.observe(this, LoginObserver(this, 0))
            viewModel.loginResponse.observe(this, LoginOtpObserver(this, 0))
            sendLoginCode()
        } else if (email.length > 0) {
            sendOtpLoginRequest()
        }
    }

    /**
     * Requests an OTP for the stored email and observes its outcome; resend in the
     * non-change-password flow calls it again.
     */
    fun sendOtpLoginRequest() {
        val request = Request(
                Payload(
                        UserRequest(
                                email = email,
                                otpLogin = true
                        )
                )
        )

        viewModel.requestOtp(request)

        viewModel.otpResponse.observe(this, LoginObserver(this, 2))
        viewModel.errorResponse.observe(this, LoginOtpObserver(this, 1))
    }

    override fun onDestroy() {
        // Disposing here cancels requests still in flight, including those added to the view
        // model's disposables by sendLoginCode and the verify step.
        compositeDisposable.clear()
        viewModel.disposables.clear()
        super.onDestroy()
    }

    /**
     * Disabled resend is dimmed to half opacity and stops taking clicks; enabled restores full
     * opacity.
     */
    fun setResendEnabled(state: Boolean) {
        if (!state) {
            binding.txtResend.alpha = 0.5f
        } else {
            binding.txtResend.alpha = 1.0f
        }
        binding.txtResend.isEnabled = state
        binding.txtResend.isClickable = state
    }

    /**
     * Records that a code was asked for, then subscribes to the request-code call.
     */
    fun sendLoginCode() {
        codeRequested = true
        val model = viewModel
        // Ask the server for a new login code and publish the result through the view model
        model.repository.apiService.requestLoginCode(Request(Payload()))
                .toObservable()
                .map(RequestCodeSuccessMapper)
                .onErrorReturn(RequestCodeErrorMapper)
                .startWith(UserRepository.State.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RequestCodeConsumer(model, 1))
                .addTo(model.disposables)
        // The countdown starts as soon as the request is sent, without waiting for its answer.
        startResendTimer()
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view is EditText) {
            if (hasFocus) {
                // Focused fields get tint 3 and unfocused ones tint 1; views other than EditText
                // are ignored.
                UiHelper.setBackgroundTintList(this, view, 3)
            }else {
                UiHelper.setBackgroundTintList(this, view, 1)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.txtVerify.id -> {
                val input = binding.edtOtp.text.toString().trim()
                // An empty or whitespace-only code does nothing: no keyboard change, no request.
                if (input.isNotEmpty()) {
                    val inputMethodManager =
                            view!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

                    // Only this branch differs by flow; the analytics, loading state and login
                    // request below run in both flows.
                    if (cameFrom == "ChangePasswordActivity") {
                        val request = Request(
                                payload = Payload(
                                        data = UserRequest(
                                                password = input
                                        )
                                )
                        )

                        val model = viewModel
                        model.repository.apiService.verifyLoginCode(request)
                                .toObservable()
                                .map(VerifyCodeSuccessMapper)
                                .onErrorReturn(VerifyCodeErrorMapper)
                                .startWith(UserRepository.State.Loading)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(VerifyCodeConsumer(model, 0))
                                .addTo(model.disposables)
                    } else {
                        AnalyticsTracker(10).trackScreen(this@LoginWithCodeActivity, application)
                    }


                    // The event goes out with an empty bundle and an empty JSON object.
                    val body = Bundle()
                    val param = JSONObject()
                    AnalyticsTracker(10).logEvent(
                            this,
                            AnalyticsModeEnum.AMPLITUDE.toString(),
                            "continue with login code",
                            "LoginWithCodeActivity",
                            body,
                            param
                    )

                    setVerifyLoading(true)

                    // Create the shared preference store on first use
                    if (PreferenceStore.instance == null) {
                        // The preferences file name joins the app name and Store.preferenceSuffix,
                        // so the device token below is read from the same store.
                        PreferenceStore.instance = PreferenceStore()
                        PreferenceStore.instance?.let { store ->
                            store.preferences = applicationContext.getSharedPreferences(
                                    "TORRITRA_APP_" + applicationContext.getString(io.agora.rtc.R.string.app_name) +
                                            '_' + Store.preferenceSuffix,
                                    Context.MODE_PRIVATE
                            )
                        }
                    }

                    var request = UserRequest(
                            email = email,
                            mode = LoginType.OTP.toString(),
                            otp = input,
                            deviceToken = PreferenceStore.instance?.getString("DeviceToken", "")
                    )

                    if (userConsents.isNotEmpty()) {
                        // copy leaves the other request fields as built above and adds only the
                        // consents.
                        request = request.copy(
                                userConsents = userConsents
                        )
                    }

                    val model = viewModel
                    isNetworkAvailable(this)
                    model.login(
                            request = Request(
                                    payload = Payload(
                                            data = request
                                    )
                            )
                    )
                    // Registered after the first login call; LiveData hands a newly active
                    // observer its latest value, so an early answer still reaches them.
                    if(!observersRegistered) {
                        observersRegistered = true
                        viewModel.loginResponse.observe(this, ResponseCallback(this))
                        viewModel.errorResponse.observe(this, LoginObserver(this, 1))

                    }
                }
            }

            binding.txtResend.id -> {
                // Mirrors the initial request in onCreate, so resend asks the same endpoint that
                // produced the first code.
                if (cameFrom == "ChangePasswordActivity") {
                    sendLoginCode()
                } else {
                    sendOtpLoginRequest()
                }
            }

            binding.btnBack.id -> {
                finish()
            }

            binding.txtResend.id -> {
                startResendTimer()
            }
            binding.languageLayout.languageButton.id -> {
                // Behaves like the language-layout tap in onCreate: dismiss, relabel, save,
                // broadcast only on change, then refetch the state call.
                languageSheet = showLanguageSheet("LoginActivity") { language ->

                    languageSheet?.dismiss()

                    val isOldLanguage = binding.languageLayout.languageText.text.toString() == language?.nativeName

                    binding.languageLayout.languageText.text = language?.nativeName

                    UiHelper.saveLanguage(this, language)

                    if (!isOldLanguage) {
                        EventBus.getDefault().post(language)
                    }

                    fetchStateCall(
                        this,
                        isNetworkAvailable(applicationContext),
                        ApiEnvironment.getEventId(),
                        true,
                            "LoginActivity"
                    )
                }
            }
        }
    }

    /**
     * The button is set enabled in both states; only setLoading toggles the progress display, and
     * the theme is reapplied afterwards.
     */
    fun setVerifyLoading(
            isLoading: Boolean
    ) {
        binding.txtVerify.isEnabled = true

        binding.txtVerify.setLoading(isLoading)

        UiHelper.applyButtonTheme(this, binding.txtVerify, true)
    }

    fun handleLoginResponse(response: LoginResponse?) {
        // A null response is ignored, leaving the screen as it is.
        if (response != null) {
            UiHelper.saveLoginData(
                    this@LoginWithCodeActivity,
                    response,
                    event
            )

            // With RESTRICT_LOGIN on, the user is marked logged in and goes straight to
            // MainActivity. Otherwise SetPasswordActivity opens for a result. Both wait for the
            // language/timezone update to finish; on error, a log line is printed and the flow
            // continues.
            if (PreferenceStore.getInstance(this)?.getBoolean(
                            "RESTRICT_LOGIN",
                            false
                    ) == true
            ) {
                // Written before the update call, so the logged-in flag is already set even if
                // that update fails.
                PreferenceStore.getInstance(this)!!.putBoolean("IsLoggedIn", true)
                updateLanguageTimezone(false, object : UserInteractionListener {
                    override fun onError(error: Error) {
                        println("Error in update api")
                        onSuccess(null)
                    }

                    override fun onSuccess(response: CommonResponse<UserInteractionResponse>?) {
                        val intent =
                                Intent(this@LoginWithCodeActivity.applicationContext, MainActivity::class.java)
                        // The MainActivity intent doubles as this activity's result, so the caller
                        // sees RESULT_OK as well as the new screen opening.
                        setResult(Activity.RESULT_OK, intent)
                        startActivity(intent)
                        finish()
                    }

                })
            } else {
                updateLanguageTimezone(false, object : UserInteractionListener {
                    override fun onError(error: Error) {
                        println("Error in update api")
                        onSuccess(null)
                    }

                    override fun onSuccess(response: CommonResponse<UserInteractionResponse>?) {
                        val intent = Intent(this@LoginWithCodeActivity.applicationContext, SetPasswordActivity::class.java)
                        // This activity stays open; onActivityResult closes it once
                        // SetPasswordActivity reports success.
                        startActivityForResult(intent, setPasswordRequestCode)
                    }
                })

            }
        }
    }

    /**
     * Shows the timer in place of the resend link and counts down 30 seconds in one-second ticks,
     * then swaps them back and enables resend.
     */
    fun startResendTimer() {
        binding.txtTimer.visibility = View.VISIBLE
        binding.txtTimer.setTextColor(ThemeColors.primaryColor(this))
        binding.txtResend.visibility = View.GONE
        setResendEnabled(false)
        object : CountDownTimer(30000, 1000) {
            override fun onTick(p0: Long) {
                // The remaining milliseconds are cut to whole seconds, so 12400 passes 12 to
                // ddhhmmssSS; the fixed "0:" prefix fits because the countdown never exceeds 30
                // seconds.
                binding.txtTimer.text =
                        getString(R.string.RESEND_LOGIN_CODE_IN) + " 0:" + UiHelper.ddhhmmssSS(p0 / 1000)
            }

            override fun onFinish() {
                setResendEnabled(true)
                binding.txtTimer.visibility = View.GONE
                binding.txtResend.visibility = View.VISIBLE
            }

        }.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a cancelled password step, leaves this screen open.
        if (requestCode == setPasswordRequestCode && resultCode == Activity.RESULT_OK) {
            // Returns the intent this activity was launched with as the result data.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * A log-in answered (ResponseCallback, case 6, directly or from the single-device sheet). In
     * the change-password flow a checked code arrives here too; LoginOtpObserver takes it there.
     */
    fun onLoginSuccess(response: LoginResponse) {
        if (cameFrom == "ChangePasswordActivity") return
        handleLoginResponse(response)
    }

    /** The verify button's loading state while a log-in runs (ResponseCallback, case 6). */
    fun showProgress(show: Boolean) {
        // Both states go through setVerifyLoading, so the button stays enabled while the progress
        // display toggles.
        setVerifyLoading(show)
    }
}
