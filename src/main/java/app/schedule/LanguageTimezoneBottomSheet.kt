/*
 * A bottom sheet dialog for choosing the app language, with a second title state for timezone.
 * onCreate stores the "camefrom" argument, and onCreateDialog uses it to decide where languages
 * come from: the host activity's fetchLanguages, or the supportedLanguages of BaseActivity's
 * stateCallResponse. Lists reach showLanguages, which builds a LanguageSelector after a delay, and
 * onClick later reads the choice from that selector. For the fragment and login origins, confirm
 * hands the language to callback and dismisses. For any other origin, confirm only records the
 * language, and save then applies it through SnackbarHelper.
 */
package app.schedule

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.binding.LayoutBottomSheetBinding
import config.ApiEnvironment
import app.drawable.RoundedBackgroundFactory
import app.callbacks.LanguageCallback
import app.listener.LanguageListener
import app.navigate.DisplayUtils
import app.navigate.ViewParamsHelper
import app.settings.LanguageTimezoneFragment
import colors.ColorUtils
import app.timezone.LanguageSelector
import app.util.SnackbarHelper
import util.ThemePreferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.onboarding.Language
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity

class LanguageTimezoneBottomSheet : BottomSheetDialogFragment(), LanguageListener, View.OnClickListener {

    /**
     * Assigned in onCreateDialog, and every dismiss call in onClick depends on that having run
     * first.
     */
    lateinit var bottomSheet: BottomSheetDialog
        private set
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var layoutBottomSheetBinding: LayoutBottomSheetBinding

    companion object {

        private val instance: LanguageTimezoneBottomSheet? = null
        /**
         * Lives in the companion object, so one value is shared by every instance of the sheet. An
         * empty string matches neither branch in onCreateDialog, and confirm then takes its
         * save-later path.
         */
        var cameFrom: String = ""
        private val TAG: String = LanguageTimezoneBottomSheet::class.java.simpleName

    }

    /**
     * Fallback for confirm when no selector exists yet, where the first entry with isSelected true
     * is chosen.
     */
    var languages = ArrayList<Language>()

    lateinit var activityToPass: Activity
        private set
    /**
     * Stays null until the delayed post in showLanguages runs, so a confirm tap inside that 200 ms
     * finds no selector.
     */
    private var viewModel: LanguageSelector? = null
    /**
     * Set only by confirm on the non-callback path, and the save button refuses to act until it is
     * non-null.
     */
    private var selectedLanguage: Language? = null
    lateinit var contextToPass: Context
    var callback: LanguageCallback? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, cameFrom keeps whatever an earlier sheet stored in the shared
        // companion field.
        arguments?.let { bundle ->
            cameFrom = bundle.getString("camefrom") ?: ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds its dialog as a
        // BottomSheetDialog.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.language_timezone_bottom_sheet_layout, null, false
        )

