package app.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torritra.hrtech.R
import com.torritra.models.onboarding.UserProfileFieldsItem
import app.callbacks.LanguageCallback

class ProfileFieldSelectionListener(
    val inputField: EditText, val profileField: UserProfileFieldsItem?,
    val errorView: TextView, val optionsListener: ProfileFieldsFragment,
    val otherInputField: EditText
) : LanguageCallback {
    override fun onSelected(data: Any?) {
        inputField.setText(data.toString())
        profileField?.setFieldValue(data.toString())
        errorView.visibility = View.GONE
        // Compared with the localized OTHER string, so the result depends on the current language.
        if (data.toString() == optionsListener.getString(R.string.OTHER)) {
            otherInputField.visibility = View.VISIBLE
            // OTHER shows the free-text field and clears the value. Any other option stores the
            // option itself.
            profileField?.fieldValue = ""
        } else {
            otherInputField.visibility = View.GONE
            profileField?.fieldValue = data.toString()
        }
    }
}
