/*
 * Shows a list of exhibitors as booth cards, one row per list entry. Each bind fills in the name
 * and size. It then puts a fresh click listener on the card, holding that row's exhibitor, the
 * adapter and the row's binding. The adapter reads the list it was given in place and keeps no
 * copy.
 */
package booth

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ClickActionListener
import bindings.ItemBoothBinding
import com.torritra.models.dorteRex.ExhibitorsItem

/**
 * The booths of the event, one card each (name and size); a tap opens the booth's profile
 * (ClickActionListener kind 11). source names the screen that lists them, for analytics.
 */
class BoothAdapter(
    val exhibitors: ArrayList<ExhibitorsItem?>,
    val activity: Activity,
    val source: String
) : RecyclerView.Adapter<BoothAdapter.BoothViewHolder>() {

    class BoothViewHolder(val binding: ItemBoothBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Null entries count as rows, so the count is the list's full length.
     */
    override fun getItemCount(): Int = exhibitors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoothViewHolder =
        BoothViewHolder(ItemBoothBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BoothViewHolder, position: Int) {
        // For a null entry the method returns before setting any view.
        val booth = exhibitors[position] ?: return
        holder.binding.tvBoothName.text = booth.name.orEmpty()
        holder.binding.tvBoothSize.text = booth.boothSize.orEmpty()
        // This is set on every bind because holders are reused. Otherwise a state left on the card
        // by an earlier row would carry over.
        holder.binding.cardBooth.isEnabled = true
        // A new listener on each bind keeps a reused holder from acting on the previous row's
        // exhibitor.
        holder.binding.cardBooth.setOnClickListener(ClickActionListener(booth, this, holder.binding))
    }
}
