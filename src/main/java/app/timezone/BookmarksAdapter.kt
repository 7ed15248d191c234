/*
 * Lists bookmarked exhibitors by name and hands both taps back to the caller. The bookmark icon
 * passes the exhibitor's id as a string to removeBookmarkCallback, and the card passes the
 * exhibitor itself to onExhibitorSelection. The adapter never removes a row itself, so the caller
 * must change exhibitors and notify for the row to go.
 */
package app.timezone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.models.profile.ExhibitorItem

/**
 * Bookmarked booths, by name: a tap on a card opens the booth ([onExhibitorSelection]), the bookmark
 * button removes the bookmark by the booth's id ([removeBookmarkCallback]).
 */
class BookmarksAdapter(
    val exhibitors: ArrayList<ExhibitorItem?>,
    val activity: FragmentActivity,
    val context: Context,
    val removeBookmarkCallback: (String?) -> Unit,
    val onExhibitorSelection: (ExhibitorItem?) -> Unit,
) : RecyclerView.Adapter<BookmarksAdapter.BoothViewHolder>() {

    class BoothViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvExhibitorName = view.findViewById<TextView>(R.id.tvExhibitorName)!!
        val ivBookmark = view.findViewById<ImageView>(R.id.ivBookmark)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoothViewHolder =
        BoothViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bookmark_booth, parent, false))

    override fun getItemCount(): Int = exhibitors.size

    override fun onBindViewHolder(holder: BoothViewHolder, position: Int) {
        val exhibitor = exhibitors[position]
        holder.tvExhibitorName.text = exhibitor?.name ?: ""
        // A null exhibitor or id gives null, and an id of 42 is passed as "42".
        holder.ivBookmark.setOnClickListener { removeBookmarkCallback(exhibitor?.id?.toString()) }
        // The exhibitor captured at bind time is passed, which may be null for a null entry.
        holder.itemView.setOnClickListener { onExhibitorSelection(exhibitor) }
    }
}
