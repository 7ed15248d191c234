/*
 * Keeps a profile item's group-value list in step with an edited text field. After every edit, the
 * entry that matches both the group id and the team is updated in place, or a new entry is
 * appended when none matches.
 */
package app.settings

import android.text.Editable
import android.text.TextWatcher
import com.torritra.models.onboarding.GroupValueItem
import com.torritra.models.onboarding.UserProfileFieldsItem

class GroupFieldWatcher(
    private val profileItem: UserProfileFieldsItem?,
    private val groupId: String?,
    private val teamId: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Nothing is recorded when the item or its list is null, so the typed text is dropped
        // rather than a list being created.
        if (profileItem?.groupValueArray == null) return

        val groupValue =
            profileItem.groupValueArray?.firstOrNull { it?.id == groupId && it?.team == teamId }

        if (groupValue != null) {
            groupValue.fieldValue = s.toString()
        } else {
            profileItem.groupValueArray?.add(
                GroupValueItem(
                    id = groupId,
                    team = teamId,
                    fieldValue = s.toString()
                )
            )
        }
    }
}
