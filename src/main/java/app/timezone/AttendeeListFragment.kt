/*
 * A RecyclerView adapter with two view types: positions below bannerList.size are banners (type
 * 0), and the rest are attendees (type 1). An attendee's index is therefore its position minus
 * bannerList.size. Banners load their image from Store.imageBaseUrl plus the file name and get a
 * ClickActionListener. Attendee rows show the joined name, an initials picture and an optional
 * chat icon. Both taps on an attendee row report the same attendee, with openChat false for the
 * row and true for the icon. Changing bannerList shifts every attendee's position.
 */
package app.timezone

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ClickActionListener
import app.util.SnackbarHelper
import com.torritra.di.Store
import com.torritra.hrtech.databinding.ItemAttendeeBannerBinding
import com.torritra.hrtech.databinding.ItemAttendeeBinding
import com.torritra.models.chat.Attendees
import com.torritra.models.eventbanner.EventBannerItem

/**
 * The attendee list of the people tab: banner rows first ([bannerList], each opening its link
 * through ClickActionListener kind 7), then one row per attendee with a picture and name; a tap
 * hands the attendee to [clickListener], the chat icon (shown when [redirectToChat]) too.
 */
class AttendeeListFragment(
    val attendees: List<Attendees>,
    val activity: Activity,
    val mContext: Context,
    val screenName: String,
    val clickListener: AttendeeClickListener,
    val redirectToChat: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Told which attendee row was tapped, and whether its chat icon was. */
    interface AttendeeClickListener {
        fun onAttendeeClick(attendee: Attendees, position: Int, openChat: Boolean)
    }

    /**
     * Entries may be null; a null entry's row is left without an image or click.
     */
    var bannerList = ArrayList<EventBannerItem?>()

    /** The attendee the banners are shown for (analytics). */
    var attendeeId: String? = null

    class BannerViewHolder(val binding: ItemAttendeeBannerBinding) : RecyclerView.ViewHolder(binding.root)

    class AttendeeViewHolder(val binding: ItemAttendeeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * For example, with two banners and five attendees, positions 0 and 1 are banners and
     * positions 2 to 6 are attendees, seven rows in all.
     */
    override fun getItemViewType(position: Int): Int = if (position < bannerList.size) 0 else 1

    override fun getItemCount(): Int = bannerList.size + attendees.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            BannerViewHolder(ItemAttendeeBannerBinding.inflate(inflater, parent, false))
        } else {
            AttendeeViewHolder(ItemAttendeeBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            val banner = bannerList[position] ?: return
            SnackbarHelper.loadImage(mContext, holder.binding.imgBanner, null, Store.imageBaseUrl + banner.imgFileName, null)
            holder.binding.imgBanner.setOnClickListener(ClickActionListener(this, banner, holder))
        } else if (holder is AttendeeViewHolder) {
            // For example, position 3 with two banners reads attendees[1].
            val attendee = attendees[position - bannerList.size]
            // Null name parts are dropped, so a missing last name leaves no trailing space.
            val name = listOfNotNull(attendee.firstName, attendee.lastName).joinToString(" ")
            holder.binding.tvAttendeeName.text = name
            // No image URL is passed; the picture is made from the initials of the joined name.
            SnackbarHelper.loadImage(mContext, holder.binding.imgAttendee, null, null, SnackbarHelper.getInitials(name))
            holder.binding.imgChat.visibility = if (redirectToChat) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                // adapterPosition is read when the click happens rather than at bind time.
                // Subtracting the banner count gives the attendee's index, not the row's adapter
                // position.
                clickListener.onAttendeeClick(attendee, holder.adapterPosition - bannerList.size, false)
            }
            holder.binding.imgChat.setOnClickListener {
                clickListener.onAttendeeClick(attendee, holder.adapterPosition - bannerList.size, true)
            }
        }
    }

    /** Rows without a chat icon's redirect (a search's results). */
    constructor(
        attendees: List<Attendees>,
        activity: Activity,
        mContext: Context,
        screenName: String,
        clickListener: AttendeeClickListener
    ) : this(attendees, activity, mContext, screenName, clickListener, false)

    /** The activity under the name the banner tap uses (ClickActionListener code 7). */
    val mActivity: Activity
        get() = activity
}
