/*
 * Keeps its own likedByList, which grows as pages of likers are appended through setLikes; each
 * row shows a liker's picture and full name. A tap builds a new attendee sheet for that liker,
 * passing the user id as its AttendeeId argument. The sheet is shown with the activity's support
 * fragment manager under the sheet class's tag.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.schedule.AttendeeActionCallback
import app.util.SnackbarHelper
import com.torritra.di.Store
import com.torritra.hrtech.databinding.ItemLikedByBinding
import com.torritra.models.feeds.UserResponseVo
import com.torritra.models.navigate.NavigateCallResponse

/**
 * The people who liked a post or a contest entry: picture and name; a tap opens the person's
 * profile sheet. [navigateCallResponse] is the event's navigation (which sections exist).
 */
class LikesAdapter(
    val activity: Activity,
    val context: Context,
    val host: Fragment,
    val navigateCallResponse: NavigateCallResponse?
) : RecyclerView.Adapter<LikesAdapter.ViewHolder>() {

    /**
     * The adapter owns this list, and nothing here clears it, so the item count is the total of
     * every page added so far.
     */
    val likedByList = ArrayList<UserResponseVo>()

    class ViewHolder(val binding: ItemLikedByBinding) : RecyclerView.ViewHolder(binding.root)

    /** Adds a page of likers. */
    fun setLikes(likes: List<UserResponseVo>) {
        // This appends without notifying, so the caller has to tell the adapter which rows were
        // inserted before they appear.
        likedByList.addAll(likes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLikedByBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = likedByList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = likedByList[position]
        holder.binding.tvUserName.text = listOfNotNull(user.firstName, user.lastName).joinToString(" ")
        val thumb = user.profilePictures?.thumb
        // An empty or null thumb passes a null URL, with initials from the first name passed
        // alongside.
        SnackbarHelper.loadImage(
            context, holder.binding.imgUser, null,
            if (thumb.isNullOrEmpty()) null else Store.imageBaseUrl + "profile/" + thumb,
            SnackbarHelper.getInitials(user.firstName)
        )
        holder.itemView.setOnClickListener {
            // A new sheet is built inside each tap, so it always targets the liker bound at that
            // moment; the callback ignores both of its values.
            val sheet = AttendeeActionCallback(0, LikesAdapter::class.java.simpleName, { _, _ -> })
            sheet.arguments = Bundle().apply { putString("AttendeeId", user.id) }
            // prepareToShow runs before every show from this adapter.
            AttendeeActionCallback.prepareToShow()
            // The cast throws if activity is not a FragmentActivity.
            sheet.show((activity as FragmentActivity).supportFragmentManager, AttendeeActionCallback.TAG)
        }
    }
}
