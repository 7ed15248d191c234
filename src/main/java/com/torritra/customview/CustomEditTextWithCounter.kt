/*
 * Builds a vertical LinearLayout holding an EditText with a length filter and a right-aligned
 * TextView showing the current length against the limit. A TextWatcher refreshes the counter after
 * every change, so the counter updates both for typed text and for text set through setText.
 */
package com.torritra.customview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A text field with a character counter under it ("12/500"). Callers set and read its text and
 * reach the field itself through [getEditTextView], e.g. to disable it.
 */
class CustomEditTextWithCounter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val editText = EditText(context)
    private val counter = TextView(context)
    private var maxLength = DEFAULT_MAX_LENGTH

    init {
        orientation = VERTICAL
        // The filter caps the field at maxLength, so the counter's first number stays at or below
        // 500. Longer text passed to setText is cut to 500 characters, because setText also runs
        // input filters.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        counter.gravity = Gravity.END
        addView(counter, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateCounter()
        })
        // Shows "0/500" before any text arrives, since the watcher fires only on changes.
        updateCounter()
    }

    /** The text typed so far. */
    val text: String?
        get() = editText.text?.toString()

    fun setText(value: String?) {
        editText.setText(value)
    }

    fun getEditTextView(): EditText? = editText

    private fun updateCounter() {
        counter.text = "${editText.text?.length ?: 0}/$maxLength"
    }

    companion object {
        const val DEFAULT_MAX_LENGTH = 500
    }
}
