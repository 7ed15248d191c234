/*
 * Shows the profile menu's sections one at a time in sectionContainer, through a FragmentNavigator
 * that builds each fragment with fragmentFor. onCreate copies the intent's people lists and
 * section labels, wires the header, the QR link and the 24-hour switch, and starts observing the
 * view model. It then shows the starting section and starts the time-zone load. Every section
 * switch goes through show, which sets the header controls and the title before it asks the
 * navigator for the fragment. The popup's entries reach show through the show…PopupSection
 * methods, and onDestroy ends the time-zone subscription and closes the last popup.
 */
package com.torritra.ui.activity.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.base.ResponseObserver
import app.schedule.LanguageTimezoneBottomSheet
import app.settings.BookmarksBoothTabFragment
import app.settings.BriefcaseFragment
import app.settings.EditProfileFragment
import app.settings.LanguageTimezoneFragment
import app.settings.SessionHistoryFragment
import app.settings.SettingsFragment
import app.settings.TicketInvoicesFragment
import app.torritra.response.ResponseCallback
import app.ui.DeferredLayoutRunnable
import app.ui.profile.BaseProfileSectionsActivity
import app.settings.FullScreenImageDialog
import app.settings.LocalImageSource
import app.ui.profile.PopupItemClickListener
import app.ui.profile.SettingsSwitchListener
import androidx.constraintlayout.motion.widget.z_2
import com.torritra.common.AppFragmentState
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityProfileSectionsBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Language
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import com.torritra.viewmodels.user.UserLanguageViewModel
import config.EventConfig
import navigation.FragmentNavigator
import util.ThemePreferences

/**
 * The profile menu's screen: the header's menu button opens a popup with the sections
 * (edit profile, briefcase, bookmarks, ticket invoices, session history, settings, the exhibitor
 * dashboard for booth members, language and time zone); each entry shows its section through
 * fragmentNavigator. SECTION in the intent opens a section directly (EDIT_PROFILE_FRAGMENT
 * otherwise).
 */
