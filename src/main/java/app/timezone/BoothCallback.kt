package app.timezone

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.session.MultipleFileItemDetail

/**
 * The files (brochures and documents) of a booth, a session or the briefcase, one row each: a tap
 * on the row hands the file to clickHandler; the row's menu opens it, downloads it, or adds it to
 * or removes it from the briefcase (FileActionClickListener), telling fileSelectionListener.
 * sourceScreen "SessionDetailActivity" lists sessionFiles instead of files.
 */
class BoothCallback(
    @JvmField val files: List<ProductFilesModel>,
    @JvmField val activity: Activity,
    @JvmField val context: Context,
    @JvmField val sourceScreen: String,
    sessionFiles: List<MultipleFileItemDetail?>?,
    @JvmField val clickHandler: (ProductFilesModel, View) -> Unit,
    @JvmField val fileSelectionListener: FileSelectionListener?,
    @JvmField val typeId: String
) : RecyclerView.Adapter<BoothCallback.FileViewHolder>() {

    @JvmField
    val sessionFiles: List<MultipleFileItemDetail?> = sessionFiles ?: emptyList()

    /** Told when a file is added to or removed from the briefcase (action ADD or REMOVE). */
    interface FileSelectionListener {
        fun onFileSelected(action: String, filename: String, realFilename: String, position: Int) =
            onItemClick(action, filename, realFilename, position)

        fun onItemClick(jpg: String, name: String, url: String, position: Int) {}

        fun onBriefcaseChanged(action: String, filename: String, realFilename: String, position: Int) =
            onFileSelected(action, filename, realFilename, position)
    }

    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvFileName: TextView = view.findViewById<TextView>(R.id.tvFileName)!!
        val ivFileMore: ImageView = view.findViewById<ImageView>(R.id.ivFileMore)!!
    }

    private val isSession get() = sourceScreen == "SessionDetailActivity"

    override fun getItemCount(): Int = if (isSession) sessionFiles.size else files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder =
        FileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_booth_file, parent, false))

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.tvFileName.text = if (isSession) {
            sessionFiles[position]?.filename.orEmpty()
        } else {
            files[position].filename.orEmpty()
        }
        holder.itemView.setOnClickListener { view ->
            if (!isSession) clickHandler(files[position], view)
            FileActionClickListener(this, holder.adapterPosition, PopupWindow(context), 0).onClick(view)
        }
        holder.ivFileMore.setOnClickListener { anchor -> showActions(anchor, holder.adapterPosition) }
    }

    /** The row's menu: open, download, add to the briefcase, remove from it. */
    private fun showActions(anchor: View, position: Int) {
        val content = LayoutInflater.from(context).inflate(R.layout.layout_file_action_popup, null)
        val popupWindow = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        content.findViewById<TextView>(R.id.tvOpenFile)!!.setOnClickListener(FileActionClickListener(this, position, popupWindow, 0))
        content.findViewById<TextView>(R.id.tvDownloadFile)!!.setOnClickListener(FileActionClickListener(this, position, popupWindow, 2))
        content.findViewById<TextView>(R.id.tvAddToBriefcase)!!.setOnClickListener(FileActionClickListener(this, position, popupWindow, 3))
        content.findViewById<TextView>(R.id.tvRemoveFromBriefcase)!!.setOnClickListener(FileActionClickListener(this, position, popupWindow, 1))
        popupWindow.showAsDropDown(anchor)
    }
}
