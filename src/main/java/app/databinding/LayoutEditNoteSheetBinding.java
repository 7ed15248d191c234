/*
 * Holds the note editing sheet's title, input field and its delete and save buttons. inflate hands
 * layout_edit_note_sheet to DataBindingUtil, while bind wraps a view already inflated, passing
 * DataBindingUtil's default component to the superclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_edit_note_sheet: the note editing sheet.
 */
public class LayoutEditNoteSheetBinding extends LayoutBinding {
    public final TextView tvSheetTitle;
    public final EditText inputField;
    public final Button btnDelete;
    public final Button btnSave;

    /**
     * Fields are looked up by id once here; a root without one of these ids leaves that field
     * null.
     */
    public LayoutEditNoteSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvSheetTitle = root.findViewById(R.id.tvSheetTitle);
        inputField = root.findViewById(R.id.inputField);
        btnDelete = root.findViewById(R.id.btnDelete);
        btnSave = root.findViewById(R.id.btnSave);
    }

    public static LayoutEditNoteSheetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_edit_note_sheet, parent, attachToParent);
    }

    public static LayoutEditNoteSheetBinding bind(View view) {
        // Always creates a new binding object, so calling bind twice on one view gives two
        // bindings over the same views.
        return new LayoutEditNoteSheetBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