class ProfileSectionsActivity :
    BaseProfileSectionsActivity<ActivityProfileSectionsBinding>(ProfileSectionsActivity::class.java.simpleName) {

    /**
     * Both are created lazily on first access and kept across configuration changes for this
     * activity.
     */
    val viewModel: ProfileSectionsViewModel by viewModels()
    val languageViewModel: UserLanguageViewModel by viewModels()

    /**
     * Assigned in onCreate before show is first called; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentNavigator: FragmentNavigator

    /** The PEOPLE subsections' meta names and labels, parallel lists (NotesFragment reads them). */
    val peopleTypeList = ArrayList<String>()
    val peopleLableList = ArrayList<Any>()

    /** Section labels by meta name ("AGENDA" ...), from the intent's SECTION_LABELS. */
    val sectionLabels = HashMap<String, String>()

    /**
     * Holds the most recently opened popup, so onDestroy can dismiss it.
     */
    var popupWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_profile_sections)

        // The lambda is how the navigator turns a state into a fragment; fragmentFor gives null
        // for states this screen has no fragment for.
        fragmentNavigator = FragmentNavigator(this, R.id.sectionContainer) { state -> fragmentFor(state) }

        // Missing extras leave the lists empty; SECTION_LABELS entries whose key or value is not a
        // String are dropped.
        intent.getStringArrayListExtra("PEOPLE_LIST")?.let { peopleTypeList.addAll(it) }
        intent.getStringArrayListExtra("PEOPLE_NAME")?.let { peopleLableList.addAll(it) }
        (intent.getSerializableExtra("SECTION_LABELS") as? HashMap<*, *>)?.forEach { (k, v) ->
            if (k is String && v is String) sectionLabels[k] = v
        }

        binding.imgBack.setImageResource(R.drawable.ic_back_toolbar)
        binding.imgBack.setOnClickListener { finish() }
        binding.headerActionView.setOnClickListener { showPopup(it) }
        binding.txtMyQrCode.setOnClickListener { showMyQrCode() }

        // The key joins IS_24_HOUR_FORMAT_ with the event id, so each event keeps its own setting;
        // a missing store or key reads as off, since null == true is false.
        binding.switch24Hour.isChecked = ThemePreferences.getInstance(this)
            ?.getBoolean("IS_24_HOUR_FORMAT_" + EventConfig.getEventId(), false) == true
        // The listener is attached after isChecked is set, so restoring the stored value does not
        // fire it.
        binding.switch24Hour.setOnCheckedChangeListener(SettingsSwitchListener(this))

        viewModel.error.observe(this, ResponseObserver(this))
        viewModel.sectionUpdateResponse.observe(this, ResponseCallback(this))
        // A null loading value hides the progress bar, just as false does.
        viewModel.loading.observe(this) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        // The SECTION extra must equal an AppFragmentState constant's name exactly, e.g.
        // "SETTINGS_FRAGMENT"; an unknown or missing name starts on EDIT_PROFILE_FRAGMENT.
        val start = intent.getStringExtra("SECTION")?.let { name ->
            AppFragmentState.values().firstOrNull { it.name == name }
        } ?: AppFragmentState.EDIT_PROFILE_FRAGMENT
        show(start)
        // Started at once; until the call answers, timezoneList stays empty.
        fetchTimezones()
    }

    /**
     * Every state not listed gives null.
     */
    private fun fragmentFor(state: AppFragmentState): Fragment? = when (state) {
        AppFragmentState.EDIT_PROFILE_FRAGMENT -> EditProfileFragment()
        AppFragmentState.BRIEFCASE_FRAGMENT -> BriefcaseFragment()
        AppFragmentState.BOOKMARKS_FRAGMENT -> app.settings.BookmarksFragment()
        AppFragmentState.TICKET_INVOICES_FRAGMENT -> TicketInvoicesFragment()
        AppFragmentState.SESSION_HISTORY_FRAGMENT -> SessionHistoryFragment()
        AppFragmentState.SETTINGS_FRAGMENT -> SettingsFragment()
        AppFragmentState.EXHIBITOR_CENTRAL -> DeferredLayoutRunnable()
        AppFragmentState.LANGUAGE_TIMEZONE -> LanguageTimezoneFragment()
        else -> null
    }

    /**
     * The header and title are updated before the fragment switch; the 24-hour switch shows only
     * for settings and the QR link only for edit profile.
     */
    private fun show(state: AppFragmentState) {
        binding.headerView.visibility = View.VISIBLE
        binding.headerActionView.visibility = View.VISIBLE
        binding.switch24Hour.visibility =
            if (state == AppFragmentState.SETTINGS_FRAGMENT) View.VISIBLE else View.GONE
        binding.txtMyQrCode.visibility =
            if (state == AppFragmentState.EDIT_PROFILE_FRAGMENT) View.VISIBLE else View.GONE
        // Any state not listed, LANGUAGE_TIMEZONE among them, gets the language-and-time-zone
        // title.
        binding.titleTextView.text = getString(
            when (state) {
                AppFragmentState.EDIT_PROFILE_FRAGMENT -> R.string.EDIT_PROFILE
                AppFragmentState.BRIEFCASE_FRAGMENT -> R.string.MY_BRIEFCASE
                AppFragmentState.BOOKMARKS_FRAGMENT -> R.string.BOOKMARK
                AppFragmentState.TICKET_INVOICES_FRAGMENT -> R.string.TICKET_INVOICES
                AppFragmentState.SESSION_HISTORY_FRAGMENT -> R.string.SESSION_HISTORY
                AppFragmentState.SETTINGS_FRAGMENT -> R.string.SETTINGS
                AppFragmentState.EXHIBITOR_CENTRAL -> R.string.EXHIBITORS_DASHBOARD_TITLE
                else -> R.string.LANGUAGE_TIMEZONE_TITLE
            }
        )
        fragmentNavigator.showFragment(state, null, false)
    }

    /** The menu of sections, anchored under the header's menu button. */
    fun showPopup(anchor: View) {
        // Inflated with a null parent, because the popup window supplies its own container; a new
        // popup is built on every tap.
        val content = LayoutInflater.from(this).inflate(R.layout.layout_profile_popup, null)
        // The last argument makes the popup focusable, so it takes key input such as back.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow = popup
        // The list order fixes the index each entry passes to PopupItemClickListener:
        // txtEditProfile is 0, txtSettings is 5 and txtLanguageTimezone is 7.
        val entries = listOf(
            R.id.txtEditProfile to R.string.EDIT_PROFILE,
            R.id.txtBriefcase to R.string.MY_BRIEFCASE,
            R.id.txtBookmarks to R.string.BOOKMARK,
            R.id.txtTicketInvoices to R.string.TICKET_INVOICES,
            R.id.txtSessionHistory to R.string.SESSION_HISTORY,
            R.id.txtSettings to R.string.SETTINGS,
            R.id.txtExhibitorDashboard to R.string.EXHIBITORS_DASHBOARD_TITLE,
            R.id.txtLanguageTimezone to R.string.LANGUAGE_TIMEZONE_TITLE
        )
        entries.forEachIndexed { index, (id, label) ->
            val item = content.findViewById<TextView>(id)!!
            item.text = getString(label)
            item.setOnClickListener(PopupItemClickListener(popup, this, index))
        }
        // The exhibitor dashboard is offered only to booth members (a partner id from the
        // navigation call).
        val isBoothMember = (util.PreferenceStore.getInstance(this)?.getInt("PartnerId", 0) ?: 0) != 0
        // With no store the partner id reads as 0, which hides the entry just as a stored 0 does.
        content.findViewById<View>(R.id.txtExhibitorDashboard)!!.visibility = if (isBoothMember) View.VISIBLE else View.GONE
        // Shows the popup below the anchor view.
        popup.showAsDropDown(anchor)
    }

    /**
     * Shares the user's profile: the QR code of the user's badge (the navigation call's
     * QR_CODE_HASH) at full screen, for a booth's lead scanning (ScanLeadActivity) to read.
     */
    fun showMyQrCode() {
        // A missing store or key gives an empty hash, and then no dialog is shown.
        val hash = util.PreferenceStore.getInstance(this)?.getString("QR_CODE_HASH", "").orEmpty()
        if (hash.isEmpty()) return
        // The dialog gets LocalImageSource's simple class name and the hash, and is added under
        // FullScreenImageDialog.TAG.
        FullScreenImageDialog(LocalImageSource::class.java.simpleName, hash).show(supportFragmentManager, FullScreenImageDialog.TAG)
    }

    /**
     * Each of these passes a fixed state to show, so the popup entries switch sections the same
     * way onCreate does.
     */
    fun showFirstPopupSection() = show(AppFragmentState.EDIT_PROFILE_FRAGMENT)
    fun showSecondPopupSection() = show(AppFragmentState.BRIEFCASE_FRAGMENT)
    fun showThirdPopupSection() = show(AppFragmentState.BOOKMARKS_FRAGMENT)
    fun showFourthPopupSection() = show(AppFragmentState.TICKET_INVOICES_FRAGMENT)
    fun showFifthPopupSection() = show(AppFragmentState.SESSION_HISTORY_FRAGMENT)
    fun showSixthPopupSection() = show(AppFragmentState.SETTINGS_FRAGMENT)
    fun showLastPopupSection() = show(AppFragmentState.LANGUAGE_TIMEZONE)

    /** The label the event gives a section (e.g. "AGENDA"), or the meta name itself. */
    fun getSectionLabel(metaName: String): String = sectionLabels[metaName] ?: metaName

    /** Loads the event's languages into the language sheet. */
    fun fetchLanguages(sheet: LanguageTimezoneBottomSheet) {
        // Each call adds another observer, tied to this activity's lifecycle.
        languageViewModel.languagesResponse.observe(this) { response ->
            val languages = ArrayList<Language>(response?.success?.data?.languages ?: emptyList())
            // A missing answer or language list gives an empty list, copied into a new ArrayList
            // before use.
            z_2(languages, sheet).run()
        }
        // The observer is set up before the request, so this request's answer reaches it.
        languageViewModel.fetchLanguages(Request(Payload<Any>()))
    }

    /**
     * Disposing stops the main-thread callback from filling timezoneList after the activity is
     * gone, and dismissing keeps the popup from staying attached to a destroyed window.
     */
    override fun onDestroy() {
        timezoneFetch?.dispose()
        popupWindow?.dismiss()
        super.onDestroy()
    }

    companion object {
        val TAG: String = ProfileSectionsActivity::class.java.simpleName
    }

    /** The event's time zones, which the time-zone sheet opened from these sections lists. */
    var timezoneList: ArrayList<com.torritra.models.onboarding.Timezone> = ArrayList()

    /** Loads the event's time zones into timezoneList (the time-zone sheet reads them as it opens). */
    fun fetchTimezones() {
        // The service comes from the application's generated component, so the application must
        // implement GeneratedComponentManager and its component must be an AppComponent, or the
        // casts throw ClassCastException.
        val service = ((application as generated.GeneratedComponentManager<*>).generatedComponent() as components.AppComponent)
            .service(sd.TimezonesService::class.java)
        // Both success and failure become a TimezonesResult, so errors never reach subscribe as
        // onError; the request runs on the io scheduler and the result is handled on the main
        // thread.
        service.getTimezones(Request(Payload<Any>()))
            .toObservable()
            .map<app.onboarding.results.TimezonesRequest.TimezonesResult> { app.onboarding.results.TimezonesRequest.TimezonesResult.Success(it) }
            .onErrorReturn { app.onboarding.results.TimezonesRequest.TimezonesResult.Failure(it) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result is app.onboarding.results.TimezonesRequest.TimezonesResult.Success) {
                    // Only a Success replaces the list: the old entries are cleared first, and an
                    // answer without time zones leaves the list empty. A Failure keeps whatever
                    // was loaded before.
                    timezoneList.clear()
                    timezoneList.addAll(result.userTimezones.success?.data?.timezones.orEmpty())
                }
            }
            .let { timezoneFetch = it }
    }

    /**
     * Holds the running fetch for onDestroy; another call to fetchTimezones overwrites it.
     */
    private var timezoneFetch: io.reactivex.disposables.Disposable? = null
}
