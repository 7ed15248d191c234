/*
 * Builds a three-tab pager of bookmark lists: booths first, then attendees and speakers, both from
 * one fragment class told its kind by a string. Tab titles come from string resources, and the tab
 * strip follows the pager.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FragmentBriefcaseBinding
import app.timezone.TabFragmentAdapter
import com.torritra.hrtech.R
import com.torritra.models.FragmentWithTitle

/**
 * The bookmarks section of the profile menu: a tab each for the bookmarked booths, attendees and
 * speakers (the briefcase's tab layout).
 */
class BookmarksFragment : Fragment() {
    lateinit var binding: FragmentBriefcaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated from the fragment's context with no parent, so the root view's layout
        // attributes are not resolved against the container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_briefcase, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = listOf(
            FragmentWithTitle(getString(R.string.BOOTH), BookmarksBoothTabFragment()),
            FragmentWithTitle(getString(R.string.DELEGATES), BookMarksSpeakerDelegateTabFragment("ATTENDEE")),
            FragmentWithTitle(getString(R.string.SPEAKERS), BookMarksSpeakerDelegateTabFragment("SPEAKER"))
        )
        binding.viewPager.adapter = TabFragmentAdapter(childFragmentManager, tabs)
        // With three tabs the limit is 2, so every tab stays alive and none is rebuilt when the
        // user moves between them.
        binding.viewPager.offscreenPageLimit = tabs.size - 1
        // Linked after the adapter is set, so the tab strip is built from the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
