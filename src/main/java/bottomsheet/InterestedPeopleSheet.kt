/*
 * Fetches and lists the users for one feed post. onCreateView binds the list, starts observing
 * FeedViewModel.userResponse, then asks loadInterestedUsers for feedId. Each answer replaces the
 * people list, which the inner adapter reads by reference, and the adapter is then refreshed.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.databinding.ItemInterestedPersonBinding
import com.torritra.hrtech.databinding.SheetInterestedPeopleBinding
import com.torritra.models.feeds.UserResponseVo
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import viewmodel.ViewModelFactoryProvider

/**
 * Who marked a feed post ([feedId]) "interested": the users of FeedViewModel's user list, by name.
 */
class InterestedPeopleSheet : BottomSheetDialogFragment() {

    /**
     * Read only when the view is created, so it must be set before the sheet is shown.
     */
    @JvmField var feedId: String? = null
    @JvmField var navigateCallResponse: NavigateCallResponse? = null

    /**
     * Uses the app's factory when ViewModelFactoryProvider returns one, otherwise the fragment's
     * default factory.
     */
    private val feedViewModel: FeedViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }
    /**
     * Owned by the sheet and shared with PeopleAdapter, which reads it directly; only the observer
     * changes it.
     */
    private val people = ArrayList<UserResponseVo>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SheetInterestedPeopleBinding.inflate(inflater, container, false)
        val adapter = PeopleAdapter()
        binding.rvInterestedPeople.layoutManager = LinearLayoutManager(requireContext())
        binding.rvInterestedPeople.adapter = adapter
        feedViewModel.userResponse.observe(viewLifecycleOwner) { response ->
            people.clear()
            // Each answer replaces the whole list. A null response, a missing success or null data
            // leaves the list empty rather than keeping older names.
            response?.success?.data?.let { people.addAll(it) }
            // A full refresh is used because the new list can differ from the old one in any way.
            adapter.notifyDataSetChanged()
        }
        // Sent on every view creation, so a recreated view loads the users again.
        feedViewModel.loadInterestedUsers(Request(Payload(FeedRequest(feedId = feedId))))
        return binding.root
    }

    private inner class PeopleAdapter : RecyclerView.Adapter<PeopleAdapter.Holder>() {
        inner class Holder(val binding: ItemInterestedPersonBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemInterestedPersonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = people.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val user = people[position]
            // Same joining rule as the name rows elsewhere: null parts are dropped, so only "Lee"
            // shows when the first name is missing.
            holder.binding.tvPersonName.text = listOfNotNull(user.firstName, user.lastName).joinToString(" ")
        }
    }

    companion object {
        const val TAG = "InterestedPeopleSheet"
    }
}
