package app.event

import androidx.lifecycle.ViewModelProvider
import com.torritra.models.dorteRex.PollListItem
import com.torritra.socket.SocketViewModel
import sockets.ChatSocketHandler

/**
 * The poll list of a session, room or booth (PollOptionAdapter's settings, job F1/F2): whether the
 * user made the polls (creator view: edit, publish, end, results) or votes in them, whether they
 * are a session's polls (voted in the session player instead), and the pages loaded so far.
 * [refreshList] asks for the list again from its first page. HiltBaseFragmentSix injects it
 * (ComponentBuilderFive) on its first attach.
 */
open class CallbackTargetFive : HiltBaseFragmentSix() {

    /** Session polls are voted in the session player, not from this list. */
    @JvmField
    var isSessionPoll = false

    /** The user made these polls: the cards offer edit, publish, end and the results. */
    @JvmField
    var creatorView: Boolean? = null

    /** SESSION, ROOMS or the booth's type, and the id of that session, room or booth. */
    @JvmField
    var moduleType: String? = null

    @JvmField
    var moduleId: String? = null

    @JvmField
    var page = 0

    @JvmField
    val items = ArrayList<PollListItem>()

    /** Told when the list must be asked for again (the first page after a reset). */
    var onRefresh: (() -> Unit)? = null

    fun isCreatorView(): Boolean? = creatorView

    open fun refreshList() {
        onRefresh?.invoke()
    }

    companion object

    /** The activity's live socket (its chat's and polls'), which DeferredAction (code 10) reconnects. */
    @JvmField
    val socketViewModelLazy: Lazy<SocketViewModel> = lazy {
        ViewModelProvider(requireActivity())[SocketViewModel::class.java]
    }

    /** The live channel of this session, room or booth on that socket, once joined. */
    @JvmField
    var socketHandler: ChatSocketHandler? = null
}
