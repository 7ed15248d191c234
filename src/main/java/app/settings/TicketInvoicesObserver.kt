/*
 * Serves two LiveData streams with one Observer type, chosen by kind. Kind 0 casts the value to a
 * TicketInvoiceResponse, stores it on the fragment and fills the invoice text. Kind 1 casts it to
 * a CommonResponse and, when it has no error, stores its data as the host BaseActivity's
 * stateCallResponse. Each instance must observe only the stream whose type its kind expects, since
 * the value is cast to that type.
 */
package app.settings

import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseActivity
import com.torritra.hrtech.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.TicketInvoiceResponse
import com.torritra.models.statecall.StateCallResponse

/**
 * The tickets-and-invoice screen's answers: kind 0 the user's tickets and invoice (kept, shown,
 * and the invoice's menu shown when there is one), kind 1 the event's state (kept by the host activity).
 */
class TicketInvoicesObserver(val fragment: TicketInvoicesFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            val invoice = value as TicketInvoiceResponse?
            fragment.invoiceResponse = invoice
            // A missing or empty invoice number hides the menu icon and blanks the text. The
            // invoice!! below runs only when invoiceNo is non-empty, so invoice is not null there.
            fragment.binding.imgMore.visibility = if (invoice?.invoiceNo.isNullOrEmpty()) View.GONE else View.VISIBLE
            fragment.binding.txtInvoice.text = if (invoice?.invoiceNo.isNullOrEmpty()) "" else fragment.getString(
                R.string.TICKET_INVOICE_SUMMARY,
                (invoice!!.tickets as? List<*>)?.mapNotNull { (it as? Map<*, *>)?.get("name") }?.joinToString(),
                invoice.quantity, invoice.invoiceNo, invoice.invoiceDate, invoice.invoiceTo, invoice.currency?.symbol.orEmpty(),
                invoice.subtotal, invoice.discount, invoice.processingFee
            )
        } else {
            // A null value is ignored, and a response that carries an error leaves the activity's
            // state as it was.
            val response = value as CommonResponse<*>? ?: return
            if (response.error == null) {
                (fragment.activity as? BaseActivity<*>)?.stateCallResponse = response.success?.data as StateCallResponse?
            }
        }
    }
}
