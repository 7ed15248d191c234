/*
 * Builds a two-tab settings screen, General and Notifications, on a view pager whose tabs come
 * from the TabLayout. onViewCreated creates the page fragments and hands them to the adapter
 * through the child fragment manager. It then links the tabs to the pager and replaces each tab's
 * view with a custom text label.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.timezone.TabFragmentAdapter
import com.torritra.hrtech.R
import com.torritra.models.FragmentWithTitle
import app.databinding.FragmentSettingsBinding

class SettingsFragment2 : HiltFragmentBaseJ() {
    lateinit var binding: FragmentSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentSettingsBinding>(
            LayoutInflater.from(fragmentContext), R.layout.fragment_settings, null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val listOfFragments = ArrayList<FragmentWithTitle>()
        listOfFragments.add(
            FragmentWithTitle(
                resources.getString(R.string.GENERAL_LABEL),
                SettingsGeneralFragment()
            )
        )
        listOfFragments.add(
            FragmentWithTitle(
                resources.getString(R.string.NOTIFICATIONS),
                SettingsNotificationFragment()
            )
        )

        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        val adapter = TabFragmentAdapter(this.childFragmentManager, listOfFragments)
        binding.viewPager.adapter = adapter
        // With two pages this gives a limit of 1, so the page not shown is kept alive rather than
        // recreated on swipe.
        binding.viewPager.offscreenPageLimit = adapter.count - 1
        // Must run before the loop, since setupWithViewPager creates one tab per page, with the
        // adapter's titles, and the loop reads those tabs.
        binding.tabs.setupWithViewPager(binding.viewPager)

        val pagerAdapter = binding.viewPager.adapter
        for (i in 0 until (pagerAdapter?.count ?: 0)) {
            // Tabs size to their text instead of sharing the width equally.
            binding.tabs.getTabAt(i)!!.view.layoutParams.width =
                LinearLayout.LayoutParams.WRAP_CONTENT
            val tabTitle = binding.tabs.getTabAt(i)?.text
            val view = layoutInflater.inflate(R.layout.tab_custom_textview, null)
            val tabLabel = view.findViewById<View>(R.id.tab_tittle) as TextView
            tabLabel.text = tabTitle
            binding.tabs.getTabAt(i)?.customView = tabLabel
        }
    }

}
