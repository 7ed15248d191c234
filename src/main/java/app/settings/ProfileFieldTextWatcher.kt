/*
 * Copies each edit of a text field into its profile field item and hides that item's error view.
 */
package app.settings

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.torritra.models.onboarding.UserProfileFieldsItem

class ProfileFieldTextWatcher(val profileField: UserProfileFieldsItem) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is stored as the text "null"; the error view, if there is one, is hidden
        // on each change.
        profileField.fieldValue = s.toString()
        profileField.errorView?.visibility = View.GONE
    }
}
