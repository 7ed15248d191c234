/*
 * Builds the edit-profile tab pager. Personal Info is always the first page. Interests, Social
 * Links and Looking For follow in that order, and each is added only when its PreferenceStore flag
 * is true or absent, since every flag defaults to true. The resulting list of one to four pages
 * feeds a TabFragmentAdapter. The tabs are then linked to the pager and given wrap-content widths
 * and custom title views.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentEditProfileBinding
import util.PreferenceStore
import com.torritra.hrtech.R
import com.torritra.models.FragmentWithTitle
import app.timezone.TabFragmentAdapter

class EditProfileFragment : HiltFragmentBaseA() {
    //databinding
    lateinit var binding: FragmentEditProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.fragment_edit_profile,null,false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // tab fragments...
        val fragmentWithTitleList: MutableList<FragmentWithTitle> = java.util.ArrayList<FragmentWithTitle>()
        val tab1_draft_title = resources.getString(R.string.PERSONAL_INFO)
        val fragment1_draft = ProfileFieldsFragment()
        var fragmentWithTitle_pending = FragmentWithTitle(tab1_draft_title, fragment1_draft)
        fragmentWithTitleList.add(fragmentWithTitle_pending);
        val preferenceStore = PreferenceStore.getInstance(requireContext())
        // Comparing with true turns the nullable result into a plain Boolean, so a missing store
        // instance hides the tab instead of throwing.
        val showInterests = preferenceStore?.getBoolean("IS_SHOW_INTERESTS_TAB",true) == true
        if (showInterests==true)
        {
            // When INTEREST_TAB_NAME is stored, it replaces the localized Interests title as the
            // tab label.
            val tab3_draft_title =
                PreferenceStore.getInstance(requireContext())?.getString("INTEREST_TAB_NAME", resources.getString(R.string.INTERESTS)).toString()

            val fragment3_draft = InterestsFragment()
            val fragmentWithTitle_scheduled = FragmentWithTitle(tab3_draft_title, fragment3_draft)
            fragmentWithTitleList.add(fragmentWithTitle_scheduled)
        }
        val showsocialLinks: Boolean = PreferenceStore.getInstance(requireContext())?.getBoolean("IS_SHOW_SOCIAL_LINKS_TAB",true) == true
        if (showsocialLinks == true) {
            val tab4_draft_title = resources.getString(R.string.SOCIAL_LINKS)
            val fragment4_draft = SocialLinksFragment()
            val fragmentwithtitle_schedule = FragmentWithTitle(
                tab4_draft_title, fragment4_draft
            )
            fragmentWithTitleList.add(fragmentwithtitle_schedule)
        }
        val showLookingFor = PreferenceStore.getInstance(requireContext())?.getBoolean("IS_SHOW_LOOKING_FOR",true) == true
        if (showLookingFor) {
          val tab5_draft_title = resources.getString(R.string.LOOKING_AND_OFFERING)
            val fragment5_draft = LookingForFragment()
            val fragment5Title = FragmentWithTitle(
                tab5_draft_title, fragment5_draft

            )
            fragmentWithTitleList.add(fragment5Title)
        }//end tab fragment
        val adapter = TabFragmentAdapter(childFragmentManager, fragmentWithTitleList)
        binding.viewPager.adapter = adapter
        // With one to four pages this value is 0 to 3. Classic ViewPager treats a limit below 1 as
        // 1, so with only Personal Info the default applies.
        binding.viewPager.offscreenPageLimit = adapter.count - 1
        val viewPager = binding.viewPager;
        // This creates the tabs from the adapter titles, so it has to come before the loop that
        // reads them back.
        binding.tabLayout.setupWithViewPager(viewPager)
        val count: Int = viewPager?.adapter?.count ?: 0
        if (count > 0) {
            var i = 0
            while (i < count) {
                // Each tab view is sized to its content rather than to the width the tab layout
                // assigned it.
                binding.tabLayout.getTabAt(i)!!.view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                val mTitle = binding.tabLayout.getTabAt(i)?.text
                // The title is copied into a TextView found inside the inflated layout, not the
                // layout root, and that TextView becomes the tab's custom view.
                val tv = layoutInflater.inflate(R.layout.tab_custom_textview, null)
                    .findViewById<View>(R.id.tab_tittle) as TextView
                tv.text = mTitle
               binding.tabLayout.getTabAt(i)?.customView = tv
                i++
            }
        }

    }

}
