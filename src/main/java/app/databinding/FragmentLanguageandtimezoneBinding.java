/*
 * Caches the language and time-zone settings views: the back icon, the two row containers with
 * their texts, and the save button, all found by id in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_languageandtimezone.
 */
public class FragmentLanguageandtimezoneBinding extends LayoutBinding {
    public final ImageView ivBack;
    public final LinearLayout llLanguage;
    public final TextView tvLanguage;
    public final TextView tvLanguageInfo;
    public final LinearLayout llTimezone;
    public final TextView tvTimezone;
    public final ProgressButton btnSave;
    /** The same view as btnSave, under the name other callers use. */
    public final ProgressButton saveButton;

    public FragmentLanguageandtimezoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        llLanguage = root.findViewById(R.id.llLanguage);
        tvLanguage = root.findViewById(R.id.tvLanguage);
        tvLanguageInfo = root.findViewById(R.id.tvLanguageInfo);
        llTimezone = root.findViewById(R.id.llTimezone);
        tvTimezone = root.findViewById(R.id.tvTimezone);
        btnSave = root.findViewById(R.id.btnSave);
        // Assigned after btnSave's lookup so both fields point to one ProgressButton; moving this
        // line above that lookup would leave saveButton null.
        saveButton = btnSave;
    }
}
