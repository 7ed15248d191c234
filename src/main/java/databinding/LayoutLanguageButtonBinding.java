/*
 * Wraps the language-button layout, keeping its row and its text view as fields found once by id
 * under the view handed in. The two inflate methods hand creation to DataBindingUtil, and bind
 * builds the wrapper over a view the caller already has, using the default binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_language_button: the language button of the log-in screens, shown when the event has several languages.
 */
public class LayoutLanguageButtonBinding extends LayoutBinding {
    public final LinearLayout languageButton;
    public final TextView languageText;

    public LayoutLanguageButtonBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup searches only below root and yields null when the id is absent, so both
        // fields depend on the layout carrying these ids.
        languageButton = root.findViewById(R.id.languageButton);
        languageText = root.findViewById(R.id.languageText);
    }

    public static LayoutLanguageButtonBinding inflate(LayoutInflater inflater) {
        // With no parent the view gets no layout parameters from a container and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static LayoutLanguageButtonBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_language_button, parent, attachToParent);
    }

    public static LayoutLanguageButtonBinding bind(View view) {
        return new LayoutLanguageButtonBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
