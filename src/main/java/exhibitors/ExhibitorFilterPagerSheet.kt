/*
 * A bottom sheet with two tabbed pages, categories first and tags second, built from the four
 * lists that newInstance puts in the arguments. selectedPage follows the pager, so the header
 * button can tell which page is shown. CategoryCallback and TagCallback replace categoryIds and
 * tagIds with the FilterBottomSheet's answers. applyFilters then passes those current lists to
 * onApply and dismisses. If the opener never set onApply, applying only closes the sheet.
 */
package exhibitors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.schedule.BaseBottomSheetFragment
import com.google.android.exoplayer2.ui.e_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.SheetExhibitorFilterBinding

/**
 * The booths' filter sheet: a page of booth categories and a page of tags. The header's filter
 * button (e_2 kind 23) takes what is ticked on the page shown into the FilterBottomSheet, whose
 * answers come back through CategoryCallback, TagCallback and ApplyCallback; applying hands
 * [categoryIds] and [tagIds] to [onApply] and closes the sheet.
 */
class ExhibitorFilterPagerSheet : BaseBottomSheetFragment() {

    /** One page: its title and its fragment. */
    class Page(val title: String, val fragment: Fragment)

    companion object {
        /**
         * Fragment tag to use when showing the sheet.
         */
        const val TAG = "ExhibitorFilterPagerSheet"

        /** A sheet of the categories and tags given, each an id list with its names. */
        @JvmStatic
        fun newInstance(
            categoryIds: ArrayList<String>, categoryNames: ArrayList<String>,
            tagIds: ArrayList<String>, tagNames: ArrayList<String>
        ): ExhibitorFilterPagerSheet = ExhibitorFilterPagerSheet().also {
            it.arguments = Bundle().apply {
                putStringArrayList("categoryIds", categoryIds)
                putStringArrayList("categoryNames", categoryNames)
                putStringArrayList("tagIds", tagIds)
                putStringArrayList("tagNames", tagNames)
            }
        }
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SheetExhibitorFilterBinding
    /**
     * Cleared and rebuilt in every onViewCreated, so a recreated view still has exactly two pages.
     */
    val pages = ArrayList<Page>()
    /**
     * 0 is the categories page and 1 the tags page. It starts at 0 because the pager opens on its
     * first page, and only the page listener changes it.
     */
    var selectedPage = 0
    /**
     * Replaced as a whole by the callbacks rather than appended to, so applying sends only the
     * latest answer.
     */
    var categoryIds = ArrayList<String>()
    var tagIds = ArrayList<String>()
    val selectedCategories = ArrayList<String>()
    val selectedTags = ArrayList<String>()
    val selectedCategoryNames = ArrayList<String>()
    val selectedTagNames = ArrayList<String>()
    /**
     * Receives the sheet's own lists, not copies.
     */
    var onApply: ((categoryIds: List<String>, tagIds: List<String>) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetExhibitorFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give two empty pages.
        val args = arguments ?: Bundle()
        pages.clear()
        pages.add(Page(getString(R.string.CATEGORIES), ExhibitorFilterPageFragment.newInstance(
            args.getStringArrayList("categoryIds") ?: ArrayList(), args.getStringArrayList("categoryNames") ?: ArrayList(), false)))
        pages.add(Page(getString(R.string.TAGS), ExhibitorFilterPageFragment.newInstance(
            args.getStringArrayList("tagIds") ?: ArrayList(), args.getStringArrayList("tagNames") ?: ArrayList(), true)))
        binding.header.tvFilterTitle.setText(R.string.FILTER)
        binding.header.filterButton.setText(R.string.APPLY)
        binding.header.filterButton.setOnClickListener(e_2(this))
        // Pages are children of the sheet through childFragmentManager. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed while the other
        // stops at started.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position].fragment
            override fun getPageTitle(position: Int) = pages[position].title
        }
        binding.viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectedPage = position
            }
        })
        // Tab labels come from getPageTitle, so this must run after the adapter is set.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /** Hands the chosen categories and tags on and closes the sheet. */
    fun applyFilters() {
        onApply?.invoke(categoryIds, tagIds)
        dismiss()
    }
}
