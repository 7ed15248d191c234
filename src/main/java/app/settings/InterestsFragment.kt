/*
 * Shows a selectable two-column grid of interests loaded through ProfileSettingViewModel and saves
 * the chosen ones. onViewCreated wires everything in order: the button state, the empty-state
 * view, the grid adapter over industryItems, the search field's focus and text listeners, the
 * interests fetch, and observers for the list, the save result and the loading flag. Saving reads
 * the isSelected flags from industryItems, so the grid and the save step share that one list. The
 * button is put into its loading state before each save request.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.InterestsListObserver
import app.contest.ui.LoadingObserver
import app.timezone.IndustryAdapter
import bindings.FragmentInterestsBinding
import callbacks.ObserverCallback
import com.torritra.customview.ProgressButton
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.viewmodels.user.ProfileSettingViewModel
import config.ApiEnvironment
import app.util.SnackbarHelper

class InterestsFragment : HiltFragmentBaseD(),
    View.OnClickListener,
    View.OnFocusChangeListener {
    lateinit var binding: FragmentInterestsBinding
    private val viewModel: ProfileSettingViewModel by viewModels()
    /**
     * This list is passed to IndustryAdapter and scanned on save. It starts empty, so a save
     * before any items arrive finds nothing selected.
     */
    var industryItems: ArrayList<IndustryItem?> = ArrayList()
    var profileSettingResponse: ProfileSettingResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout is inflated with no parent and is not attached, because the fragment manager
        // adds the returned root view itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_interests,
            null,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SnackbarHelper.setButtonState(requireContext(), binding.btnSaveProfile, true)

        binding.btnSaveProfile.setOnClickListener(this)

        SnackbarHelper.showEmptyState(
            binding.emptyScreen,
            R.drawable.ic_no_state,
            getString(R.string.NO_RESULT_FOUND),
            getString(R.string.NO_RESULT_FOUND_DESCRIPTION)
        )

        binding.rvInterests.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvInterests.adapter =
            IndustryAdapter(
                industryItems,
                requireActivity(),
                requireContext(),
                binding.relEmptyScreen
            )


        binding.etSearch.onFocusChangeListener = this


        // requestModel wraps an empty UserProfileFieldsItem and goes only to
        // InterestsListObserver. The fetch below sends its own empty Request.
        val profileFieldsRequest = UserProfileFieldsItem()
        val profileFieldPayload = Payload(profileFieldsRequest)
        val requestModel = Request(profileFieldPayload)
        viewModel.fetchInterests(
            Request(Payload()),
            ApiEnvironment.getEventId().toString(),
            "INTERESTS_LIST"
        )

        // All three observers are bound to viewLifecycleOwner, so they stop receiving updates once
        // this view is destroyed.
        viewModel.interestsList.observe(viewLifecycleOwner, InterestsListObserver(this, requestModel))

        viewModel.saveResult.observe(viewLifecycleOwner, ObserverCallback(this))

        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(this))


        binding.etSearch.addTextChangedListener(InterestSearchWatcher(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnSaveProfile.id -> {

                val selectedList = arrayListOf<String>()


                // A selected item with a null name still adds an empty string, so it counts toward
                // the non-empty check below.
                industryItems.forEach {
                    if (it?.isSelected == true) {
                        selectedList.add(it.name ?: "")
                    }
                }


                // With nothing selected, the user sees a three-second snackbar and no request is
                // sent. The button stays enabled.
                if (selectedList.isEmpty()) {
                    SnackbarHelper.showSnackbar(
                        requireActivity(),
                        getString(R.string.PLEASE_SELECT_AN_OPTION),
                        requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                    return
                }


                val request = ProfileUpdateRequest(
                    interest = selectedList
                )

                // Disables the button and shows its spinner before the request goes out, so
                // repeated taps cannot send duplicate saves.
                setButtonLoading(binding.btnSaveProfile, true)

                viewModel.saveInterests(Request(Payload(request)))

            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Gaining focus sets state 3. On losing focus, an EditText is trimmed, then gets state 1 if
     * text remains or 0 if blank; any other view gets 0. Example: "  art " becomes "art" and state
     * 1, while "   " becomes empty and state 0.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            SnackbarHelper.setFieldState(
                requireContext(), v, 3
            )
        } else {
            val isBlank = if (v is EditText) {
                // Rewriting the text fires the field's text watchers again, including
                // InterestSearchWatcher.
                v.setText(v.text.toString().trim())
                v.text.isBlank()
            } else {
                true
            }

            if (!isBlank) {
                SnackbarHelper.setFieldState(
                    requireContext(), v, 1
                )
            } else {
                SnackbarHelper.setFieldState(
                    requireContext(), v, 0
                )
            }
        }
    }

    /**
     * A null button is ignored. true disables the button, turns loading on and passes false to
     * setButtonState; false reverses all three.
     */
    private fun setButtonLoading(progressBtn: ProgressButton?, state: Boolean) {
        if (progressBtn == null) return
        progressBtn.isEnabled = !state
        progressBtn.isLoading = state
        if (state) {
            SnackbarHelper.setButtonState(requireContext(), progressBtn, false)
        } else {
            SnackbarHelper.setButtonState(requireContext(), progressBtn, true)
        }
    }
}
