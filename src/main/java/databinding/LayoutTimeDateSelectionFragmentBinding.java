/*
 * Wraps the time-and-date selection layout's start and end text inputs, found once by id. inflate
 * uses the plain LayoutInflater and hands the view to bind, which always passes a null binding
 * component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.textfield.TextInputEditText;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_time_date_selection_fragment.
 */
public class LayoutTimeDateSelectionFragmentBinding extends LayoutBinding {
    public final TextInputEditText edtStartTime;
    public final TextInputEditText edtEndTime;

    public LayoutTimeDateSelectionFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        edtStartTime = root.findViewById(R.id.edtStartTime);
        edtEndTime = root.findViewById(R.id.edtEndTime);
    }

    public static LayoutTimeDateSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater hands back the parent, so the two ids are then
        // searched from the parent.
        return bind(inflater.inflate(R.layout.layout_time_date_selection_fragment, parent, attachToParent));
    }

    public static LayoutTimeDateSelectionFragmentBinding bind(View view) {
        return new LayoutTimeDateSelectionFragmentBinding(null, view);
    }

    /** The end date's field, under the name the date pickers' openers use. */
    public TextInputEditText getEndDateInput() {
        // Returns the same object as edtEndTime, not a separate view.
        return edtEndTime;
    }
}
