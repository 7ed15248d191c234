/*
 * Builds its view from fragment_dynamic_fields and adds one EditText row to fieldsContainer
 * straight away. The add icon gets a ClickActionListener holding the icon, the container and this
 * fragment, and createFieldView gives each further row. Rows fill the width and capitalise the
 * start of sentences.
 */
package fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import app.base.ClickActionListener
import app.event.BaseFragment
import com.torritra.hrtech.R

/**
 * A profile field the user can give several values of: one entry row to begin with and an
 * add icon that adds another row once (ClickActionListener code 14, at most 7 rows).
 */
class DynamicFieldsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_dynamic_fields, parent, false)
        // The !! makes a layout without these ids fail here, at creation, rather than at first
        // use.
        val fields = root.findViewById<LinearLayout>(R.id.fieldsContainer)!!
        val addIcon = root.findViewById<ImageView>(R.id.ivAddField)!!
        // The first row is added before the listener is set, so the container never starts empty.
        fields.addView(createFieldView(fields))
        addIcon.setOnClickListener(ClickActionListener(addIcon, fields, this))
        return root
    }

    /** A new empty entry row for [parent]. */
    fun createFieldView(parent: LinearLayout): View {
        val field = EditText(parent.context)
        field.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Flags are OR-ed together: plain text input with the first letter of each sentence
        // capitalised.
        field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        return field
    }

}
