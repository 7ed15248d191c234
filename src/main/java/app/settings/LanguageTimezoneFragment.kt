package app.settings

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.base.BaseActivity
import config.ApiEnvironment
import app.databinding.FragmentLanguageandtimezoneBinding
import app.callbacks.LanguageCallback
import app.schedule.LanguageTimezoneBottomSheet
import app.schedule.TimezonePickerSheet
import app.ui.ResponseObserver
import util.PreferenceStore
import app.util.SnackbarHelper
import util.ThemePreferences
import utils.TimeZoneProvider
import callbacks.ObserverCallback
import com.torritra.customview.ProgressButton
import com.torritra.di.Store
import com.torritra.models.SupportedLanguage
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Language
import com.torritra.models.onboarding.Timezone
import com.torritra.models.profile.WebSettings
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.agora.rtc.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LanguageTimezoneFragment : HiltFragmentBase(), View.OnClickListener {
    var selectedLanguage: Language? = null
    var selectedTimezone: Timezone? = null
    lateinit var binding: FragmentLanguageandtimezoneBinding
    val viewModel: ProfileSectionsViewModel by viewModels()

    /**
     * A null button is a no-op. Enabled state, spinner and styling always flip together.
     */
    fun setButtonLoading(button: ProgressButton?, isLoading: Boolean) {
        if (button == null) {
            return
        }
        button.isEnabled = !isLoading
        button.setLoading(isLoading)
        SnackbarHelper.setButtonEnabled(requireContext(), button, !isLoading)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == binding.llTimezone.id) {
            val timezoneSheet = TimezonePickerSheet("")
            timezoneSheet.show(
                (activity as FragmentActivity).supportFragmentManager,
                TimezonePickerSheet.TAG
            )
            // show only commits a transaction, so assigning the listener right after still
            // precedes any user pick.
            timezoneSheet.selectionListener = object : LanguageCallback {
                override fun onSelected(data: Any?) {
                    selectedTimezone = data as Timezone?
                    binding.tvTimezone.text = selectedTimezone?.description
                }
            }
        } else if (id == binding.llLanguage.id) {
            val languageSheet = LanguageTimezoneBottomSheet()
            val fragmentActivity = activity as FragmentActivity
            // The sheet receives this fragment's simple class name under "camefrom".
            val bundle = Bundle().apply {
                putString(
                    "camefrom",
                    LanguageTimezoneFragment::class.java.simpleName
                )
            }
            languageSheet.arguments = bundle
            languageSheet.show(
                fragmentActivity.supportFragmentManager,
                LanguageTimezoneBottomSheet.TAG
            )
            // This sheet is dismissed here after a pick. The timezone sheet is not dismissed by
            // this fragment.
            languageSheet.callback = object : LanguageCallback {
                override fun onSelected(data: Any?) {
                    selectedLanguage = data as Language?
                    binding.tvLanguage.text = selectedLanguage?.nativeName.orEmpty()
                    languageSheet.dismiss()
                }
            }
        } else if (id == binding.ivBack.id) {
            requireActivity().onBackPressed()
        } else if (id == binding.btnSave.id) {
            val context = requireContext()
            // Lazily create the shared preference store
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore()
                val preferenceStore = PreferenceStore.instance
                if (preferenceStore != null) {
                    val builder = StringBuilder("TORRITRA_APP_")
                    builder.append(context.getString(R.string.app_name)).append('_')
                    preferenceStore.preferences = context.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0)
                }
            }
            // The key carries the environment type, so each environment keeps its own flag. It
            // reads false when the store is absent.
            val is24HourFormat = PreferenceStore.instance?.getPrefsValue(
                "IS_24_HOUR_FORMAT_" + ApiEnvironment.getEventId(),
                false
            ) ?: false

            var languageId = 34
            // TextUtils.isDigitsOnly returns true for an empty string, so the empty check must
            // come first. A digits-only id too large for Int, such as "99999999999", fails
            // toIntOrNull and leaves languageId at 34 without using the stored id.
            if (!selectedLanguage?.id.isNullOrEmpty() && selectedLanguage?.id?.let { TextUtils.isDigitsOnly(it) } == true) {
                selectedLanguage?.id?.toIntOrNull()?.let { languageId = it }
            } else {
                // Fall back to the stored app language id
                val themeContext = requireContext()
                if (ThemePreferences.instance == null) {
                    ThemePreferences.instance = ThemePreferences()
                    val newPreferences = ThemePreferences.instance
                    if (newPreferences != null) {
                        val builder = StringBuilder("TORRITRA_APP_")
                        builder.append(themeContext.getString(com.torritra.hrtech.R.string.TORRITRA_THEME)).append('_')
                        newPreferences.preferences = themeContext.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0)
                    }
                }
                val themePreferences = ThemePreferences.instance
                val storedLanguageId = if (themePreferences != null) {
                    themePreferences.getString("AppLanguageId_" + ApiEnvironment.getEventId(), "34")
                } else "34"
                // A missing or non-numeric stored value leaves languageId at 34.
                storedLanguageId.toIntOrNull()?.let { languageId = it }
            }

            // Order of preference: the picked timezone, then the stored name, then the device
            // zone. An empty stored name counts as missing.
            val timezoneName = if (!selectedTimezone?.name.isNullOrEmpty()) {
                selectedTimezone?.name
            } else {
                val themeContext = requireContext()
                if (ThemePreferences.instance == null) {
                    ThemePreferences.instance = ThemePreferences()
                    val newPreferences = ThemePreferences.instance
                    if (newPreferences != null) {
                        val builder = StringBuilder("TORRITRA_APP_")
                        builder.append(themeContext.getString(com.torritra.hrtech.R.string.TORRITRA_THEME)).append('_')
                        newPreferences.preferences = themeContext.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0)
                    }
                }
                val themePreferences = ThemePreferences.instance
                var timeZoneName = ""
                if (themePreferences != null) {
                    timeZoneName = themePreferences.getString("TimeZoneName_" + ApiEnvironment.getEventId(), "")
                }
                if (timeZoneName.isEmpty()) {
                    timeZoneName = TimeZoneProvider.getDeviceTimezone(requireContext()).id
                }
                timeZoneName
            }

            // Uses the picked short code, then the stored one. "EN" is used when there is no
            // ThemePreferences instance or no stored value.
            val shortCode = if (!selectedLanguage?.shortCode.isNullOrEmpty()) {
                selectedLanguage?.shortCode
            } else {
                val themeContext = requireContext()
                if (ThemePreferences.instance == null) {
                    ThemePreferences.instance = ThemePreferences()
                    val newPreferences = ThemePreferences.instance
                    if (newPreferences != null) {
                        val builder = StringBuilder("TORRITRA_APP_")
                        builder.append(themeContext.getString(com.torritra.hrtech.R.string.TORRITRA_THEME)).append('_')
                        newPreferences.preferences = themeContext.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0)
                    }
                }
                val themePreferences = ThemePreferences.instance
                if (themePreferences == null) {
                    "EN"
                } else {
                    themePreferences.getString("APP_LANGUAGE_SHORT_CODE_" + ApiEnvironment.getEventId(), "EN")
                }
            }

            val webSettings = WebSettings(
                timeZoneId = timezoneName,
                languageId = languageId,
                supportedLanguageShortCode = shortCode,
                timeFormat = if (is24HourFormat) "24" else "12"
            )

            // Disables save while the request runs so repeated taps send no duplicate requests. It
            // stays disabled until setButtonLoading(false) is called again.
            setButtonLoading(binding.btnSave, true)
            viewModel.fetchSettings(Request(Payload(webSettings)))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached; the fragment returns the root itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), com.torritra.hrtech.R.layout.fragment_languageandtimezone, null, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(supportedLanguages: SupportedLanguage?) {
        // The info text names only the first language in the list. An empty or null list clears
        // it.
        if ((supportedLanguages?.supportedLanguages?.size ?: 0) > 0)
            binding.tvLanguageInfo.text = requireContext().getString(
                com.torritra.hrtech.R.string.THIS_EVENT_AVAILABLE_ONLY_IN,
                supportedLanguages?.supportedLanguages?.get(0)?.nativeName
            )
        else
            binding.tvLanguageInfo.text = ""


        // The picker is shown only for two or more languages. For zero or one it is hidden and
        // made unclickable, and only the info line is shown.
        if (supportedLanguages?.supportedLanguages.isNullOrEmpty()) {
            binding.tvLanguageInfo.visibility = View.VISIBLE
            binding.llLanguage.isClickable = false
            binding.llLanguage.visibility = View.GONE
        } else {
            if ((supportedLanguages?.supportedLanguages?.size ?: 0) > 1) {
                binding.tvLanguageInfo.visibility = View.GONE
                binding.llLanguage.visibility = View.VISIBLE
                binding.llLanguage.isClickable = true
            } else {
                binding.tvLanguageInfo.visibility = View.VISIBLE
                binding.llLanguage.isClickable = false
                binding.llLanguage.visibility = View.GONE
            }
        }

    }

    override fun onStart() {
        // Guarded by f(this), so k runs only when f reports false. This lets onStart repeat
        // without a second call, and onDestroyView undoes it under the opposite check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requireActivity() is BaseActivity<*>) {
            (requireActivity() as BaseActivity<*>).fetchStateCall(
                requireContext(),
                type = ApiEnvironment.getEventId(),
                screenName = LanguageTimezoneFragment::class.java.simpleName
            )
        }

        binding.llTimezone.setOnClickListener(this)
        binding.llLanguage.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)

        binding.tvTimezone.text = ThemePreferences.getInstance(requireContext())?.let {
            it.getString("TimeZoneDesc_" + ApiEnvironment.getEventId(), "")
        }

        binding.tvLanguage.text = ThemePreferences.getInstance(requireContext())?.let {
            it.getString("AppLanguage_" + ApiEnvironment.getEventId(), "")
        }

        // The text falls back to an empty string when no ThemePreferences instance is available.
        var enviromentString = ThemePreferences.getInstance(
            requireContext()
        )?.let { it.getString("AppLanguage_" + ApiEnvironment.getEventId(), "") } ?: ""
        binding.tvLanguage.text = enviromentString

        setButtonLoading(binding.btnSave, false)

        // Observers use viewLifecycleOwner so they stop with the view, not the fragment.
        viewModel.webSettingsDetail.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.error.observe(viewLifecycleOwner, ObserverCallback(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
