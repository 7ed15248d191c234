package com.torritra.models.profile

/**
 * A ticket invoice; also sent back, with the event's name and logo and the currency sign, to
 * request the invoice. Of the tickets the screen shows each one's name.
 */
data class TicketInvoiceResponse(
    var invoiceNo: String? = null,
    var invoiceDate: String? = null,
    var invoiceTo: String? = null,
    var eventName: String? = null,
    var eventLogo: String? = null,
    var tickets: Any? = null,
    var quantity: String? = null,
    var subtotal: String? = null,
    var processingFee: String? = null,
    var discount: String? = null,
    var currency: Currency? = null,
    var sign: String? = null
) {
    /**
     * The default-argument constructor in the shape Java callers name it: the twelve values, the
     * mask of the defaulted ones and an unused marker. Every default is null, so the values are
     * taken as given.
     */
    constructor(
        invoiceNo: String?, invoiceDate: String?, invoiceTo: String?, eventName: String?, eventLogo: String?,
        tickets: Any?, quantity: String?, subtotal: String?, processingFee: String?, discount: String?,
        currency: Currency?, sign: String?,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(invoiceNo, invoiceDate, invoiceTo, eventName, eventLogo, tickets, quantity, subtotal, processingFee, discount, currency, sign)
}
