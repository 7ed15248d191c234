/*
 * Handles an industry pick by storing it on the profile settings, showing it in the industry field
 * and logging an edit-profile event.
 */
package app.settings

import android.os.Bundle
import app.callbacks.LanguageCallback
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.analytics.AnalyticsTracker
import org.json.JSONObject

class IndustrySelectListener(private val fragment: ProfileFieldsFragment) : LanguageCallback{
    override fun onSelected(obj: Any?) {
        fragment.profileSettingResponse?.industry = obj.toString()
        fragment.binding.etIndustry.setText(obj.toString())

        //analytics
        val field = fragment.binding.etField.text.toString()
        AnalyticsTracker().trackEvent(fragment.requireActivity(),
            AnalyticsModeEnum.AMPLITUDE.toString(),
            "edit profile",
            "LoginActivity",
            Bundle(),
            JSONObject().put("field", field))

    }
}
