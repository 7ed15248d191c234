/*
 * Binds each attendee in usersList to a row by position, with the joined name and a note button.
 * The list is used as passed in, so the rows follow its size and order.
 */
package boothadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemDorteRexUserBinding
import com.torritra.models.chat.Attendees

/** A booth's visitors, by name; a visitor's note button (n_2 type 26) opens a note on them. */
class DorteRexUserAdapter(
    val context: Context,
    val usersList: List<Attendees>
) : RecyclerView.Adapter<DorteRexUserAdapter.DorteRexUserViewHolder>() {

    class DorteRexUserViewHolder(val binding: ItemDorteRexUserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DorteRexUserViewHolder =
        DorteRexUserViewHolder(ItemDorteRexUserBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: DorteRexUserViewHolder, position: Int) {
        val user = usersList[position]
        /**
         * Null name parts are left out: a null first name with last name "Ruiz" shows "Ruiz", and
         * both null give an empty string.
         */
        holder.binding.tvUserName.text = listOfNotNull(user.firstName, user.lastName).joinToString(" ")
        holder.binding.btnNote.setText(R.string.ADD_NOTE)
        /**
         * The listener is replaced on each bind, so a recycled holder never keeps the previous
         * visitor's listener.
         */
        holder.binding.btnNote.setOnClickListener(n_2(this, holder))
    }

    override fun getItemCount(): Int = usersList.size
}
