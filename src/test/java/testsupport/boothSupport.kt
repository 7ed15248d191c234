/*
 * Helpers for booth tests, all of which need a started StubServer. openBooths logs in and waits on
 * the VIRTUAL_BOOTH tab. openBooth and filterBy drive taps through its booth list and its two-step
 * filter. openExhibitorCentral builds the Exhibitor Central screen from the intent the profile
 * section starts. serverBoothProfile reads a booth profile directly from the data source. Each
 * helper waits with idleUntil after every tap, because fragments, sheets and lists appear only
 * after the main looper runs.
 */
package testsupport

import android.view.View
import app.dorterex.DorteRexFragment
import app.dorterex.ExhibitorProfileFragment
import exhibitors.ExhibitorFilterPagerSheet
import com.torritra.hrtech.R
import com.torritra.ui.activity.main.MainActivity
import stubserver.StubServer

/** Logs [email] in and opens the main screen's VIRTUAL_BOOTH tab once its first page of booths is in. */
fun openBooths(server: StubServer, email: String = "anna.schmidt@example.com"): DorteRexFragment {
    val main = openMainTab(server, email, "VIRTUAL_BOOTH")
    val booths = main.currentFragment as DorteRexFragment
    // Waiting for a non-empty exhibitors list makes sure the first page of booths has loaded
    // before callers search it.
    idleUntil { booths.exhibitors.isNotEmpty() }
    return booths
}

/** Taps the booth card called [name] on the booths tab and waits for its profile to fill. */
fun DorteRexFragment.openBooth(name: String): ExhibitorProfileFragment {
    // rowWithText finds the row that shows name, and the tap goes to its cardBooth child.
    rowWithText(binding.rvBooths, name).findViewById<View>(R.id.cardBooth)!!.performClick()
    var profile: ExhibitorProfileFragment? = null
    idleUntil {
        profile = requireActivity().supportFragmentManager.findFragmentByTag(ExhibitorProfileFragment.TAG) as? ExhibitorProfileFragment
        // The profile counts as open only once exhibitorDetail is set, not merely when the
        // fragment has been added.
        profile?.exhibitorDetail != null
    }
    return profile!!
}

/** The main screen under a booth's profile. */
val ExhibitorProfileFragment.main: MainActivity get() = requireActivity() as MainActivity

/**
 * On the booths tab, opens the filter, ticks [value] on the filter's page [page] (0 categories,
 * 1 tags), confirms the pick and applies it.
 */
fun DorteRexFragment.filterBy(page: Int, value: String) {
    binding.btnFilter.performClick()
    var sheet: ExhibitorFilterPagerSheet? = null
    idleUntil {
        sheet = parentFragmentManager.findFragmentByTag(ExhibitorFilterPagerSheet.TAG) as? ExhibitorFilterPagerSheet
        sheet?.view != null
    }
    // The pager is moved first, because the page fragment's view, which holds the list, is waited
    // for next.
    sheet!!.binding.viewPager.currentItem = page
    val pageFragment = sheet!!.pages[page].fragment
    idleUntil { pageFragment.view != null }
    val list = pageFragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvFilterItems)!!
    (rowWithText(list, value) as android.widget.CheckBox).isChecked = true
    // The header button opens a second sheet, a FilterBottomSheet, whose apply button completes
    // the pick.
    sheet!!.binding.header.filterButton.performClick()
    var confirm: app.schedule.FilterBottomSheet? = null
    idleUntil {
        confirm = parentFragmentManager.findFragmentByTag(app.schedule.FilterBottomSheet.TAG) as? app.schedule.FilterBottomSheet
        confirm?.view != null
    }
    confirm!!.layoutBottomSheetDorteRexBinding.btnApply.performClick()
}

/**
 * Logs Lena Fischer (a member of booth 501, which she may manage) in and opens Exhibitor Central
 * from the profile menu, then the section whose dashboard entry [entry] gives.
 */
fun openExhibitorCentral(server: StubServer, entry: (app.ui.DeferredLayoutRunnable) -> View): com.torritra.ui.activity.weldetec.WeldeTecActivity {
    // withInternet runs first, so the connectivity check before each call sees a connection.
    withInternet()
    logIn(server, "lena.fischer@example.com")
    val profile = openProfileSection(R.id.txtExhibitorDashboard)
    // single() fails unless the profile screen holds exactly one DeferredLayoutRunnable, which
    // entry maps to the view to tap.
    entry(profile.supportFragmentManager.fragments.filterIsInstance<app.ui.DeferredLayoutRunnable>().single()).performClick()
    // The started intent is only recorded, so the activity is built and set up from it by hand.
    return org.robolectric.Robolectric.buildActivity(com.torritra.ui.activity.weldetec.WeldeTecActivity::class.java,
        org.robolectric.Shadows.shadowOf(profile).nextStartedActivity).setup().get()
}

/** Booth [exhibitorId]'s profile as the server now answers it to the logged-in user. */
fun serverBoothProfile(exhibitorId: Int = 501): com.torritra.models.dorteRex.ExhibitorDetailResponse =
    appComponent().viewModelFactory().create(com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel::class.java)
        .exhibitorProfileUseCase.repository.dataSource.fetchExhibitorProfile(
            com.torritra.models.common.Request(com.torritra.models.common.Payload(
                com.torritra.models.dorteRex.ExhibitorListRequest(exhibitorId = exhibitorId)))).blockingGet().success!!.data!!
