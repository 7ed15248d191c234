/*
 * Inflates the profile layout and reads the attendee id from the arguments. It then observes the
 * user view model's errors for the view's lifetime and shows the progress. Only after that does it
 * post a DeferredAction to the view, so the error observer is in place before the deferred work
 * runs on a later pass of the main thread.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.event.BaseFragment
import com.torritra.hrtech.databinding.FragmentProfileBinding
import com.torritra.viewmodels.user.UserViewModel

/**
 * An attendee's profile (argument "AttendeeId"): the user is fetched through DeferredAction kind 1
 * (UserViewModel's repository, by [userId]); while it loads a progress shows, and a failure shows
 * the API's message.
 */
class ProfileFragment : BaseFragment() {

    lateinit var binding: FragmentProfileBinding
    /**
     * viewModels() is lazy; the view model is only created on the first read of value, which
     * happens in onViewCreated.
     */
    @JvmField val userViewModelLazy: Lazy<UserViewModel> = viewModels()
    @JvmField var userId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the arguments or the "AttendeeId" entry are missing.
        userId = arguments?.getString("AttendeeId")
        userViewModelLazy.value.errorResponse.observe(viewLifecycleOwner) { error ->
            binding.profileProgress.visibility = View.GONE
            // A null error or message clears the text but still makes the error view visible.
            binding.tvProfileError.text = error?.message ?: ""
            binding.tvProfileError.visibility = View.VISIBLE
        }
        // The error view starts hidden and the progress shown; only the error observer above
        // reverses them.
        binding.tvProfileError.visibility = View.GONE
        binding.profileProgress.visibility = View.VISIBLE
        view.post(DeferredAction(this))
    }

    companion object {
        /** The companion as R8 left it for the Java callers, which only read it. */
        @JvmField
        val INSTANCE: ProfileFragment? = null
    }
}
