/*
 * Hosts the exhibitor's profile sections in one container. A FragmentNavigator maps each
 * AppFragmentState to a fresh fragment through fragmentFor. onCreate shows the dashboard first
 * without a back-stack entry, then an optional SECTION extra on top of it. The popup menu and the
 * 24-hour switch pass their clicks to listener classes that get this activity. showTitle must
 * follow each navigation, because it reads the navigator's current state to decide whether the
 * switch shows. uploadMedia keeps the file's path and type in the preferences and starts a signed
 * URL upload.
 */
package com.torritra.ui.activity.weldetec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.settings.BookmarksBoothTabFragment
import app.settings.BriefcaseFragment
import app.settings.EditProfileFragment
import app.settings.LanguageTimezoneFragment
import app.settings.SessionHistoryFragment
import app.settings.SettingsFragment
import app.settings.TicketInvoicesFragment
import app.ui.DeferredLayoutRunnable
import app.ui.ExhibitorDetailFragment
import app.ui.ProductFilesFragment
import app.ui.WeldeTecFragment
import com.torritra.common.AppFragmentState
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityProfileSectionsBinding
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import config.EventConfig
import exhibitor.AddProductFragment
import navigation.FragmentNavigator
import util.ThemePreferences
import weldetec.BaseBindingActivity
import weldetec.PopupItemClickListener
import weldetec.SettingCheckedListener

/**
 * Exhibitor Central, a booth member's home: opens on the exhibitor dashboard (its analytics);
 * the header's menu button opens the popup of sections (edit profile, briefcase, bookmarks,
 * ticket invoices, session history, settings, dashboard, language and time zone), each shown
 * through navigator. The dashboard's links (or the SECTION extra) show the booth's pages.
 */
class WeldeTecActivity : BaseBindingActivity<ActivityProfileSectionsBinding>(WeldeTecActivity::class.java.simpleName) {

    @JvmField
    val profileViewModel: Lazy<ProfileSectionsViewModel> = viewModels()

    /** Shows the sections; fragmentNavigator is the same navigator under the name the product list uses. */
    @JvmField
    var navigator: FragmentNavigator? = null

    @JvmField
    var fragmentNavigator: FragmentNavigator? = null