        // The content must be set before BottomSheetBehavior.from below, because that call reads
        // the root's parent, and the root gets a parent only once the dialog holds it.
        bottomSheet.setContentView(layoutBottomSheetBinding.root)
        activityToPass = requireActivity()
        contextToPass = requireContext()

        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheetBinding.root.parent as View)
        // The notch is resized to the _10dp dimension before the metrics call, so DisplayUtils
        // works from the updated params, and the peek height becomes that result's heightPixels.
        val heightSize: Int = resources.getDimension(R.dimen._10dp).toInt()
        val notchParams =
            ViewParamsHelper.getLayoutParams(layoutBottomSheetBinding.relNotch, "layoutBottomSheetBinding.relNotch", "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        notchParams.height = heightSize
        bottomSheetBehavior.setPeekHeight(
            DisplayUtils.getDisplayMetrics(
                layoutBottomSheetBinding.relNotch,
                notchParams
            ).heightPixels
        )
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        layoutBottomSheetBinding.languageField.setOnClickListener(this)
        layoutBottomSheetBinding.timezoneField.setOnClickListener(this)
        layoutBottomSheetBinding.confirmButton.setOnClickListener(this)
        layoutBottomSheetBinding.saveButton.setOnClickListener(this)
        layoutBottomSheetBinding.closeButton.setOnClickListener(this)
        layoutBottomSheetBinding.searchField.addTextChangedListener(JsonParser(this))
        // Create the shared theme preferences on first use
        if (ThemePreferences.instance == null) {
            ThemePreferences.instance = ThemePreferences()
            val themePreferences = ThemePreferences.instance
            if (themePreferences != null) {
                // The preferences file name joins a fixed prefix, the TORRITRA_THEME string, an
                // underscore and Store.preferenceSuffix. Mode 0 is Context.MODE_PRIVATE.
                val builder = StringBuilder("TORRITRA_APP_")
                builder.append(contextToPass.getString(R.string.TORRITRA_THEME)).append('_')
                themePreferences.preferences = contextToPass.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0)
            }
        }
        val prefs = ThemePreferences.instance
        // The key ends with the event id, so each event keeps its own language. A missing entry
        // gives "", and missing preferences give null, which leaves the field empty.
        val string = if (prefs == null) null else prefs.getString("AppLanguage_" + ApiEnvironment.getEventId(), "")
        layoutBottomSheetBinding.shimmerView.setDemoLayoutReference(R.layout.item_language_layout_shimmer)
        layoutBottomSheetBinding.shimmerView.showShimmerAdapter()
        layoutBottomSheetBinding.languageField.setText(string)
        // The close button is filled with PRIMARY_COLOR, with a second colour taken from
        // PRIMARY_FONT_COLOR with 50 passed, while confirm and save use ACCENT_COLOR for both
        // colour arguments.
        layoutBottomSheetBinding.closeButton.setBackground(
            RoundedBackgroundFactory.create(
                ColorUtils.getColor(
                    requireContext(), getString(R.string.PRIMARY_COLOR)
                ),
                contextToPass.resources.getDimension(R.dimen._100sdp),
                contextToPass.resources.getDimension(R.dimen._1sdp).toInt(),
                ColorUtils.getColor(
                    requireContext(),
                    getString(R.string.PRIMARY_FONT_COLOR),
                    50
                ), 0
            )
        )
        layoutBottomSheetBinding.confirmButton.setBackground(
            RoundedBackgroundFactory.create(
                ColorUtils.getColor(
                    requireContext(), getString(R.string.ACCENT_COLOR)
                ),
                contextToPass.resources.getDimension(R.dimen._100sdp),
                contextToPass.resources.getDimension(R.dimen._1sdp).toInt(),
                ColorUtils.getColor(
                    requireContext(),
                    getString(R.string.ACCENT_COLOR)
                ), 0
            )
        )
        layoutBottomSheetBinding.saveButton.setBackground(
            RoundedBackgroundFactory.create(
                ColorUtils.getColor(
                    requireContext(), getString(R.string.ACCENT_COLOR)
                ),
                contextToPass.resources.getDimension(R.dimen._100sdp),
                contextToPass.resources.getDimension(R.dimen._1sdp).toInt(),
                ColorUtils.getColor(
                    requireContext(),
                    getString(R.string.ACCENT_COLOR)
                ), 0
            )
        )

        // Both origins show timezoneListView under the LANGUAGES title. For the fragment origin,
        // languages are fetched only when the host is a ProfileSectionsActivity; any other host
        // gets no list.
        if (cameFrom == LanguageTimezoneFragment::class.java.simpleName) {
            layoutBottomSheetBinding.languageListView.setVisibility(View.GONE)
            layoutBottomSheetBinding.timezoneListView.setVisibility(View.VISIBLE)
            layoutBottomSheetBinding.titleText.setText(getString(R.string.LANGUAGES))
            if (activityToPass is ProfileSectionsActivity) {
                (activityToPass as ProfileSectionsActivity).fetchLanguages(this)
            }
        } else if (cameFrom == LoginActivity::class.java.simpleName) {
            layoutBottomSheetBinding.languageListView.setVisibility(View.GONE)
            layoutBottomSheetBinding.timezoneListView.setVisibility(View.VISIBLE)
            layoutBottomSheetBinding.titleText.setText(getString(R.string.LANGUAGES))
            if (activityToPass is BaseActivity<*>) {
                // This local list shadows the languages field, so the field used by confirm's
                // fallback is not filled here. A null supportedLanguages or stateCallResponse
                // yields an empty list.
                val languages = ArrayList<Language>()
                languages.addAll(
                    (activityToPass as BaseActivity<*>)
                        .stateCallResponse?.supportedLanguages
                        ?: ArrayList()
                )
                showLanguages(languages)

            }
        }
        return bottomSheet
    }

    override fun showLanguages(languages: ArrayList<Language>) {
        // Runs on the main looper after 200 ms. Each call replaces viewModel, so the most recent
        // list wins.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel = LanguageSelector(languages, this, contextToPass)
        }, 200)
    }

    override fun onClick(v: View?) {
        if (v?.id == layoutBottomSheetBinding.languageField.id) {

            // Switches to the list state and asks the host, cast to LoginActivity, to fetch
            // languages into this sheet.
            layoutBottomSheetBinding.languageListView.setVisibility(View.GONE)
            layoutBottomSheetBinding.timezoneListView.setVisibility(View.VISIBLE)
            layoutBottomSheetBinding.titleText.setText(getString(R.string.LANGUAGES))
            (activityToPass as LoginActivity).fetchLanguages(this)

        } else if (v?.id == layoutBottomSheetBinding.timezoneField.id) {

            // Same visibility as the language field, but only the title changes to TIMEZONE, and
            // nothing is fetched.
            layoutBottomSheetBinding.languageListView.setVisibility(View.GONE)
            layoutBottomSheetBinding.timezoneListView.setVisibility(View.VISIBLE)
            layoutBottomSheetBinding.titleText.setText(getString(R.string.TIMEZONE))

        } else if (v?.id == layoutBottomSheetBinding.confirmButton.id) {
            // On the callback path, the selector's choice comes first. Without a selector, the
            // first marked entry in the field is used, and null is passed if neither exists. A
            // null callback skips the hand-off, but the sheet is still dismissed.
            if (cameFrom == LanguageTimezoneFragment::class.java.simpleName || cameFrom == LoginActivity::class.java.simpleName) {
                // The list z_2 (kind 22) shows marks the checked language in the sheet's languages.
                if (callback != null)
                    callback!!.onSelected(viewModel?.selectedLanguage() ?: languages.firstOrNull { it.isSelected == true })
                bottomSheet.dismiss()
            } else {
                // On this path confirm only records the choice and shows its name. Nothing is
                // saved until the save button is pressed.
                layoutBottomSheetBinding.languageListView.setVisibility(View.VISIBLE)
                layoutBottomSheetBinding.timezoneListView.setVisibility(View.GONE)
                layoutBottomSheetBinding.titleText.setText(getString(R.string.SELECT_LANGUAGE))
                if (viewModel != null) {
                    selectedLanguage = viewModel?.selectedLanguage()
                    layoutBottomSheetBinding.languageField.setText(if (selectedLanguage == null) null else selectedLanguage?.name)
                }
            }
        } else if (v?.id == layoutBottomSheetBinding.saveButton.id) {
            // A successful save dismisses the sheet. Without an earlier confirm, a message is
            // shown and the sheet stays open.
            if (selectedLanguage != null) {
             SnackbarHelper.updateLanguage(requireContext(), selectedLanguage)
                bottomSheet.dismiss() } else {
                SnackbarHelper.showMessage(
                    requireActivity(),
                    null,
                    getString(R.string.SELECT_LANGUAGE_MSG)
                )
            }

        } else if (v?.id == layoutBottomSheetBinding.closeButton.id) {
            bottomSheet.dismiss()
        }
    }

    /** Shows the languages whose name contains [query] (any case); an empty query shows them all. */
    fun filterLanguages(query: String) {
        // Does nothing until showLanguages has created the selector.
        viewModel?.filter(query)
    }

    /** The language rows z_2 (kind 22) puts in the sheet's list. */
    var languageAdapter: adapters.LanguageAdapter? = null

    /** The activity the sheet is shown over. */
    fun hostActivity(): android.app.Activity = requireActivity()
}
