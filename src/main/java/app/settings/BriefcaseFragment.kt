/*
 * Builds a two-page tabbed screen, with a FileAndDocumentsFragment page and a NotesFragment page,
 * each paired with a localized title. The pages go into a TabFragmentAdapter on the child fragment
 * manager. The tab layout is then linked to the view pager, and each tab's text is moved into a
 * custom TextView. The binding is set in onCreateView and read in onViewCreated, so that order of
 * calls is required.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentBriefcaseBinding
import com.torritra.hrtech.R
import com.torritra.models.FragmentWithTitle
import app.timezone.TabFragmentAdapter

class BriefcaseFragment : ResourceUtils() {
    lateinit var binding: FragmentBriefcaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent and attachToRoot false, because the fragment framework attaches
        // the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.fragment_briefcase,null,false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // tab fragments...
        val fragmentWithTitleList: MutableList<FragmentWithTitle> = java.util.ArrayList<FragmentWithTitle>()
        val tab1_draft_files = resources.getString(R.string.FILES_N_DOCUMENTS)
        val fragment1_draft = FileAndDocumentsFragment()
        var fragmentWithTitle_pending = FragmentWithTitle(tab1_draft_files, fragment1_draft)
        fragmentWithTitleList.add(fragmentWithTitle_pending);

        val tab2_draft_files = resources.getString(R.string.NOTES)
        val fragment2_draft = NotesFragment()
        val fragmentWithTitle_completed = FragmentWithTitle(tab2_draft_files, fragment2_draft)
        fragmentWithTitleList.add(fragmentWithTitle_completed)

        //end tab fragment
        val adapter =
            TabFragmentAdapter(childFragmentManager, fragmentWithTitleList)
        binding.viewPager.adapter = adapter
        // Keeps every page except the current one alive. With the two pages here the limit is 1,
        // so neither page is destroyed while swiping between them.
        binding.viewPager.offscreenPageLimit = adapter.count - 1
        val viewPager = binding.viewPager;
        // This must run before the loop below, because linking creates the tabs and copies their
        // titles from the adapter. Before this call, getTabAt would return null.
        binding.tabLayout.setupWithViewPager(viewPager)
        val count = viewPager!!.adapter!!.count
        if (count > 0) {
            var i = 0
            while (i < count) {
                val tab = binding.tabLayout.getTabAt(i)
                val mTitle = tab!!.text
                val tv = layoutInflater.inflate(R.layout.tab_custom_textview, null)
                    .findViewById<View>(R.id.tab_tittle) as TextView
                tv.text = mTitle
                binding.tabLayout.getTabAt(i)!!.customView = tv
                i++
            }
        }

        binding.viewPager.addOnPageChangeListener(BriefcasePageListener())
    }
}
