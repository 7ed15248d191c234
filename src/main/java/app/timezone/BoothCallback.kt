/*
 * Shows a list of files, one row per file, and sends taps on a row and on its menu button back to
 * the caller. Rows come from the given list. The constructor appends one entry to that list for
 * each non-null session file, so the list is shared with the caller and grows each time an adapter
 * is built. A menu tap always goes to onMenuClick first. On the two screens named in
 * FILE_ACTION_SCREENS, and only when a selection listener is set, it then opens an action popup.
 * Each entry in that popup is a FileActionClickListener bound to this adapter, the row position
 * and the popup.
 */
package app.timezone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.session.MultipleFileItemDetail

/**
 * The list of files (briefcase files and documents, a booth's or a session's files): one row per
 * file with its name; the row's menu button hands the file and the button to [onMenuClick]
 * (the briefcase opens its remove / download / hide popup there). [sessionFiles] holds the rows
 * of a session's files when [sourceScreen] is the session screen, whose menu shows the file's
 * actions ([showSessionFileActions]).
 */
class BoothCallback(
    @JvmField val files: ArrayList<ProductFilesModel>,
    @JvmField val activity: FragmentActivity,
    @JvmField val context: Context,
    @JvmField val sourceScreen: String,
    @JvmField val sessionFiles: List<MultipleFileItemDetail?>?,
    @JvmField val onMenuClick: (ProductFilesModel, View?) -> Unit,
    @JvmField val fileSelectionListener: FileSelectionListener?,
    @JvmField val typeId: String?,
) : RecyclerView.Adapter<BoothCallback.FileViewHolder>() {

    init {
        // A session's files are the rows of its list.
        sessionFiles?.filterNotNull()?.forEach {
            files.add(ProductFilesModel(filename = it.filename, real_filename = it.realFilename, format = it.format))
        }
    }

    /**
     * What the file rows report: a tap on a file, and a briefcase action (add, remove, download)
     * on one. Each screen overrides the one it needs.
     */
    interface FileSelectionListener {
        /**
         * Empty default bodies make every callback optional.
         */
        fun onItemClick(jpg: String, name: String, url: String, position: Int) {}

        fun onFileSelected(action: String, filename: String, realFilename: String, position: Int) {}

        /**
         * By default a briefcase change is passed unchanged to onFileSelected, so a listener that
         * overrides only onFileSelected still hears it.
         */
        fun onBriefcaseChanged(action: String, filename: String, realFilename: String, position: Int) {
            onFileSelected(action, filename, realFilename, position)
        }
    }

    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions make a layout without these ids fail when the holder is created,
         * rather than later at bind.
         */
        val tvFileName = view.findViewById<TextView>(R.id.tvFileName)!!
        val ivMenu = view.findViewById<ImageView>(R.id.ivMenu)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder =
        FileViewHolder(LayoutInflater.from(context).inflate(R.layout.item_briefcase_file, parent, false))

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = files[position]
        // The shown name prefers real_filename and falls back to filename; for example, null and
        // "a1.pdf" shows "a1.pdf".
        holder.tvFileName.text = file.real_filename ?: file.filename
        holder.ivMenu.setOnClickListener {
            // onMenuClick runs on every screen; the popup below is added only for the listed
            // screens that have a listener.
            onMenuClick(file, it)
            // adapterPosition is read at click time, so the popup addresses the row's current
            // position rather than the one it was bound at.
            if (sourceScreen in FILE_ACTION_SCREENS && fileSelectionListener != null) showFileActions(it, holder.adapterPosition)
        }
        holder.itemView.setOnClickListener {
            // A null type, name or filename reaches the listener as an empty string. With no
            // listener, a row tap does nothing.
            fileSelectionListener?.onItemClick(
                file.type ?: "", file.real_filename ?: "", file.filename ?: "", holder.adapterPosition,
            )
        }
    }

    /** The popup of a file's actions, while it is shown. */
    var fileActionsPopup: PopupWindow? = null

    companion object {
        /** The screens whose files' menus open [showFileActions] (a booth's profile, a session's sheet). */
        val FILE_ACTION_SCREENS = listOf("ViewProfileScreen", "SessionDetailActivity")
    }

    /**
     * The actions on a booth's or a session's file (the screens that hear briefcase changes), each a
     * FileActionClickListener: view it, download it, and add it to the briefcase or take it out again.
     */
    fun showFileActions(anchor: View, position: Int) {
        // Inflated with no parent because the popup window hosts it.
        val content = LayoutInflater.from(context).inflate(R.layout.popup_file_actions, null)
        // The last argument makes the popup focusable, so it takes touches and back presses and
        // closes on a tap outside it.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The session's own flag wins over the row model's whenever the session list has an entry
        // at this position. Only the exact string "YES" counts as in the briefcase, so null or
        // "yes" reads as not in it.
        val inBriefcase = (sessionFiles?.getOrNull(position)?.inBriefcase ?: files[position].inBriefcase) == "YES"
        content.findViewById<TextView>(R.id.tvViewFile)!!.setOnClickListener(FileActionClickListener(this, position, popup, 0))
        val briefcase = content.findViewById<TextView>(R.id.tvBriefcase)!!
        briefcase.setText(if (inBriefcase) R.string.REMOVE_FROM_BRIEFCASE else R.string.ADD_TO_BRIEFCASE)
        // Action code 1 goes with a file already in the briefcase and 3 with one not in it,
        // matching the label set just above; 0 is view and 2 is download.
        briefcase.setOnClickListener(FileActionClickListener(this, position, popup, if (inBriefcase) 1 else 3))
        content.findViewById<TextView>(R.id.tvDownloadFile)!!.setOnClickListener(FileActionClickListener(this, position, popup, 2))
        // Kept in a field before showing, so other code can reach the open popup.
        fileActionsPopup = popup
        popup.showAsDropDown(anchor)
    }
}
