package com.torritra.models.profile

/**
 * A ticket invoice; also sent back, with the event's name and logo and the currency sign, to
 * request the invoice. The app copies tickets without reading into it.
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
)