    var popupWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_profile_sections)

        navigator = FragmentNavigator(this, R.id.sectionContainer) { state -> fragmentFor(state) }
        // Both fields refer to the same navigator.
        fragmentNavigator = navigator

        binding.imgBack.setImageResource(R.drawable.ic_back_toolbar)
        binding.imgBack.setOnClickListener { finish() }
        binding.headerActionView.setOnClickListener { showPopup(it) }
        // The 24-hour setting is kept per event, because the key ends with the event id. For
        // example, event 42 uses IS_24_HOUR_FORMAT_42. A missing store or key reads as off.
        binding.switch24Hour.isChecked = ThemePreferences.getInstance(this)
            ?.getBoolean("IS_24_HOUR_FORMAT_" + EventConfig.getEventId(), false) == true
        binding.switch24Hour.setOnCheckedChangeListener(SettingCheckedListener(this))

        // false keeps the dashboard off the back stack, unlike showSection's true.
        navigator?.navigate(AppFragmentState.EXHIBITOR_CENTRAL, null, false)
        showTitle(getString(R.string.EXHIBITORS_DASHBOARD_TITLE))
        // The extra is matched to an enum constant by exact name. Unlike valueOf, an unknown or
        // missing name is ignored instead of throwing.
        intent.getStringExtra("SECTION")?.let { name -> AppFragmentState.values().firstOrNull { it.name == name } }
            ?.let { showSection(it) }
    }

    /** Shows the booth's [page] over the dashboard, Back returning to it. */
    fun showSection(page: AppFragmentState) {
        navigator?.navigate(page, null, true)
        // The title is set after navigate so showTitle sees the new section. Only the details and
        // brochures pages have their own titles; any other page gets the information title.
        showTitle(getString(when (page) {
            AppFragmentState.EXHIBITOR_CENTRAL_DETAILS -> R.string.EXHIBITOR_DETAILS
            AppFragmentState.EXHIBITOR_CENTRAL_BROCHURES -> R.string.BROCHURE
            else -> R.string.EXHIBITOR_INFORMATION
        }))
    }

    /**
     * A new fragment is built on each call; states not listed give null.
     */
    private fun fragmentFor(state: AppFragmentState): Fragment? = when (state) {
        AppFragmentState.EDIT_PROFILE_FRAGMENT -> EditProfileFragment()
        AppFragmentState.BRIEFCASE_FRAGMENT -> BriefcaseFragment()
        AppFragmentState.BOOKMARKS_FRAGMENT -> BookmarksBoothTabFragment()
        AppFragmentState.TICKET_INVOICES_FRAGMENT -> TicketInvoicesFragment()
        AppFragmentState.SESSION_HISTORY_FRAGMENT -> SessionHistoryFragment()
        AppFragmentState.SETTINGS_FRAGMENT -> SettingsFragment()
        AppFragmentState.EXHIBITOR_CENTRAL -> DeferredLayoutRunnable()
        AppFragmentState.LANGUAGE_TIMEZONE -> LanguageTimezoneFragment()
        AppFragmentState.EXHIBITOR_CENTRAL_INFORMATION -> WeldeTecFragment()
        AppFragmentState.EXHIBITOR_CENTRAL_DETAILS -> ExhibitorDetailFragment()
        AppFragmentState.EXHIBITOR_CENTRAL_BROCHURES -> ProductFilesFragment()
        AppFragmentState.EXHIBITOR_CENTRAL_ADD_PRODUCT -> AddProductFragment()
        else -> null
    }

    /** The header's title; the 24-hour switch shows with the settings section only. */
    fun showTitle(title: String) {
        binding.titleTextView.text = title
        // Reads the navigator's current state, so calling this before a navigate would leave the
        // switch set for the previous section.
        binding.switch24Hour.visibility =
            if (navigator?.currentState == AppFragmentState.SETTINGS_FRAGMENT) View.VISIBLE else View.GONE
    }

    /** The menu of sections, anchored under the header's menu button. */
    fun showPopup(anchor: View) {
        val content = LayoutInflater.from(this).inflate(R.layout.layout_profile_popup, null)
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Kept so onDestroy can dismiss it; each call builds a new popup and replaces the
        // reference.
        popupWindow = popup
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
        // Each listener gets the entry's position in this list, from 0 for edit profile to 7 for
        // language and time zone, so reordering the list changes the index each row reports.
        entries.forEachIndexed { index, (id, label) ->
            val item = content.findViewById<TextView>(id)!!
            item.text = getString(label)
            item.setOnClickListener(PopupItemClickListener(popup, this, index))
        }
        popup.showAsDropDown(anchor)
    }

    /**
     * Uploads [file] ([contentType], for [uploadType]): asks for a signed address and
     * UploadResponseObserver puts the file there (its path and type kept in the preferences);
     * [listener] hears the stored name or the failure, [progressListener] the progress when
     * [chunked].
     */
    fun uploadMedia(
        file: java.io.File,
        contentType: String,
        uploadType: String,
        listener: listeners.ImageUploadListener,
        progressListener: listener.ProductFileProgressListener,
        chunked: Boolean
    ) {
        // The path and type go to the shared preferences before the request, so the observer can
        // find the file to put.
        util.PreferenceStore.getInstance(this)?.putString("filePath", file.path)
        util.PreferenceStore.getInstance(this)?.putString("contentType", contentType)
        signedUrlObserved = true
        val viewModel = androidx.lifecycle.ViewModelProvider(this)[com.torritra.viewmodels.upload.UploadViewModel::class.java]
        // Earlier observers are removed first, so each signed URL reply is handled once, for the
        // latest file and its listeners.
        viewModel.signedUrlResponse.removeObservers(this)
        viewModel.signedUrlResponse.observe(this, app.base.UploadResponseObserver(chunked, this, listener, progressListener))
        viewModel.getSignedUrl(file.name, contentType, uploadType)
    }

    override fun onDestroy() {
        // Dismissing first keeps a shown popup from outliving the activity's window.
        popupWindow?.dismiss()
        super.onDestroy()
    }

    companion object {
        /** The class marker the popup and switch listeners read. */
        @JvmField
        val ID = 0

        val TAG: String = WeldeTecActivity::class.java.simpleName
    }

    /** 0 while Exhibitor Central shows the booth's own page: the title is then the saved booth name (z_2 kind 25). */
    var screenMode = 0
}
