package app.ui.click

import android.widget.EditText
import app.settings.GroupDateListener
import app.utils.DatePickerHelper
import com.torritra.models.onboarding.UserProfileFieldsItem

/**
 * The onboarding's grouped date field (PopupActionClickListener case 0): a picked date goes into
 * [editText] and the group entry [groupId]/[teamId] of [fieldItem], as the profile's own grouped
 * date field does (GroupDateListener).
 */
class DateSetListener(
    editText: EditText,
    fieldItem: UserProfileFieldsItem?,
    groupId: String,
    teamId: Int
) : DatePickerHelper.OnDateSetListener by GroupDateListener(editText, fieldItem, groupId, teamId)
