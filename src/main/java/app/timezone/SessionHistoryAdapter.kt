/*
 * Binds each title string in sessions to one row's title view. The count follows the list, so an
 * empty list shows no rows.
 */
package app.timezone

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.databinding.ItemSessionHistoryBinding

/**
 * The rows of the session history: one per session the user attended, by title.
 */
class SessionHistoryAdapter(
    @JvmField val sessions: ArrayList<String>,
    @JvmField val activity: Activity,
    @JvmField val context: Context
) : RecyclerView.Adapter<SessionHistoryAdapter.ViewHolder>() {

    class ViewHolder(@JvmField val binding: ItemSessionHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSessionHistoryBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = sessions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The title is shown as given, with no fallback.
        holder.binding.tvSessionTitle.text = sessions[position]
    }
}
