/*
 * Opens the ticket and invoices section and waits until the fragment has an invoice response. It
 * checks the invoice summary text and that the menu icon is visible. It then opens the popup menu
 * and taps download, which must start an ACTION_VIEW intent whose data ends with the invoice's PDF
 * path.
 */
package app.settings

import android.content.Intent
import android.view.View
import com.torritra.hrtech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor
import testsupport.inProfileSection
import testsupport.all

@RunWith(RobolectricTestRunner::class)
class TicketInvoicesFragmentTest {

    @Test
    fun myTicketAndInvoiceShowAndTheInvoiceDownloads() {
        inProfileSection(R.id.txtTicketInvoices) { _, activity ->
            val root = activity.window.decorView
            val tickets = waitFor(root) { activity.supportFragmentManager.all().filterIsInstance<TicketInvoicesFragment>().firstOrNull()?.takeIf { it.invoiceResponse != null } }
            // Compares the whole text, so line order, separators and currency formatting must all
            // match exactly.
            assertEquals("Tickets: Full pass (1)\nInvoice INV-1001 of 2024-03-02 to Anna Schmidt, Acme GmbH\n" +
                "Subtotal: €199.00\nDiscount: €0.00\nProcessing fee: €5.00", tickets.binding.txtInvoice.text.toString())
            assertEquals(View.VISIBLE, tickets.binding.imgMore.visibility)

            tickets.binding.imgMore.performClick()
            // Finds the popup as the application's latest popup window, because the menu is not in
            // the activity's view tree.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
                .findViewById<View>(R.id.tvDownload)!!.performClick()
            val opened = waitFor(root) { shadowOf(activity).nextStartedActivity }
            assertEquals(Intent.ACTION_VIEW, opened.action)
            // Passes the data string as the failure message, so a mismatch shows the actual URL.
            assertTrue(opened.dataString, opened.dataString!!.endsWith("invoices/INV-1001.pdf"))
        }
    }
}
