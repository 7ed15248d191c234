/*
 * Forwards every finished edit to the sheet's filterLanguages with the field's whole current text,
 * or an empty string when the editable is null; the other two callbacks do nothing.
 */
package app.schedule

import android.text.Editable
import android.text.TextWatcher

/** The language sheet's search field: as the text changes, the sheet shows the languages whose name holds it. */
class JsonParser(val sheet: LanguageTimezoneBottomSheet) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        sheet.filterLanguages(s?.toString().orEmpty())
    }
}
