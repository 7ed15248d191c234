/*
 * Builds a label, a text field and a hidden error line for each shown link field of the profile,
 * writes the edited links back onto the same field objects, and sends them in a profile update.
 * The profile request made in onViewCreated and each save result both rebuild the rows through
 * showLinks. showLinks also refills linkFields, which ties each field object to its input and its
 * error line. saveLinks reads only that list. Rows come only from fields whose type is
 * LINK_FIELD_TYPE and whose isShow is YES in any letter case.
 */
package app.settings

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.event.BaseFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentSocialLinksBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.viewmodels.user.ProfileSettingViewModel

/**
 * The profile's social links (the shown fields of type "7"), one text field each, with their
 * current values. Save checks that each filled link is a web address (INVALID_WEBSITE_URL under
 * the field otherwise) and, when all are, saves them on the profile's fields; the saved profile
 * shows them again and the save is confirmed.
 */
class SocialLinksFragment : BaseFragment() {

    lateinit var binding: FragmentSocialLinksBinding
    private val viewModel: ProfileSettingViewModel by viewModels()
    /**
     * One entry per shown row, in view order: the profile field whose fieldValue Save overwrites,
     * its input, and its error line.
     */
    private val linkFields = ArrayList<Triple<UserProfileFieldsItem, EditText, TextView>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSocialLinksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.profileSettingResponse.observe(viewLifecycleOwner) { response ->
            showLinks(response?.success?.data?.userProfileFields.orEmpty().filterNotNull())
        }
        viewModel.saveResult.observe(viewLifecycleOwner) { saved ->
            showLinks(saved?.success?.data?.userProfileFields.orEmpty().filterNotNull())
            app.util.SnackbarHelper.showSnackbar(requireActivity(), getString(R.string.UPDATED_SUCCESSFULY_MSG),
                requireActivity().window.decorView as ViewGroup, 3000)
        }
        binding.btnSaveLinks.setOnClickListener { saveLinks() }
        viewModel.sendRequest(Request(Payload<Any>()))
    }

    private fun showLinks(fields: List<UserProfileFieldsItem>) {
        // Both the views and linkFields are reset, so a later response such as the save result
        // does not double the rows or leave entries tied to removed views.
        binding.llLinks.removeAllViews()
        linkFields.clear()
        fields.filter { it.fieldTypeId == LINK_FIELD_TYPE && it.isShow.equals("YES", ignoreCase = true) }
            .forEach { field ->
                val label = TextView(requireContext()).apply { text = field.fieldName ?: "" }
                val input = EditText(requireContext()).apply { setText(field.fieldValue ?: "") }
                val error = TextView(requireContext()).apply {
                    text = getString(R.string.INVALID_WEBSITE_URL)
                    visibility = View.GONE
                }
                binding.llLinks.addView(label)
                binding.llLinks.addView(input)
                binding.llLinks.addView(error)
                linkFields.add(Triple(field, input, error))
            }
    }

    private fun saveLinks() {
        var allValid = true
        linkFields.forEach { (field, input, error) ->
            val link = input.text?.toString()?.trim().orEmpty()
            val ok = link.isEmpty() || Patterns.WEB_URL.matcher(link).matches()
            error.visibility = if (ok) View.GONE else View.VISIBLE
            // A valid link is written into its field object even when another row fails, but
            // nothing is sent until every row passes.
            if (ok) field.fieldValue = link
            allValid = allValid && ok
        }
        // With no link rows there is nothing to send, and the request carries only the link
        // fields. For example, two rows with one bad address send nothing and show the error under
        // that row alone.
        if (allValid && linkFields.isNotEmpty()) {
            viewModel.updateProfile(Request(Payload(ProfileUpdateRequest(userProfileFields = linkFields.map { it.first }))))
        }
    }

    companion object {
        private const val LINK_FIELD_TYPE = "7"
    }
}
