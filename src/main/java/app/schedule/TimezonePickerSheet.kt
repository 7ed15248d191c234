/*
 * Shows a bottom sheet that lists timezones, marks the one saved in preferences as selected,
 * filters the list as the user types, and reports a tapped entry to selectionListener before
 * closing. onCreateDialog does all setup in one pass: it builds the dialog and binding, sizes the
 * sheet from the screen height, wires the slide, search and close handlers, then fills the shared
 * timezones list and refreshes the adapter. The behavior and binding fields are set there, so the
 * focus, cancel and dismiss callbacks depend on it having run first.
 */
package app.schedule

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.timezone.TimezoneAdapter
import binding.PhoneCodeBottomSheetBinding
import app.callbacks.LanguageCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.onboarding.Timezone
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import config.ApiEnvironment
import localization.LocalizedResources
import app.util.SnackbarHelper
import util.ThemePreferences
import java.util.ArrayList

class TimezonePickerSheet(arg: String = "") : BottomSheetDialogFragment(), View.OnFocusChangeListener {
    /**
     * Gets the tapped Timezone just before the sheet dismisses itself.
     */
    var selectionListener: LanguageCallback? = null
    private lateinit var bottomSheetBinding: PhoneCodeBottomSheetBinding
    private lateinit var bottomSheetBehavior : BottomSheetBehavior<*>
    private lateinit var bottomSheet: BottomSheetDialog

    private lateinit var timeZoneListAdapter: TimezoneAdapter
    /**
     * Backing list handed to timeZoneListAdapter; onCreateDialog clears and refills this same
     * object, then calls notifyDataSetChanged.
     */
    private var timezones = ArrayList<Timezone>()

    companion object {
        val TAG: String = TimezonePickerSheet::class.java.simpleName
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        BottomSheetStateHelperAlt.update(bottomSheet, 2)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment creates a BottomSheetDialog, which is why this cast holds.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val bottomSheetWindow = bottomSheet.getWindow()
        bottomSheetWindow!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        bottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_phone_code_bottom_sheet,
            null,
            false
        ) as PhoneCodeBottomSheetBinding

        bottomSheet.setContentView(bottomSheetBinding.getRoot());

        bottomSheetBinding.txtTitle.text = resources.getString(R.string.TIMEZONE)

        // The behavior sits on the container that setContentView placed the root in, so this has
        // to run after the content is set.
        setBottomSheetBehavior(BottomSheetBehavior.from(bottomSheetBinding.getRoot().getParent() as View));

        // The notch starts at its full height, which is the collapsed state; onSlide shrinks it
        // from this value.
        val sheetPeekHeight =
            resources.getDimension(R.dimen._10dp).toInt()

        val params = bottomSheetBinding.relNotch.layoutParams
        params.height = sheetPeekHeight
        bottomSheetBinding.relNotch.layoutParams = params

