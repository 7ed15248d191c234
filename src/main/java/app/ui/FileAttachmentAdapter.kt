/*
 * Binds each attachment's display name and turns a tap on its briefcase icon into one callback
 * call. The call carries the action, the name, the real name and the list's size at the moment of
 * the tap.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemFileAttachmentBinding
import com.torritra.models.FileAttachment

/**
 * A profile's files (a speaker's, from its multipleFile list): one row per file, whose briefcase
 * icon hands an ADD action with the file's name to the callback, which saves it to the briefcase.
 */
class FileAttachmentAdapter(
    val context: Context,
    val files: ArrayList<FileAttachment>,
    val activity: Activity,
    val ownerId: String,
    val callback: Callback
) : RecyclerView.Adapter<FileAttachmentAdapter.ViewHolder>() {

    interface Callback {
        /**
         * Receives the action, the display name, the stored name, and the list's size when the
         * icon was tapped.
         */
        fun onBriefcaseAction(action: String, filename: String, realname: String, fileCount: Int)
    }

    class ViewHolder(val binding: ItemFileAttachmentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemFileAttachmentBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A file without a name shows its place in the list.
        val file = files[position]
        /**
         * An unnamed file's label takes its 1-based position: an unnamed third row shows the label
         * formatted with 3.
         */
        val name = file.filename ?: context.getString(R.string.sc_session_file_label, position + 1)
        holder.binding.txtFileName.text = name
        holder.binding.imgBriefcase.setOnClickListener {
            // realname falls back to the display name, and fileCount is files.size at the moment
            // of the tap.
            callback.onBriefcaseAction("ADD", name, file.realFilename ?: name, files.size)
        }
    }

    override fun getItemCount(): Int = files.size
}
