/*
 * Lets the user pick what they are looking for and what they offer from option dialogs, then saves
 * both through ProfileSettingViewModel. onViewCreated wires the click listeners, requests the
 * looking-for option list and binds observers for the list, the loading state and the save
 * response to the view lifecycle. Tapping a field opens OptionSelectDialog with the current value
 * pre-marked, and the chosen value is written back into the field. Saving checks the required
 * fields against a flag taken from the ProfileActivity state response, shows the button as loading
 * and sends a ProfileUpdateRequest.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.base.InterestsListObserver
import app.callbacks.LanguageCallback
import config.ApiEnvironment
import app.contest.ui.LoadingObserver
import app.databinding.FragmentLookingForBinding
import app.schedule.OptionSelectDialog
import app.ui.ResponseObserver
import app.util.SnackbarHelper
import com.torritra.customview.ProgressButton
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.statecall.StateCallResponse
import com.torritra.ui.activity.profile.ProfileActivity
import com.torritra.viewmodels.user.ProfileSettingViewModel

class LookingForFragment : HiltFragmentBaseF(), View.OnClickListener {
    lateinit var binding : FragmentLookingForBinding
    val viewModel: ProfileSettingViewModel by viewModels()
    var profileSettingResponse : ProfileSettingResponse?= null
    var stateCallResponse: StateCallResponse? = null
    /**
     * Both lists start empty, so a picker opened before they are filled shows no options.
     */
    var lookingForList: ArrayList<Gender?>? = arrayListOf()
    var offeringList: ArrayList<Gender?>? = arrayListOf()

    /**
     * This is false when stateCallResponse or its flag is null, since a null receiver never equals
     * YES. Otherwise it matches YES in any letter case, for example yes or Yes.
     */
    val isLookingForMandatory: Boolean
        get() = stateCallResponse?.isLookingForMandatory.equals("YES", ignoreCase = true)


    /**
     * Disables the button while loading and reapplies its theme with false while loading and true
     * otherwise; a null button is ignored.
     */
    fun setButtonLoading(button: ProgressButton?, isLoading: Boolean) {
        if (button == null) return
        button.isEnabled = !isLoading
        button.setLoading(isLoading)
        if (isLoading) SnackbarHelper.applyButtonTheme(requireContext(), button, false)
        else  SnackbarHelper.applyButtonTheme(requireContext(), button, true)
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            binding.btnSaveProfile.id -> {
                var isLookingForValid = true
                var isOfferingValid = true

                if(isLookingForMandatory && binding.edtLookingFor.text.toString().trim().isEmpty()){
                    isLookingForValid = false
                    binding.tvLookingForError.text = getString(R.string.PLEASE_SELECT_AN_OPTION)
                    binding.tvLookingForError.visibility = View.VISIBLE
                }
                // Offering is checked under the same mandatory flag, so neither field is required
                // when the flag is off.
                if(isLookingForMandatory && binding.edtOffering.text.toString().trim().isEmpty()){
                    isOfferingValid = false
                    binding.tvOfferingError.text = getString(R.string.PLEASE_SELECT_AN_OPTION)
                    binding.tvOfferingError.visibility = View.VISIBLE
                }

                // Errors are hidden only when both checks pass, and the request then carries the
                // raw field texts, empty ones included.
                if(isLookingForValid && isOfferingValid){
                    binding.tvLookingForError.visibility = View.GONE
                    binding.tvOfferingError.visibility = View.GONE

                    val userProfileModel = ProfileUpdateRequest(
                        lookingFor = binding.edtLookingFor.text.toString(),
                        offering = binding.edtOffering.text.toString()
                    )
                    // Loading is switched on here and is not switched off anywhere in this class.
                    setButtonLoading(binding.btnSaveProfile, true)

                    viewModel.updateProfile(
                        Request(
                            Payload(
                                userProfileModel
                            )
                        )
                    )
                }
            }

            binding.edtLookingFor.id -> {
                val text = binding.edtLookingFor.text.toString()
                // Each option is copied with its selected flag set when its name equals the field
                // text. For example, options Mentor and Mentee with the text Mentee give Mentor
                // false and Mentee true.
                val selectedItems: MutableList<Gender> = mutableListOf()
                lookingForList?.forEach { gender ->
                    selectedItems.add(Gender(gender?.name, text == gender?.name))
                }

                val optionSelectFragment: OptionSelectDialog =
                    OptionSelectDialog(getString(R.string.LOOKING_FOR), selectedItems, text)
                // The activity cast throws if the fragment is not attached to a FragmentActivity.
                optionSelectFragment.show((activity as FragmentActivity).supportFragmentManager, OptionSelectDialog.TAG)
                // The picked value replaces the field text, so the next save sends it.
                optionSelectFragment.setOnSelectListener(object : LanguageCallback {
                    override fun onSelected(obj: Any?) {
                        profileSettingResponse?.lookingfor = obj.toString()
                        binding.edtLookingFor.setText(obj.toString())
                    }
                })
            }
            binding.edtOffering.id -> {
                // Builds the offering options the same way as for looking-for, but from
                // offeringList.
                val text = binding.edtOffering.text.toString()
                val selectedItems: MutableList<Gender> = mutableListOf()
                offeringList?.forEach { gender ->
                    selectedItems.add(Gender(gender?.name, text == gender?.name))
                }
                val optionSelectFragment: OptionSelectDialog =
                    OptionSelectDialog(getString(R.string.OFFERING), selectedItems, text)
                optionSelectFragment.show(
                    (activity as FragmentActivity).supportFragmentManager,
                    OptionSelectDialog.TAG
                )
                optionSelectFragment.setOnSelectListener(object : LanguageCallback {
                    override fun onSelected(obj: Any?) {
                        profileSettingResponse?.lookingfor = obj.toString()
                        binding.edtOffering.setText(obj.toString())
                    }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        // The layout is inflated without a parent, and the fragment manager attaches the returned
        // root to the container.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_looking_for,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SnackbarHelper.applyButtonTheme(requireContext(), binding.btnSaveProfile, true)

        binding.btnSaveProfile.setOnClickListener(this)
        binding.edtLookingFor.setOnClickListener(this)
        binding.edtOffering.setOnClickListener(this)
        SnackbarHelper.applyEditTextTheme(requireContext(), binding.edtLookingFor, 1)
        SnackbarHelper.applyEditTextTheme(requireContext(), binding.edtOffering, 1)

        // This request with an empty fields item is only handed to InterestsListObserver; the
        // fetch below sends its own empty payload.
        val userProfileFieldsItem = UserProfileFieldsItem()
        val payload = Payload(userProfileFieldsItem)
        val request = Request(payload)

        // Asks for the LOOKING_FOR_LIST options for the current event id.
        viewModel.fetchInterestsList(Request(Payload()), ApiEnvironment.getEventId().toString(), "LOOKING_FOR_LIST")
        // The observers are tied to viewLifecycleOwner, so they stop once the view is destroyed,
        // even though the view model may outlive it.
        viewModel.interestsListLiveData.observe(viewLifecycleOwner, InterestsListObserver(this, request))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.responseLiveData.observe(viewLifecycleOwner, ResponseObserver(this))

        val currentActivity = this.activity

        // stateCallResponse is set only when the host is ProfileActivity; under any other host the
        // mandatory checks stay off.
        when(currentActivity) {
            is ProfileActivity -> {
                stateCallResponse = currentActivity.stateCallResponse
            }
        }

    }

    companion object{
        const val INITIAL_INDEX = 0
    }

}
