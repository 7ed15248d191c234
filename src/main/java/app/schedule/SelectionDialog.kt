/*
 * Reads cameFrom from the arguments, defaulting to "Country", and builds one of two alerts. One is
 * a tap list of every ISO country's name in the device language; the other is a text field, titled
 * with the selected country, that reports its confirmed and trimmed text. Both report through
 * onSelected, which the newInstance factories point at the opener's onSelection. A dialog made
 * without them reports nothing.
 */
package app.schedule

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.settings.ProfileFieldsFragment
import com.torritra.hrtech.R
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import java.util.Locale

/**
 * Picks a profile field's country or state (argument "cameFrom": "Country" or "State"; for a
 * state, "SelectedCountry"). Countries are listed by name; a state is typed in, since the app
 * has no list of a country's states. The choice goes back to the screen that opened the dialog.
 */
class SelectionDialog : DialogFragment() {

    /** Receives the kind ("Country" or "State") and the value picked. */
    var onSelected: ((String, String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val cameFrom = arguments?.getSerializable("cameFrom") as String? ?: "Country"
        val builder = AlertDialog.Builder(requireContext())
        // Any value other than "Country", including "State", takes the typed-in path.
        if (cameFrom == "Country") {
            // Each two-letter ISO code becomes its display name; for example, "DE" gives "Germany"
            // under an English default locale. The names are sorted in plain string order, and the
            // tap index refers to this sorted array.
            val countries = Locale.getISOCountries()
                .map { Locale("", it).getDisplayCountry(Locale.getDefault()) }
                .sorted()
                .toTypedArray()
            builder.setItems(countries) { _, which -> onSelected?.invoke(cameFrom, countries[which]) }
        } else {
            val input = EditText(requireContext())
            // A missing or empty country leaves the dialog without a title.
            val country = arguments?.getSerializable("SelectedCountry") as String?
            if (!country.isNullOrEmpty()) builder.setTitle(country)
            builder.setView(input)
            builder.setPositiveButton(R.string.CONFIRM) { _, _ ->
                val value = input.text.toString().trim()
                // Blank input reports nothing, although the positive button still closes the
                // dialog.
                if (value.isNotEmpty()) onSelected?.invoke(cameFrom, value)
            }
            builder.setNegativeButton(R.string.CLOSE, null)
        }
        return builder.create()
    }

    companion object {
        @JvmField
        val TAG: String = SelectionDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(activity: OnBoardingActivity): SelectionDialog =
            SelectionDialog().apply { onSelected = { kind, value -> activity.onSelection(kind, value) } }

        @JvmStatic
        fun newInstance(fragment: ProfileFieldsFragment): SelectionDialog =
            SelectionDialog().apply { onSelected = { kind, value -> fragment.onSelection(kind, value) } }
    }
}
