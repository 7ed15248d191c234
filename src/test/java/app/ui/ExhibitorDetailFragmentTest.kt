package app.ui

import com.torritra.hrtech.R
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import exhibitor.AddProductFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.logIn
import testsupport.openProfileSection
import testsupport.startServer
import testsupport.withInternet
import weldetec.ProductAdapter

@RunWith(RobolectricTestRunner::class)
class ExhibitorDetailFragmentTest {

    @Test
    fun aBoothMemberOpensAProductOfHerBoothToEditIt() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "lena.fischer@example.com") // a member of booth 501, which has two products
            val profile = openProfileSection(R.id.txtExhibitorDashboard)
            val dashboard = profile.supportFragmentManager.fragments.filterIsInstance<DeferredLayoutRunnable>().single()
            dashboard.getBinding().txtBoothDetails.performClick()

            val activity = Robolectric.buildActivity(WeldeTecActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
            val details = activity.supportFragmentManager.fragments.filterIsInstance<ExhibitorDetailFragment>().single()
            val products = details.getBinding().rvProducts
            idleUntil { products.adapter?.itemCount == 2 }
            val adapter = products.adapter as ProductAdapter
            val second = adapter.createViewHolder(products, 0).also { adapter.bindViewHolder(it, 1) }.binding
            assertEquals("www.acme-hr-cloud.example.com/analytics", second.tvProductLink.text.toString())
            second.btnEditProduct.performClick()

            idleUntil { activity.supportFragmentManager.fragments.any { it is AddProductFragment && it.view != null } }
            val form = activity.supportFragmentManager.fragments.filterIsInstance<AddProductFragment>().single()
            assertEquals("www.acme-hr-cloud.example.com/analytics", form.getBinding().etProductLink.text.toString())
            assertEquals(1, form.requireArguments().getInt("EC_PRODUCT_POSITION"))
        } finally {
            server.stop()
        }
    }
}
