/*
 * Walks a booth member through editing a product. Exhibitor Central opens on the booth details,
 * and the second product row is bound by hand. Its edit button opens AddProductFragment with the
 * row's link and position. Saving a new link must bring the list back with only that product's
 * link changed. The server is started inside the test and stopped in finally, so it stops even
 * when an assertion fails.
 */
package exhibitor

import app.ui.ExhibitorDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.idleUntil
import testsupport.openExhibitorCentral
import testsupport.startServer
import weldetec.ProductAdapter

@RunWith(RobolectricTestRunner::class)
class AddProductFragmentTest {

    @Test
    fun aBoothMemberOpensAProductOfHerBoothAndSavesItsNewLink() {
        val server = startServer()
        try {
            val activity = openExhibitorCentral(server) { it.getBinding().txtBoothDetails } // booth 501 has two products
            val details = activity.supportFragmentManager.fragments.filterIsInstance<ExhibitorDetailFragment>().single()
            val products = details.getBinding().rvProducts
            // The adapter fills after the load, so the wait for both products keeps the next step
            // from binding a row that is not there yet.
            idleUntil { products.adapter?.itemCount == 2 }
            val adapter = products.adapter as ProductAdapter
            // A view holder is created and bound to position 1 directly, so the second row is
            // reached without laying out the RecyclerView.
            val second = adapter.createViewHolder(products, 0).also { adapter.bindViewHolder(it, 1) }.binding
            assertEquals("www.acme-hr-cloud.example.com/analytics", second.tvProductLink.text.toString())
            second.btnEditProduct.performClick()

            // The form counts as open only once its view exists, because its binding is read next.
            idleUntil { activity.supportFragmentManager.fragments.any { it is AddProductFragment && it.view != null } }
            val form = activity.supportFragmentManager.fragments.filterIsInstance<AddProductFragment>().single()
            assertEquals("www.acme-hr-cloud.example.com/analytics", form.getBinding().etProductLink.text.toString())
            // The position in the arguments is 1, the row that was bound, so the save applies to
            // that product.
            assertEquals(1, form.requireArguments().getInt("EC_PRODUCT_POSITION"))
            form.getBinding().etProductLink.setText("www.acme-hr-cloud.example.com/people-analytics")
            form.getBinding().btnSaveProduct.performClick()

            // Saved, the product list shows again, the product with its new link and the other as it was
            idleUntil { details.view != null && (details.getBinding().rvProducts.adapter as? ProductAdapter)?.products?.getOrNull(1)?.link != "www.acme-hr-cloud.example.com/analytics" }
            val shown = (details.getBinding().rvProducts.adapter as ProductAdapter).products
            assertEquals(listOf("www.acme-hr-cloud.example.com/payroll", "www.acme-hr-cloud.example.com/people-analytics"), shown.map { it.link })
            // The edited product keeps its image; only its link was changed in the form.
            assertEquals("acme-analytics.png", shown[1].image)
        } finally {
            server.stop()
        }
    }
}
