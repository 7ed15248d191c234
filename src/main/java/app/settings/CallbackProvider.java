package app.settings;

/**
 * HiltFragmentBaseL's component is cast to this on first attach and handed the screen, the tickets and invoices
 * (TicketInvoicesFragment).
 */
public interface CallbackProvider {
    void addCallbackListener(TicketInvoicesFragment listener);
}
