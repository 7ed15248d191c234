/*
 * Identity function that widens the tickets-and-invoice response to Object, so the response and
 * TicketInvoiceErrorMapper's Throwable can flow through one stream typed Object.
 */
package app.mappers;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.profile.TicketInvoiceResponse;

import io.reactivex.functions.Function;

/** The tickets-and-invoice answer, passed on as it came (ProfileSectionsResultConsumer reads it). */
public final class TicketInvoiceMapper implements Function<CommonResponse<TicketInvoiceResponse>, Object> {
    /**
     * apply reads no fields, so one instance serves every stream.
     */
    public static final TicketInvoiceMapper INSTANCE = new TicketInvoiceMapper();

    @Override
    public Object apply(CommonResponse<TicketInvoiceResponse> response) {
        return response;
    }
}
