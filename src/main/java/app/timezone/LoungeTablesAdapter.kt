/*
 * Lists lounge tables by name and seat count. Each row gets a ClickActionListener built with the
 * table, this adapter and the holder. The count is the size of the table's channel-user list, or 0
 * when that list is null.
 */
package app.timezone

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.ClickActionListener
import com.torritra.hrtech.databinding.ItemLoungeTableBinding
import com.torritra.models.lounge.LoungeTablesItem

/**
 * The lounge's tables: each row names the table and how many are seated at it. A tap opens the
 * table's sheet to take or leave a seat (ClickActionListener code 6), from [source].
 */
class LoungeTablesAdapter(
    val tables: ArrayList<LoungeTablesItem>,
    val context: Context,
    val activity: Activity,
    val source: String
) : RecyclerView.Adapter<LoungeTablesAdapter.LoungeTableViewHolder>() {

    class LoungeTableViewHolder(@JvmField val binding: ItemLoungeTableBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A shortcut to the binding's table layout.
         */
        val layoutTable: LinearLayout get() = binding.layoutTable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoungeTableViewHolder =
        LoungeTableViewHolder(ItemLoungeTableBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: LoungeTableViewHolder, position: Int) {
        val table = tables[position]
        holder.binding.txtTableName.text = table.tableName ?: ""
        holder.binding.txtSeats.text = (table.channelUsers?.size ?: 0).toString()
        // Re-enabled on every bind, so a holder reused from a row that was left disabled can be
        // tapped again.
        holder.layoutTable.isEnabled = true
        holder.layoutTable.setOnClickListener(ClickActionListener(table, this, holder))
    }

    override fun getItemCount(): Int = tables.size
}
