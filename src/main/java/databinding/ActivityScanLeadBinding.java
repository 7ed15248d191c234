/*
 * Binds the badge-scan screen's scanner and back button; inflate goes through DataBindingUtil,
 * while bind builds the object directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/activity_scan_lead: the badge scanner.
 */
public class ActivityScanLeadBinding extends LayoutBinding {
    public final DecoratedBarcodeView barcodeScanner;
    public final ImageView backButton;

    public ActivityScanLeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        barcodeScanner = root.findViewById(R.id.barcodeScanner);
        backButton = root.findViewById(R.id.backButton);
    }

    public static ActivityScanLeadBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate returns the binding registered for this layout, typed here as
        // ActivityScanLeadBinding; attachToParent true adds the view to parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_scan_lead, parent, attachToParent);
    }

    public static ActivityScanLeadBinding bind(View view) {
        // bind uses the app-wide default DataBindingComponent, while a direct constructor call can
        // pass any component.
        return new ActivityScanLeadBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
