/*
 * Loads the profile fields through ProfileSettingViewModel, keeps those marked to show and builds
 * one row per field in linFields, rebuilding every row on each search change. Rows write edits
 * back into their UserProfileFieldsItem. Plain fields do this through ProfileFieldTextWatcher;
 * country and state do it through a picker whose choice returns in onSelection via the country and
 * state view fields. The items carry the values and the error views, so rebuilt rows keep typed
 * values, and save reads straight from fields. A confirmed save sets RESULT_OK and closes.
 */
package com.torritra.ui.activity.onboarding

import com.google.android.material.snackbar.Snackbar

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.OnBoardingTextHelper
import app.settings.ProfileFieldTextWatcher
import app.ui.click.MultiActionClickListener
import com.google.android.exoplayer2.ui.l_2
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityOnBoardingBinding
import com.torritra.hrtech.databinding.ItemProfileFieldBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.viewmodels.user.ProfileSettingViewModel
import viewmodel.ViewModelFactoryProvider

/**
 * Onboarding after the first log-in, opened by the main screen for a result: the profile
 * fields the event shows (isShow YES), each with its value and its error; country and state
 * (defaultFieldId 9, 10) are picked from a list (MultiActionClickListener, case 1), an uploaded
 * file (fieldTypeId 11) opens in a viewer (n_2, case 1). A search narrows the fields by name;
 * Save checks the numeric fields, sends the values (profile/onboarding) and, once kept, closes
 * with RESULT_OK.
 */
class OnBoardingActivity : BaseActivity<ActivityOnBoardingBinding>(OnBoardingActivity::class.java.simpleName) {

    /** The values the profile flags take. */
    enum class valueMatch { YES, NO }


    /**
     * Uses the app's factory when one is supplied, otherwise the default one.
     */
    private val viewModel: ProfileSettingViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    /**
     * Holds only the shown fields; the items keep edited values and error views across row
     * rebuilds.
     */
    var fields: List<UserProfileFieldsItem?> = emptyList()

    /** The name filter of the field list. */
    var searchText: String = ""

    /** The country field being picked and the views that show it and its error. */
    @JvmField var countryInputView: EditText? = null
    /**
     * onSelection writes through safe calls, so while these are null a pick changes only
     * selectedCountry.
     */
    @JvmField var countryField: UserProfileFieldsItem? = null
    @JvmField var countryErrorView: TextView? = null
    @JvmField var stateInputView: EditText? = null
    @JvmField var stateField: UserProfileFieldsItem? = null
    @JvmField var stateErrorView: TextView? = null

    /** The country picked, which the state list is for. */
    @JvmField var selectedCountry: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding)
        OnBoardingTextHelper.setTextFromResource(this, R.string.EDIT_PROFILE, binding.txtTitle)

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each keystroke rebuilds the whole list.
                searchText = s?.toString()?.trim() ?: ""
                refreshList()
            }
        })
        binding.imgClearSearch.setOnClickListener(l_2(this))
        binding.btnSave.setOnClickListener { save() }

        // The save button's spinner follows the view model's loading state.
        viewModel.loading.observe(this) { binding.btnSave.setLoading(it == true) }
        // isShow is compared ignoring case, so "yes" passes. Null items and a null isShow both
        // fail the check and are dropped.
        viewModel.profileSettingResponse.observe(this) { response ->
            fields = response?.success?.data?.userProfileFields
                ?.filter { it?.isShow.equals(valueMatch.YES.toString(), ignoreCase = true) }
                ?: emptyList()
            // Counted after filtering: seven shown fields make the search appear, while six keep
            // it hidden, and the clear button follows.
            binding.edtSearch.visibility = if (fields.size > SEARCH_FROM) View.VISIBLE else View.GONE
            binding.imgClearSearch.visibility = binding.edtSearch.visibility
            refreshList()
        }
        // Saved: the onboarding is done; a refused save shows the server's word.
        viewModel.saveResult.observe(this) { setResult(Activity.RESULT_OK); finish() }
        viewModel.error.observe(this) { Snackbar.make(binding.root, it.message ?: getString(R.string.SOMETHING_WENT_WRONG), 3000).show() }
        // The fields are requested once, when the screen is created.
        viewModel.sendRequest(Request(Payload()))
    }

    /** Clears the name filter. */
    fun resetSearch() {
        // Setting the text fires afterTextChanged, which empties searchText and rebuilds the full
        // list.
        binding.edtSearch.setText("")
    }

    /** Shows the fields whose name holds the search text. */
    fun refreshList() {
        // All old rows are dropped; nothing in a row lives outside its item.
        binding.linFields.removeAllViews()
        for (item in fields) {
            if (item == null) continue
            // For example, "mail" matches "E-mail" ignoring case; a field with a null name is
            // hidden whenever a search is active.
            if (searchText.isNotEmpty() && item.fieldName?.contains(searchText, ignoreCase = true) != true) continue
            val row = ItemProfileFieldBinding.inflate(LayoutInflater.from(this), binding.linFields, true)
            row.txtFieldName.text = item.fieldName
            // The value comes from the item, so text typed before a search survives the rebuild.
            row.edtFieldValue.setText(item.fieldValue)
            // The item keeps this row's error view, so code holding the item can show the row's
            // error.
            item.errorView = row.txtFieldError
            when {
                // Country and state ids are checked before the file type, so they always get the
                // picker.
                item.defaultFieldId == "9" || item.defaultFieldId == "10" -> {
                    // Turning off focus makes a tap open the picker instead of the keyboard.
                    row.edtFieldValue.isFocusable = false
                    row.edtFieldValue.setOnClickListener(
                        MultiActionClickListener(this, item, row.edtFieldValue, row.txtFieldError)
                    )
                }
                item.fieldTypeId == "11" -> {
                    row.edtFieldValue.isFocusable = false
                    row.edtFieldValue.setOnClickListener(n_2(item, this))
                }
                else -> row.edtFieldValue.addTextChangedListener(ProfileFieldTextWatcher(item))
            }
        }
    }

    /** A country or state picked in the selection dialog. */
    fun onSelection(cameFrom: String, value: String) {
        // Any value other than "Country" is treated as a state pick.
        if (cameFrom == "Country") {
            // Remembered so the state list can be narrowed to this country.
            selectedCountry = value
            countryInputView?.setText(value)
            countryField?.fieldValue = value
            countryErrorView?.visibility = View.GONE
        } else {
            stateInputView?.setText(value)
            stateField?.fieldValue = value
            stateErrorView?.visibility = View.GONE
        }
    }

    /** Numeric fields must hold a number; the first wrong one shows its error. */
    fun save() {
        // Returns true when a numeric field fails its check, and nothing is then sent.
        if (app.settings.ProfileFieldsFragment.showInvalidNumber(fields, getString(R.string.INVALID_NUMBER))) return
        // Null items are dropped; each field goes as its name and current value, including fields
        // hidden by the search.
        val values = fields.filterNotNull().map { mapOf("fieldName" to it.fieldName, "fieldValue" to it.fieldValue) }
        viewModel.saveOnboarding(Request(Payload(mapOf("userProfileFields" to values))))
    }

    companion object {
        /** The search shows once there are more fields than this. */
        const val SEARCH_FROM = 6
    }
}
