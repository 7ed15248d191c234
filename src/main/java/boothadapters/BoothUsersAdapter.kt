/*
 * Binds each attendee in usersList to a row by position, showing the joined name and a chat
 * button. The list is read as given, so the row count and order follow it exactly.
 */
package boothadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemBoothUserBinding
import com.torritra.models.chat.Attendees

/** A booth's members, by name; a member's chat button (n_2 type 27) opens a chat with them. */
class BoothUsersAdapter(
    val context: Context,
    val usersList: List<Attendees>
) : RecyclerView.Adapter<BoothUsersAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBoothUserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBoothUserBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = usersList[position]
        /**
         * Missing name parts are dropped before joining: first name "Ana" with a null last name
         * shows "Ana" with no trailing space, and both null shows an empty name.
         */
        holder.binding.tvUserName.text = listOfNotNull(user.firstName, user.lastName).joinToString(" ")
        holder.binding.btnChat.setText(R.string.CHAT)
        /**
         * A new listener is set on every bind because a recycled holder moves between users.
         */
        holder.binding.btnChat.setOnClickListener(n_2(this, holder))
    }

    override fun getItemCount(): Int = usersList.size
}
