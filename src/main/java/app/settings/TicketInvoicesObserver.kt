package app.settings

import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseActivity
import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.TicketInvoiceResponse
import com.torritra.models.statecall.StateCallResponse

/**
 * The tickets-and-invoice screen's answers: kind 0 the user's tickets and invoice (kept, and the
 * invoice's menu shown when there is one), kind 1 the event's state (kept by the host activity).
 */
class TicketInvoicesObserver(val fragment: TicketInvoicesFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            val invoice = value as TicketInvoiceResponse?
            fragment.invoiceResponse = invoice
            fragment.binding.imgMore.visibility = if (invoice?.invoiceNo.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            val response = value as CommonResponse<*>? ?: return
            if (response.error == null) {
                (fragment.activity as? BaseActivity<*>)?.stateCallResponse = response.success?.data as StateCallResponse?
            }
        }
    }
}
