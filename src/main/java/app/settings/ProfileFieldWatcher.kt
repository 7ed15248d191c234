/*
 * Keeps a profile field item in step with the text the user types, along with the fragment's
 * profile settings response for certain fields. It hides the field's error label on every change.
 */
package app.settings

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.torritra.models.onboarding.UserProfileFieldsItem

class ProfileFieldWatcher(

    val fieldItem: UserProfileFieldsItem?,
    val textView: TextView,
    val profileFragment: ProfileFieldsFragment,
    val skipAbout: Boolean
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Field names are lowercased and matched by substring in a fixed order, and only the first
     * match is written. For example, a field named "First Name (Legal)" sets firstName only.
     */
    override fun afterTextChanged(p0: Editable?) {


        fieldItem?.fieldValue = p0.toString()
        textView.visibility = android.view.View.GONE

        //settings the name

        //checking first name...
        if (fieldItem?.fieldName?.lowercase()?.contains("first name") == true) {
            profileFragment?.profileSettingResponse?.firstName = p0.toString()
        }
        //checking last name
        else if (fieldItem?.fieldName?.lowercase()?.contains("last name") == true) {
            profileFragment?.profileSettingResponse?.lastName = p0.toString()
        }//checking designation..
        else if (fieldItem?.fieldName?.lowercase()
                ?.contains("designation") == true
        ) {
            profileFragment?.profileSettingResponse?.designation = p0.toString()
        }//checking organization
        else if (fieldItem?.fieldName?.lowercase()?.contains("organisation") == true) {
            profileFragment?.profileSettingResponse?.organisationName = p0.toString()
        }
        //checking about
        if (!skipAbout) {
            // The about text is matched by default field id rather than by name. It is written
            // only when skipAbout is false, independent of the name checks above.
            if (fieldItem?.defaultFieldId == "6") {
                profileFragment?.profileSettingResponse?.about = p0.toString()
            }
        }
    }
}