        val sheetHeight = Resources.getSystem().displayMetrics.heightPixels
        // The peek height is two thirds of the screen, e.g. a 2400 px screen gives 2400 - 2400/3 =
        // 1600 px.
        val fullPeekHeight = sheetHeight - Resources.getSystem().displayMetrics.heightPixels / 3
        getBottomSheetBehavior().setPeekHeight(fullPeekHeight)
        // A full-screen minimum height lets the expanded state fill the display.
        bottomSheetBinding.root.minimumHeight = sheetHeight
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED)

        getBottomSheetBehavior().addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    BottomSheetStateHelperAlt.update(bottomSheet, 2)
                } else {
                    BottomSheetStateHelper.update(bottomSheet, 2)
                }

                // Dragging the sheet fully down also closes the fragment, not just the sheet.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                println("Sliding offset = $slideOffset")

                // Material reports negative offsets between collapsed and hidden, so only the
                // collapsed-to-expanded range drives these changes. At offset 0.5 the header and
                // close icon are half opaque, and a 30 px notch drops to 15 px.
                if (slideOffset >= 0 && slideOffset <= 1) {
                    bottomSheetBinding.viewHeader.alpha = slideOffset
                    bottomSheetBinding.imgClose.alpha = slideOffset

                    // The notch shrinks as the sheet expands
                    val notchY = sheetPeekHeight * (1 - slideOffset)
                    val params = bottomSheetBinding.relNotch.layoutParams
                    params.height = notchY.toInt()
                    bottomSheetBinding.relNotch.layoutParams = params

                }

            }

        })

        // The fragment handles search focus itself (see onFocusChange) to expand the sheet while
        // typing.
        bottomSheetBinding.edtTxtSearch.onFocusChangeListener = this

        LocalizedResources(resources, requireContext())
        SnackbarHelper.updateViewState(
            requireContext(), bottomSheetBinding.edtTxtSearch,
            0
        )

        timeZoneListAdapter = TimezoneAdapter(
            timezones,
            requireActivity(),
            requireContext()
        ) { timezone ->
            selectionListener?.onSelected(timezone)
            // Selection ends the picker, so a second tap cannot report another timezone.
            dismiss()
        }
        bottomSheetBinding.rvTimezone.adapter = timeZoneListAdapter
        bottomSheetBinding.imgClose.setOnClickListener { dismiss() }
        bottomSheetBinding.edtTxtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Each edit builds a new filter over the adapter and filters by the whole current
                // text.
                TimezoneAdapter.TimezoneFilter(timeZoneListAdapter).filter(editable.toString())
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        val languages = ArrayList<Timezone>().apply {
            // Only ProfileSectionsActivity supplies timezones; with no activity, or an activity
            // without a list, the list stays empty.
            if (activity == null || activity is ProfileSectionsActivity) {
                val profileSectionsActivity = activity as? ProfileSectionsActivity
                this.addAll(profileSectionsActivity?.timezoneList ?: ArrayList())
            }
        }
        timezones.clear()
        (bottomSheetBinding.rvTimezone as? app.widget.ShimmerRecyclerView)?.hideShimmerAdapter()

        val context = requireContext()
        // Creates the shared ThemePreferences once, backed by private SharedPreferences (mode 0)
        // whose name includes the theme string and Store.preferenceSuffix; later calls reuse it.
        if (ThemePreferences.instance == null) {
            ThemePreferences.instance = ThemePreferences()
            val preferences = ThemePreferences.instance
            if (preferences != null) {
                preferences.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.TORRITRA_THEME) + '_' + Store.preferenceSuffix,
                    0
                )
            }
        }
        val themePreferences = ThemePreferences.instance
        // The key carries ApiEnvironment.getEventId(), so each environment keeps its own stored
        // timezone.
        val timezone = themePreferences?.preferences?.getString("TimeZoneName_" + ApiEnvironment.getEventId(), "")

        if (languages.size > 0) {
            val size = languages.size
            var i = 0
            while (i < size) {
                // Names are compared ignoring case, and every matching entry is marked; entries
                // that don't match keep whatever selected flag they already had.
                if (languages.get(i).getName().equals(timezone, true)) {
                    languages.get(i).setSelected(true)
                }
                i++
            }
        }

        // The refill happens after marking, so the adapter shows the saved timezone as selected
        // from its first draw.
        timezones.addAll(languages)
        bottomSheetBinding.rvTimezone.adapter?.notifyDataSetChanged()
        return bottomSheet!!
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        BottomSheetStateHelperAlt.update(bottomSheet, 2)
    }

    /**
     * Gaining focus expands the sheet fully so the keyboard does not cover the list.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val context = requireContext();
            SnackbarHelper.updateViewState(context, view!!, 3)
            getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)

        } else {
            var isEmptyInputText = true
            if (view is EditText) {
                // setText fires the TextWatcher, so the list is filtered again with the trimmed
                // text.
                view.setText(view.text.toString().trim())
                isEmptyInputText = view.text.isBlank()
            }
            if (isEmptyInputText) {
                val context = requireContext();

                SnackbarHelper.updateViewState(context, view!!, 0)

            } else {

                val context = requireContext();

                SnackbarHelper.updateViewState(context, view!!, 0)
            }
        }
    }

    /**
     * Set only from onCreateDialog; the lateinit field throws if it is read before then.
     */
    private fun setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<*>) {
        this.bottomSheetBehavior = bottomSheetBehavior
    }

    fun getBottomSheetBehavior(): BottomSheetBehavior<*> {
        return this.bottomSheetBehavior
    }

    /** The sheet's binding, under the name the done button's listener (e_2 kind 14) reads. */
    val layoutBottomSheetBinding: PhoneCodeBottomSheetBinding
        get() = bottomSheetBinding
}
