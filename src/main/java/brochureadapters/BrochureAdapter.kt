/*
 * Lists ProductFilesModel entries by position, each row showing a file name and carrying a tap
 * listener on the whole row.
 */
package brochureadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemBrochureBinding
import com.torritra.models.dorteRex.ProductFilesModel

/** A booth's brochures, by name; one tapped (n_2 type 24) opens the file (a PDF in the viewer). */
class BrochureAdapter(
    val context: Context,
    val brochureList: List<ProductFilesModel>
) : RecyclerView.Adapter<BrochureAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBrochureBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBrochureBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val brochure = brochureList[position]
        /**
         * Shows real_filename when present, otherwise filename; when both are null the row shows
         * no text.
         */
        holder.binding.tvBrochureName.text = brochure.real_filename ?: brochure.filename
        /**
         * The listener is set on the whole row and is set again on each bind because holders are
         * recycled.
         */
        holder.itemView.setOnClickListener(n_2(this, holder))
    }

    override fun getItemCount(): Int = brochureList.size
}
