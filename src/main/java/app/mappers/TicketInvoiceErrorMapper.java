/*
 * Identity function from Throwable to Object, kept as one shared instance; its output, like
 * TicketInvoiceMapper's, fits a single stream typed Object.
 */
package app.mappers;

import io.reactivex.functions.Function;

/** A tickets-and-invoice call that failed: its cause, passed on as a value so the stream goes on. */
public final class TicketInvoiceErrorMapper implements Function<Throwable, Object> {
    public static final TicketInvoiceErrorMapper INSTANCE = new TicketInvoiceErrorMapper();

    @Override
    public Object apply(Throwable throwable) {
        return throwable;
    }
}
