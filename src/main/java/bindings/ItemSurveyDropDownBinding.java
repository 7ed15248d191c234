/*
 * Wraps a survey answer row that holds one text field used as the drop-down. inflate lets
 * DataBindingUtil create the binding and attach it. bind looks the field up on an existing root
 * with the default component.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_survey_drop_down: a drop-down survey answer field.
 */
public class ItemSurveyDropDownBinding extends LayoutBinding {
    public final EditText etDropDown;

    public ItemSurveyDropDownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // This field is null when root has no etDropDown id, because findViewById returns null in
        // that case.
        etDropDown = root.findViewById(R.id.etDropDown);
    }

    public static ItemSurveyDropDownBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_survey_drop_down, parent, attachToParent);
    }

    public static ItemSurveyDropDownBinding bind(View view) {
        return new ItemSurveyDropDownBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
