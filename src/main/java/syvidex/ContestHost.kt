/*
 * Binds a contest's comment rows from a list the caller may replace. Each bind sets the writer's
 * name and the comment, and wires a reply dialog that reloads the fragment's comments once
 * answered. It shows the more icon only when the stored logged-in user is the comment's author.
 */
package syvidex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contest.ui.ContestDetailFragment2
import app.feed.FeedActionListener
import com.torritra.hrtech.databinding.ItemCommentBinding
import com.torritra.models.contest.ResponseContestItem

/**
 * The responses to a contest entry on its detail page ([fragment]): each writer's name and
 * comment, which a tap answers, with the more icon that opens the delete popup (FeedActionListener
 * type 12) on the user's own. A deleted response goes when the comments load again.
 */
class ContestHost(
    @JvmField val context: Context,
    @JvmField val fragment: ContestDetailFragment2,
    @JvmField var items: ArrayList<ResponseContestItem>
) : RecyclerView.Adapter<ContestHost.ContestHostViewHolder>() {

    class ContestHostViewHolder(@JvmField val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContestHostViewHolder =
        ContestHostViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ContestHostViewHolder, position: Int) {
        val item = items[position]
        // Missing name parts are left out, so a lone first or last name appears with no extra
        // space.
        holder.binding.tvCommentUser.text =
            listOfNotNull(item.user?.firstName, item.user?.lastName).joinToString(" ")
        holder.binding.tvComment.text = item.comment.orEmpty()
        // A tap on the comment answers it (ContestReplyDialog); the answer reloads the comments.
        holder.binding.tvComment.setOnClickListener {
            // The reply targets the contest's feedId, falling back to its id, and the comment's id
            // is the one being answered.
            sheets.ContestReplyDialog.newInstance(fragment.contest?.feedId ?: fragment.contest?.id, item.id) { _, _ ->
                fragment.loadComments()
            }.show(fragment.childFragmentManager, sheets.ContestReplyDialog.TAG)
        }
        // Only one's own comment can be deleted.
        val kept = util.PreferenceStore.getInstance(context)?.getString("LoggedInUserData", "").orEmpty()
        // The saved user JSON is parsed again on every bind; when nothing is saved there is no id,
        // so the icon stays hidden.
        val userId = if (kept.isEmpty()) null else com.google.gson.Gson().fromJson(kept, com.torritra.models.login.LoginResponse::class.java)?.id
        // Both ids must be non-null and equal, so a comment with no author never shows the icon.
        holder.binding.ivSelfMore.visibility = if (userId != null && userId == item.user?.id) View.VISIBLE else View.GONE
        // The listener is set even when the icon is hidden; a view that is GONE receives no taps.
        holder.binding.ivSelfMore.setOnClickListener(FeedActionListener(this, holder, position, item))
    }
}
