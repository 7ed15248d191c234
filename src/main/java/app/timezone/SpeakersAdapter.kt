/*
 * Binds each speaker's name, bookmark icon and image. Bookmark taps go to MultiActionClickListener
 * with the item, this adapter, the holder and its binding, and a card tap opens
 * SpeakerProfileSheet. Java callers reach the defaulted parameter through the mask constructor,
 * which reads only bit 128: mask 128 with a URL still gives null, mask 0 keeps the URL. A null
 * speakers list shows no rows.
 */
package app.timezone

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.schedule.SpeakerProfileSheet
import app.ui.click.MultiActionClickListener
import binding.SpeakerItemBinding
import com.bumptech.glide.Glide
import com.torritra.hrtech.R
import com.torritra.models.speakers.SpeakersItem

/**
 * Speaker cards (the Reception's speakers and the people lists): name and a bookmark toggle, which
 * MultiActionClickListener flips through bookmarkHandler. sourceScreen names the screen that shows
 * the list, for the analytics event.
 */
class SpeakersAdapter(
    val activity: Activity,
    @JvmField val context: Context,
    val speakers: List<SpeakersItem>?,
    val selectedIds: List<Any?> = emptyList(),
    @JvmField val sourceScreen: String,
    val hiddenIds: List<Any?> = emptyList(),
    @JvmField val bookmarkHandler: BookmarkHandler,
    val imageBaseUrl: String? = null
) : RecyclerView.Adapter<SpeakersAdapter.SpeakerViewHolder>() {

    /**
     * The shape Java callers use for Kotlin's default-argument constructor: the last argument is
     * the mask of defaulted parameters (128: imageBaseUrl).
     */
    constructor(
        activity: Activity,
        context: Context,
        speakers: List<SpeakersItem>?,
        selectedIds: List<Any?>,
        sourceScreen: String,
        hiddenIds: List<Any?>,
        bookmarkHandler: BookmarkHandler,
        imageBaseUrl: String?,
        mask: Int
    ) : this(activity, context, speakers, selectedIds, sourceScreen, hiddenIds, bookmarkHandler,
        if (mask and 128 != 0) null else imageBaseUrl)

    /** Adds (isBookmarked false) or removes (true) the bookmark of a speaker at position. */
    interface BookmarkHandler {
        fun updateBookmark(isBookmarked: Boolean, speakerId: String?, position: Int)
    }

    inner class SpeakerViewHolder(val binding: SpeakerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder =
        SpeakerViewHolder(SpeakerItemBinding.inflate(LayoutInflater.from(context), parent, false))

    /**
     * A null list counts as 0 rows.
     */
    override fun getItemCount(): Int = speakers?.size ?: 0

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        // A position past the end of the list leaves the row as it was.
        val item = speakers?.getOrNull(position) ?: return
        // A null name shows as empty.
        holder.binding.txtSpeakerName.text = item.name ?: ""
        // Only isBookmark true shows the selected icon; false and null both show the plain one.
        holder.binding.bookmarkIcon.setImageResource(
            if (item.isBookmark == true) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark
        )
        // The same imageBaseUrl is loaded into every row's image, and only when it is set; with
        // null the image view isn't loaded here.
        if (imageBaseUrl != null) {
            Glide.with(context).load(imageBaseUrl).into(holder.binding.imgSpeaker)
        }
        // Set again on each bind, so the listener holds this row's current item and holder.
        holder.binding.bookmarkIcon.setOnClickListener(
            MultiActionClickListener(item, this, holder, holder.binding)
        )
        // A tap on the card opens the speaker's profile.
        holder.itemView.setOnClickListener {
            // prepareToShow runs before the sheet is built.
            SpeakerProfileSheet.prepareToShow()
            // The position is read at tap time. The host activity must be a FragmentActivity, or
            // the cast throws ClassCastException.
            SpeakerProfileSheet(item.id, sourceScreen, holder.adapterPosition, null)
                .show((activity as FragmentActivity).supportFragmentManager, SpeakerProfileSheet.TAG)
        }
    }
}
