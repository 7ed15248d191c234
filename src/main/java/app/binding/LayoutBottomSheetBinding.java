/*
 * Holds the language and time-zone sheet's views: the notch and title, the language list and
 * field, the time-zone list, field and search box, the shimmer list, and the save, confirm and
 * close buttons. Instances come either from DataBindingUtil.inflate for this layout or from bind,
 * which wraps a view that is already inflated using the default data-binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.widget.ShimmerRecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/language_timezone_bottom_sheet_layout: the language and time-zone sheet.
 */
public class LayoutBottomSheetBinding extends LayoutBinding {
    public final View relNotch;
    public final TextView titleText;
    public final LinearLayout languageListView;
    public final TextView languageField;
    public final TextView timezoneField;
    public final Button saveButton;
    public final LinearLayout timezoneListView;
    public final EditText searchField;
    public final ShimmerRecyclerView shimmerView;
    public final Button confirmButton;
    public final Button closeButton;

    /**
     * Each field is looked up once by id under root, and an id that is not in the layout leaves
     * its field null.
     */
    public LayoutBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        relNotch = root.findViewById(R.id.relNotch);
        titleText = root.findViewById(R.id.titleText);
        languageListView = root.findViewById(R.id.languageListView);
        languageField = root.findViewById(R.id.languageField);
        timezoneField = root.findViewById(R.id.timezoneField);
        saveButton = root.findViewById(R.id.saveButton);
        timezoneListView = root.findViewById(R.id.timezoneListView);
        searchField = root.findViewById(R.id.searchField);
        shimmerView = root.findViewById(R.id.shimmerView);
        confirmButton = root.findViewById(R.id.confirmButton);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public static LayoutBottomSheetBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    public static LayoutBottomSheetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate returns the binding the data-binding library has for this
        // layout, and that binding must be of this class for the return to succeed.
        return DataBindingUtil.inflate(inflater, R.layout.language_timezone_bottom_sheet_layout, parent, attachToParent);
    }

    public static LayoutBottomSheetBinding bind(View view) {
        return new LayoutBottomSheetBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    /** The list under the name z_2 (kind 22) uses. */
    public ShimmerRecyclerView getShimmerRecyclerView() {
        // Returns the same view as shimmerView; no second lookup is done.
        return shimmerView;
    }
}
