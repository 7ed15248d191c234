/*
 * Binds the searchable time-zone sheet. The constructor finds each view field by id, the inflate
 * helpers let data binding build the instance, and bind wraps a view that is already inflated. The
 * close icon also serves as the done button.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_phone_code_bottom_sheet: the time-zone sheet: a search and the list of time zones.
 */
public class PhoneCodeBottomSheetBinding extends LayoutBinding {
    /**
     * Declared as a plain View, so it accepts whatever view class relNotch has in the layout.
     */
    public final View relNotch;
    public final LinearLayout viewHeader;
    public final TextView txtTitle;
    public final ImageView imgClose;
    public final EditText edtTxtSearch;
    public final RecyclerView rvTimezone;

    public PhoneCodeBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        relNotch = root.findViewById(R.id.relNotch);
        viewHeader = root.findViewById(R.id.viewHeader);
        txtTitle = root.findViewById(R.id.txtTitle);
        imgClose = root.findViewById(R.id.imgClose);
        edtTxtSearch = root.findViewById(R.id.edtTxtSearch);
        rvTimezone = root.findViewById(R.id.rvTimezone);
    }

    public static PhoneCodeBottomSheetBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's XML layout params are not applied
        // until the sheet is added somewhere.
        return inflate(inflater, null, false);
    }

    public static PhoneCodeBottomSheetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Data binding's mapper builds the instance for this layout; attachToParent true also adds
        // the root to parent.
        return DataBindingUtil.inflate(inflater, R.layout.layout_phone_code_bottom_sheet, parent, attachToParent);
    }

    public static PhoneCodeBottomSheetBinding bind(View view) {
        // Binds an existing view without inflating anything. The ids are searched within view and
        // its children, so view must be the layout root or contain them.
        return new PhoneCodeBottomSheetBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    /** The button that closes the sheet once a choice is made. */
    public ImageView getDoneButton() {
        // Returns the same object as imgClose; this binding has no separate done view.
        return imgClose;
    }
}
