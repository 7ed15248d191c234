/*
 * Holds the tickets-and-invoices screen's filter button and invoice text view, each found by id
 * when constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_ticket_and_invoices.
 */
public class FragmentTicketAndInvoicesBinding extends LayoutBinding {
    public final ImageView filterButton;
    /** The same view as filterButton, under the name other callers use. */
    public final ImageView imgMore;
    /** The tickets and the invoice. */
    public final android.widget.TextView txtInvoice;

    public FragmentTicketAndInvoicesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        filterButton = root.findViewById(R.id.filterButton);
        // Copied from filterButton after its lookup, so both fields always name the same
        // ImageView.
        imgMore = filterButton;
        txtInvoice = root.findViewById(R.id.txtInvoice);
    }
}
