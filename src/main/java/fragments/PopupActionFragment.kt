/*
 * Keeps a person list and an action listener, both set by whoever opens the page. performAction
 * forwards each action and id to that listener, and does nothing if none is set.
 */
package fragments

import app.event.BaseFragment
import com.torritra.models.chat.Attendees

/**
 * A person's page whose menu offers actions on that person ([itemList] holds them, the first one
 * acted on): a menu entry (ClickActionListener code 13) runs [performAction] with the entry's
 * action and the person's id, which the screen's opener handles through [actionListener].
 */
class PopupActionFragment : BaseFragment() {

    /**
     * As a fun interface it can be set from a lambda, for example ActionListener { action, id ->
     * ... }.
     */
    fun interface ActionListener {
        fun onAction(action: String, id: String)
    }

    var itemList: ArrayList<Attendees>? = null
    var actionListener: ActionListener? = null

    fun performAction(action: String, id: String) {
        actionListener?.onAction(action, id)
    }
}
