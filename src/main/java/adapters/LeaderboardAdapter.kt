/*
 * Binds each entry of users to a leaderboard row showing rank, name, designation, points and
 * picture. A null entry or user still gives a row, with a blank name and designation and 0 points.
 * Ranks come from the row's position, not from the data, so users must arrive sorted and starting
 * at fourth place. The picture is the user's thumbnail under the image base URL's profile folder,
 * with initials from the first name passed alongside.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.SnackbarHelper
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemLeaderboardUserBinding
import com.torritra.models.leaderboard.LeaderBoardResponse

/**
 * The ranked leaderboard rows from the fourth place on ([users]; the podium shows the first
 * three), each with its rank, picture, name, "designation at organisation" and points.
 * [excludedIds] are users not to list; [screenName] names the host screen.
 */
class LeaderboardAdapter(
    val excludedIds: List<String?>,
    val screenName: String,
    val activity: Activity,
    val context: Context,
    val users: List<LeaderBoardResponse.LeaderBoardUsersItem?>,
    val currentUser: LeaderBoardResponse.CurrentUser?
) : RecyclerView.Adapter<LeaderboardAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemLeaderboardUserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLeaderboardUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = users.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = users[position]
        val user = item?.user
        // The podium holds ranks 1 to 3, so the first row here is rank 4.
        holder.binding.tvRank.text = (position + 4).toString()
        holder.binding.tvUserName.text = listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
        val designation = user?.designation.orEmpty()
        val organisation = user?.organisationName.orEmpty()
        // With both parts the row reads designation, the AT string, then organisation; with only
        // one, that one alone; with neither, the text is empty.
        holder.binding.tvUserDesignation.text = when {
            designation.isNotEmpty() && organisation.isNotEmpty() ->
                "$designation ${context.getString(R.string.AT)} $organisation"
            else -> designation + organisation
        }
        holder.binding.tvUserPoints.text =
            "${item?.activityLevel ?: "0"} ${context.getString(R.string.PTS)}"
        val thumb = user?.profilePictures?.thumb
        // An empty or null thumb passes a null URL rather than the bare profile folder path.
        SnackbarHelper.loadImage(
            context, holder.binding.imgUser, null,
            if (thumb.isNullOrEmpty()) null else Store.imageBaseUrl + "profile/" + thumb,
            SnackbarHelper.getInitials(user?.firstName)
        )
    }
}
