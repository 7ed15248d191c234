/*
 * Handles a date picked for one entry of a grouped profile field. It writes the formatted date
 * into the edit text, then stores it in the field item's group value list under the given group id
 * and team.
 */
package app.settings

import android.widget.EditText
import app.utils.DatePickerHelper
import com.torritra.models.onboarding.GroupValueItem
import com.torritra.models.onboarding.UserProfileFieldsItem

class GroupDateListener(
    val editText: EditText,
    val fieldItem: UserProfileFieldsItem?,
    val groupId: String,
    val teamId: Int,

    ) : DatePickerHelper.OnDateSetListener {
    override fun onDateSet(year: Int, month: Int, day: Int) {
        var yearText: String = if (year < 10) "0$year" else "$year"
        var month: Int = month + 1
        var monthText = if (month < 10) "0$month" else "$month"
        val fieldValue = "${yearText}/${monthText}/${day}"
        editText.setText(fieldValue)
        // With no group value list, only the edit text changes. Otherwise the first item with the
        // same id and team gets the new value; if none matches, a new item is appended, so
        // repeated picks never duplicate an entry.
        if (fieldItem?.groupValueArray != null) {
            var getGroupValueItem1: GroupValueItem? = null
            for (groupValueItem in fieldItem.groupValueArray) {
                if (groupValueItem?.id == groupId && groupValueItem?.team == teamId) {
                    getGroupValueItem1 = groupValueItem
                    break
                }
            }
            if (getGroupValueItem1 != null) {
                getGroupValueItem1.fieldValue = fieldValue
            }
            else {
                fieldItem.groupValueArray.add(
                    GroupValueItem(
                        groupId, teamId,
                        fieldValue
                    )
                )
            }
        }
    }
}
