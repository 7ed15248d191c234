package exhibitor

import app.ui.DeferredLayoutRunnable
import app.ui.ExhibitorDetailFragment
import com.torritra.hrtech.R
import com.torritra.ui.activity.weldetec.WeldeTecActivity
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
class AddProductFragmentTest {

    @Test
    fun aBoothMemberSavesAProductsNewLink() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "lena.fischer@example.com") // a member of booth 501, which has two products
            val profile = openProfileSection(R.id.txtExhibitorDashboard)
            profile.supportFragmentManager.fragments.filterIsInstance<DeferredLayoutRunnable>().single()
                .getBinding().txtBoothDetails.performClick()
            val activity = Robolectric.buildActivity(WeldeTecActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
            val details = activity.supportFragmentManager.fragments.filterIsInstance<ExhibitorDetailFragment>().single()
            val products = details.getBinding().rvProducts
            idleUntil { products.adapter?.itemCount == 2 }
            val adapter = products.adapter as ProductAdapter
            adapter.createViewHolder(products, 0).also { adapter.bindViewHolder(it, 1) }.binding.btnEditProduct.performClick()

            idleUntil { activity.supportFragmentManager.fragments.any { it is AddProductFragment && it.view != null } }
            val form = activity.supportFragmentManager.fragments.filterIsInstance<AddProductFragment>().single()
            form.getBinding().etProductLink.setText("www.acme-hr-cloud.example.com/people-analytics")
            form.getBinding().btnSaveProduct.performClick()

            // Saved, the product list shows again, the product with its new link and the other as it was
            idleUntil { details.view != null && (details.getBinding().rvProducts.adapter as? ProductAdapter)?.products?.getOrNull(1)?.link != "www.acme-hr-cloud.example.com/analytics" }
            val shown = (details.getBinding().rvProducts.adapter as ProductAdapter).products
            assertEquals(listOf("www.acme-hr-cloud.example.com/payroll", "www.acme-hr-cloud.example.com/people-analytics"), shown.map { it.link })
            assertEquals("acme-analytics.png", shown[1].image)
        } finally {
            server.stop()
        }
    }
}
