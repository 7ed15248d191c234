/*
 * Builds a tab bar of the user's meetings and schedule sessions inside a ViewPager. When the view
 * is created, it reads the host BaseActivity's stateCallResponse and a profile stored as JSON in
 * the shared preference store. It checks the visibleTo rules of the AGENDA and MEETINGS web tabs
 * against that profile, adding a MyMeetingsFragment tab and then a MySessionFragment tab for each
 * section the profile may see. Tab titles come from preferences, with string resources as the
 * fallback. The pager then gets a TabFragmentAdapter, the tab layout is linked to it, each tab
 * label is swapped for a custom TextView, and the included header is hidden.
 */
package app.schedule2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.databinding.FragmentLayoutBinding
import config.ApiEnvironment
import app.event.BaseFragment
import util.PreferenceStore
import app.timezone.TabFragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.FragmentWithTitle
import com.torritra.models.navigate.Profile
import com.torritra.models.statecall.WebTabItem
import java.util.ArrayList

class SessionTabsFragment : BaseFragment() {

    lateinit var binding: FragmentLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.fragment_layout, null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty and stays empty when the host is not a BaseActivity, has no response or
        // lacks a usable profile, which gives a pager with no pages.
        val fragmentWithTitles: ArrayList<FragmentWithTitle> = ArrayList<FragmentWithTitle>()
        if (  requireActivity() is BaseActivity<*>) {
            val response = (requireActivity() as BaseActivity<*>).stateCallResponse

            // Lazily creates the shared preference store
            val context = requireContext()
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore()
                val store = PreferenceStore.instance
                if (store != null) {
                    val builder = StringBuilder("TORRITRA_APP_")
                    builder.append(context.getString(io.agora.rtc.R.string.app_name)).append('_')
                    // Mode 0 is Context.MODE_PRIVATE. The file name joins a fixed prefix, the
                    // app_name string and Store.preferenceSuffix.
                    store.preferences = context.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0)
                }
            }
            val preferenceStore = PreferenceStore.instance
            var navigateData = ""
            if (preferenceStore != null) {
                // The navigate profile is stored per event, under NAVIGATE_NEW_DATA_ plus the
                // event id. A missing store or key leaves the text empty.
                navigateData = preferenceStore.getString("NAVIGATE_NEW_DATA_" + ApiEnvironment.getEventId(), "")
            }
            // Empty text, or JSON that throws while parsing, gives a null profile, and a null
            // profile leaves both tabs hidden below.
            val profile: Profile? = if (navigateData.isNotEmpty()) {
                try {
                    Gson().fromJson<Profile>(navigateData, object : TypeToken<Profile>() {}.type)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (response != null) {
                // Each flag stays false unless the matching web tab and the profile are both
                // present and isVisibleTo approves them.
                var isVisibleToSession = false
                var isVisibleToMeeting = false
                // Only a single matching tab counts; none or several give null
                val webTabItemSession: WebTabItem? = response.webTab
                    ?.singleOrNull { webTabItem ->
                        webTabItem?.eventSectionMetaName == "AGENDA"
                    }

                if (webTabItemSession != null) {
                    if (profile != null) {
                        isVisibleToSession =
                            (requireActivity() as BaseActivity<*>).isVisibleTo(webTabItemSession.visibleTo, profile)
                    }
                }
                // The same lookup is done for the MEETINGS section. For example, two MEETINGS
                // entries make singleOrNull return null, so the meeting tab is hidden.
                val webTabItemMeeting: WebTabItem? = response.webTab
                    ?.singleOrNull { webTabItem ->
                        webTabItem?.eventSectionMetaName == "MEETINGS"
                    }
                if (webTabItemMeeting != null) {
                    if (profile != null) {
                        isVisibleToMeeting =
                            (requireActivity() as BaseActivity<*>).isVisibleTo(webTabItemMeeting.visibleTo, profile)
                    }
                }
                // Meetings are added before sessions, so when both are visible the meeting tab
                // sits at index 0 and the session tab at index 1.
                if (isVisibleToMeeting) {
                    val titleContext = requireContext()
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore()
                        val store = PreferenceStore.instance
                        if (store != null) {
                            val builder = StringBuilder("TORRITRA_APP_")
                            builder.append(titleContext.getString(io.agora.rtc.R.string.app_name)).append('_')
                            store.preferences = titleContext.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0)
                        }
                    }
                    // A saved MEETING_TAB_TITLE overrides the MEETINGS string resource, which is
                    // used only when nothing is saved under that key.
                    val meetingTabTitle = PreferenceStore.instance?.getString("MEETING_TAB_TITLE", resources.getString(R.string.MEETINGS))
                    val fragmentWithTitle1 = FragmentWithTitle(meetingTabTitle.toString(),
                        MyMeetingsFragment()
                    )
                    fragmentWithTitles.add(fragmentWithTitle1)
                }
                if (isVisibleToSession) {
                    val titleContext = requireContext()
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore()
                        val store = PreferenceStore.instance
                        if (store != null) {
                            val builder = StringBuilder("TORRITRA_APP_")
                            builder.append(titleContext.getString(io.agora.rtc.R.string.app_name)).append('_')
                            store.preferences = titleContext.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0)
                        }
                    }
                    // A saved SCHEDULE_TAB_TITLE overrides the SESSIONS string resource in the
                    // same way.
                    val sessionTabTitle = PreferenceStore.instance?.getString("SCHEDULE_TAB_TITLE", resources.getString(R.string.SESSIONS))
                    val fragmentWithTitle = FragmentWithTitle(sessionTabTitle.toString(),
                        MySessionFragment()
                    )
                    fragmentWithTitles.add(fragmentWithTitle)
                }
            }
        }
        // Built with childFragmentManager, so the tab fragments belong to this fragment and follow
        // its lifecycle.
        val tabFragmentAdapter = TabFragmentAdapter(childFragmentManager, fragmentWithTitles)
        binding.viewPager.adapter = tabFragmentAdapter
        // Keeps every page except the current one alive off screen. With two tabs the limit is 1,
        // so both fragments stay created while switching.
        binding.viewPager.offscreenPageLimit = tabFragmentAdapter.count - 1
        // setupWithViewPager creates one tab per adapter page, using the adapter's page titles,
        // which the loop below reads back.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val count = binding.viewPager.adapter!!.count
        if (count > 0)
        {
            // Each tab gets a freshly inflated tab_custom_textview whose text copies the tab's
            // current title, and that view then replaces the default tab view.
            for (i in 0 until count) {
                val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(i)
                val typeface = binding.tabLayout.getTabAt(i)
                val tabTv =
                    layoutInflater.inflate(R.layout.tab_custom_textview, null)
                        .findViewById<TextView>(R.id.tab_tittle)!!
                tabTv.text = typeface?.text
                if (tab != null) {
                    tab.setCustomView(tabTv)
                }
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The shared fragment_layout includes a header, which this screen hides.
        binding.includedLayout.headerView.visibility = View.GONE
    }
}
