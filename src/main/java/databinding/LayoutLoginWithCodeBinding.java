/*
 * Wraps the code-entry log-in layout, resolving its views by id once in the constructor. The two
 * included layouts, the badge and the language button, become nested bindings built through their
 * own bind methods over the included roots. inflate goes through DataBindingUtil with or without a
 * parent, and bind wraps a view already inflated, with the default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.customview.ProgressButton;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_login_with_code: the screen where the e-mailed log-in code is entered.
 */
public class LayoutLoginWithCodeBinding extends LayoutBinding {
    public final LayoutPoweredByBinding relPoweredBy;
    public final ImageView imgBack;
    public final FrameLayout btnBack;
    public final ProgressButton txtVerify;
    public final TextView txtResend;
    public final TextView txtTimer;
    public final EditText edtOtp;
    public final LinearLayout layoutLanguage;
    public final LayoutLanguageButtonBinding languageLayout;

    public LayoutLoginWithCodeBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The include has to be in the layout: a missing id hands null to bind, and the nested
        // constructor then calls findViewById on null and throws.
        relPoweredBy = LayoutPoweredByBinding.bind(root.findViewById(R.id.relPoweredBy));
        imgBack = root.findViewById(R.id.imgBack);
        btnBack = root.findViewById(R.id.btnBack);
        txtVerify = root.findViewById(R.id.txtVerify);
        txtResend = root.findViewById(R.id.txtResend);
        txtTimer = root.findViewById(R.id.txtTimer);
        edtOtp = root.findViewById(R.id.edtOtp);
        layoutLanguage = root.findViewById(R.id.layoutLanguage);
        // languageLayout is the included button's own binding, while layoutLanguage above is a
        // separate container found by its own id in this layout; the same must-exist rule as the
        // badge applies here.
        languageLayout = LayoutLanguageButtonBinding.bind(root.findViewById(R.id.languageLayout));
    }

    public static LayoutLoginWithCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoginWithCodeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_login_with_code, parent, attachToParent);
    }

    public static LayoutLoginWithCodeBinding bind(View view) {
        return new LayoutLoginWithCodeBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
