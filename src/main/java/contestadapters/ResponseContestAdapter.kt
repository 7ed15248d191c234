/*
 * Binds each response to a contest card with its author's name, text and like count; only the name
 * block, not the whole card, is clickable.
 */
package contestadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemContestCardBinding
import com.torritra.models.contest.ResponseContestItem

/**
 * The responses of a RESPONSE contest: the author, the response and its likes; a tap on the
 * author opens the attendee's profile sheet (n_2 code 19).
 */
class ResponseContestAdapter(
    @JvmField val context: Context,
    @JvmField var responseList: ArrayList<ResponseContestItem>
) : RecyclerView.Adapter<ResponseContestAdapter.ResponseViewHolder>() {

    class ResponseViewHolder(val binding: ItemContestCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResponseViewHolder =
        ResponseViewHolder(ItemContestCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = responseList.size

    override fun onBindViewHolder(holder: ResponseViewHolder, position: Int) {
        val item = responseList[position]
        // A null user or name part is skipped, so a response with no user shows an empty name.
        holder.binding.nameContainer.tvUserName.text =
            listOfNotNull(item.user?.firstName, item.user?.lastName).joinToString(" ")
        // The comment is shown first; when it is null the info text is used, and when both are
        // null the field is cleared.
        holder.binding.tvComment.text = item.comment ?: item.info ?: ""
        // A null like count shows as "0".
        holder.binding.tvLikes.text = (item.likes ?: 0).toString()
        holder.binding.nameContainer.root.setOnClickListener(n_2(this, item))
    }
}
