/*
 * Binds each ScheduleAgendaItem to its row's title and hands the row's clicks to an n_2 made from
 * the adapter and the holder.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemScheduleBinding
import com.torritra.models.mysession.ScheduleAgendaItem

/**
 * My Schedule's rows: the sessions the user added. A tap on a row opens the schedule sheet
 * (n_2 code 17), which disables the row for a moment.
 */
class ScheduleAdapter(
    val sessions: ArrayList<ScheduleAgendaItem>,
    val activity: Activity,
    val context: Context
) : RecyclerView.Adapter<ScheduleAdapter.ViewHolder>() {

    /**
     * The binding is nullable in the type but dereferenced at construction, so every holder has
     * one.
     */
    class ViewHolder(val binding: ItemScheduleBinding?) : RecyclerView.ViewHolder(binding!!.root)

    /** The context the rows' sheets are shown from. */
    fun adapterContext(): Context = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemScheduleBinding.inflate(LayoutInflater.from(context), parent, false))

    /**
     * The fallback label is formatted with position + 1, so the first untitled row is numbered 1
     * and the third 3.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A session without a title is named by its place.
        holder.binding!!.txtSessionTitle.text = sessions[position].title
            ?: context.getString(R.string.sc_session_session_label, position + 1)
        holder.binding.layoutSchedule.setOnClickListener(n_2(this, holder))
    }

    override fun getItemCount(): Int = sessions.size
}
