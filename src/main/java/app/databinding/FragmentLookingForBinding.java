/*
 * Caches the looking-for form: two text inputs, each paired with its own error text view, and the
 * save button, all found by id when constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_looking_for.
 */
public class FragmentLookingForBinding extends LayoutBinding {
    public final EditText edtLookingFor;
    public final TextView tvLookingForError;
    public final EditText edtOffering;
    public final TextView tvOfferingError;
    public final ProgressButton btnSaveProfile;
    /** The same view as btnSaveProfile, under the name other callers use. */
    public final ProgressButton saveButton;

    public FragmentLookingForBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        edtLookingFor = root.findViewById(R.id.edtLookingFor);
        tvLookingForError = root.findViewById(R.id.tvLookingForError);
        edtOffering = root.findViewById(R.id.edtOffering);
        tvOfferingError = root.findViewById(R.id.tvOfferingError);
        btnSaveProfile = root.findViewById(R.id.btnSaveProfile);
        // Copied from btnSaveProfile after its lookup, so both names reach the same
        // ProgressButton; assigning it before that lookup would leave it null.
        saveButton = btnSaveProfile;
    }
}
