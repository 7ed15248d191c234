package app.ui.click

import android.widget.TextView
import app.settings.DateFieldListener
import app.utils.DatePickerHelper
import com.torritra.customview.CustomEditTextWithCounter
import com.torritra.models.onboarding.UserProfileFieldsItem

/**
 * The onboarding's date field (MultiActionClickListener case 0): a picked date goes into
 * [counterView] and [fieldItem]'s value and hides [errorText], as the profile's own date field
 * does (DateFieldListener).
 */
class CounterDateListener(
    counterView: CustomEditTextWithCounter,
    fieldItem: UserProfileFieldsItem?,
    errorText: TextView
) : DatePickerHelper.OnDateSetListener by DateFieldListener(counterView, fieldItem, errorText)
