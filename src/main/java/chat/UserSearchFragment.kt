/*
 * Fragment that searches chat users and opens a conversation with one of them. onViewCreated sets
 * up the list, subscribes ResponseCallback(this) to usersViewModel.users and makes every change in
 * the search box call search. It also sends an empty search once at start. isFirstLoad,
 * isNewSearch, totalPages and userList are public, so the response callback can read and write
 * them. userList is also what UserAdapter draws, which means the callback and the adapter share
 * one list.
 */
package chat

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.torritra.response.ResponseCallback
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentUserSearchBinding
import com.torritra.models.chat.Attendees
import com.torritra.models.chat.ChatRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.ui.activity.chat.NewChatActivity
import com.torritra.viewmodels.chat.UsersViewModel
import viewmodel.ViewModelFactoryProvider

/**
 * Start a new chat: search the event's people the user can write to by name (UsersViewModel's
 * search, page 0 of [PAGE_SIZE]) and pick one to open the 1:1 chat (NewChatActivity). Each answer
 * goes to ResponseCallback kind 28, which fills [userList] and shows the count or the empty screen.
 */
class UserSearchFragment : Fragment() {

    companion object {
        const val TAG = "UserSearchFragment"
        const val PAGE_SIZE = 20
    }

    /**
     * The view model is scoped to this fragment. It uses ViewModelFactoryProvider's factory when
     * there is one and the fragment's default factory otherwise.
     */
    private val usersViewModel: UsersViewModel by viewModels(
        factoryProducer = { ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory }
    )

    /**
     * Assigned in onCreateView; any read before then throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentBinding: FragmentUserSearchBinding
    var isFirstLoad = true
    /**
     * search sets this to true before every request.
     */
    var isNewSearch = true
    /**
     * Starts at 0; nothing in this class changes it.
     */
    var totalPages = 0
    /**
     * Typed as Any, so rows that are not Attendees are skipped at bind time.
     */
    var userList = ArrayList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_search, container, false)
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding.rvUsers.layoutManager = LinearLayoutManager(requireContext())
        fragmentBinding.rvUsers.adapter = UserAdapter()
        // The shimmer starts before any data arrives, so placeholders show during the first
        // search.
        fragmentBinding.rvUsers.showShimmerAdapter()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed and
        // adds it again when the view is recreated.
        usersViewModel.users.observe(viewLifecycleOwner, ResponseCallback(this))
        fragmentBinding.layoutSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This runs on every edit, so each keystroke starts a new page-0 search. The text
                // is trimmed, so adding or removing spaces at the ends sends the same query again.
                search(s?.toString()?.trim().orEmpty())
            }
        })
        // An empty query fills the list before the user types anything.
        search("")
    }

    /** A new search for [text]: its results replace the list. */
    fun search(text: String) {
        isNewSearch = true
        // The page is always 0 here, and each answer is capped at PAGE_SIZE, which is 20.
        usersViewModel.searchUsers(Request(Payload(ChatRequest(search = text, page = 0, limit = PAGE_SIZE))))
    }

    /** The people found: a tap opens the chat with that person. */
    inner class UserAdapter : RecyclerView.Adapter<UserAdapter.UserViewHolder>() {

        /**
         * The row layout's root must be a TextView, because onCreateViewHolder casts it to one.
         */
        inner class UserViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
            UserViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_user_search, parent, false) as TextView
            )

        /**
         * Reads the fragment's userList directly, so the count follows whatever the response
         * handler put there.
         */
        override fun getItemCount(): Int = userList.size

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            // A row that is not Attendees returns early and keeps the text and click handler of
            // the recycled holder.
            val user = userList[position] as? Attendees ?: return
            // Null name parts are dropped before joining. For example, a null lastName gives just
            // the first name, with no trailing space.
            val name = listOfNotNull(user.firstName, user.lastName).joinToString(" ")
            holder.nameView.text = name
            holder.nameView.setOnClickListener {
                // TARGET_ID is userId, or id when userId is null. CHAT_NAME is the same joined
                // name the row shows.
                startActivity(
                    Intent(requireContext(), NewChatActivity::class.java)
                        .putExtra("TARGET_ID", user.userId ?: user.id)
                        .putExtra("CHAT_NAME", name)
                )
            }
        }
    }
}
