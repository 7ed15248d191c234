/*
 * Shows each quiz participant as a name and an avatar, building the avatar's image address from
 * Store.imageBaseUrl.
 */
package contestadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.SnackbarHelper
import com.google.android.exoplayer2.ui.n_2
import com.torritra.di.Store
import com.torritra.hrtech.databinding.ItemQuizContestBinding
import com.torritra.models.contest.QuizContestItem

/**
 * The participants of a quiz contest; a tap on one opens the attendee's profile sheet
 * (n_2 code 22).
 */
class QuizContestAdapter(
    @JvmField val activity: FragmentActivity,
    @JvmField var quizList: ArrayList<QuizContestItem>
) : RecyclerView.Adapter<QuizContestAdapter.QuizViewHolder>() {

    class QuizViewHolder(val binding: ItemQuizContestBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizViewHolder =
        QuizViewHolder(ItemQuizContestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = quizList.size

    override fun onBindViewHolder(holder: QuizViewHolder, position: Int) {
        val item = quizList[position]
        // Only non-null name parts are joined, so a user with a first name only shows just that
        // name, with no trailing space or "null".
        val name = listOfNotNull(item.user.firstName, item.user.lastName).joinToString(" ")
        holder.binding.tvUserName.text = name
        // The image address is the base URL, then "profile/", then the thumb path, and the
        // initials of the joined name are passed along with it.
        SnackbarHelper.loadProfileImage(
            activity,
            holder.binding.ivAvatar,
            null,
            Store.imageBaseUrl + "profile/" + item.user.profilePictures?.thumb,
            SnackbarHelper.fullInitials(name)
        )
        // Here the item comes before the adapter in the listener's arguments, unlike in the other
        // contest adapters.
        holder.itemView.setOnClickListener(n_2(item, this))
    }
}
