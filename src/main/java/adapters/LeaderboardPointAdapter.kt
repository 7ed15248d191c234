/*
 * Binds each entry of points to a row with two texts, the activity's label and its points. Only
 * the points list decides what is drawn, so a changed list shows once the host notifies the
 * adapter.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemLeaderboardPointBinding
import com.torritra.models.leaderboard.LeaderBoardPointsResponse
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel

/** The points each activity earns on the leaderboard, one row per activity. */
class LeaderboardPointAdapter(
    val viewModel: LeaderBoardPointViewModel,
    val points: List<LeaderBoardPointsResponse>,
    val screenName: String,
    val activity: Activity,
    val context: Context
) : RecyclerView.Adapter<LeaderboardPointAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemLeaderboardPointBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLeaderboardPointBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = points.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = points[position]
        // The title is used when present; otherwise the raw activity name shows, and with neither
        // the row is blank.
        holder.binding.tvActivityTitle.text = item.title ?: item.activity.orEmpty()
        // A null value shows 0 followed by the PTS string resource, so the unit follows the device
        // language.
        holder.binding.tvActivityPoints.text = "${item.points ?: 0} ${context.getString(R.string.PTS)}"
    }
}
