/*
 * Caches the general settings tab: an options container, switches for reaction sentiment, Q&A and
 * polls, and text rows for changing the password, blocked users, terms of use, privacy policy,
 * deleting data and logging out.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_settings_general_tab.
 */
public class FragmentSettingsGeneralTabBinding extends LayoutBinding {
    public final LinearLayout optionsLayout;
    public final SwitchCompat reactionSentimentSwitch;
    public final SwitchCompat qnaSwitch;
    public final SwitchCompat pollSwitch;
    public final TextView changePassword;
    public final TextView blockedUsers;
    public final TextView termsOfUse;
    public final TextView privacyPolicy;
    public final TextView deleteMyData;
    public final TextView logOut;

    /**
     * Every view is looked up once here, so callers reuse the same switch and row instances for
     * the binding's life; an id missing from the root leaves its field null.
     */
    public FragmentSettingsGeneralTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        optionsLayout = root.findViewById(R.id.optionsLayout);
        reactionSentimentSwitch = root.findViewById(R.id.reactionSentimentSwitch);
        qnaSwitch = root.findViewById(R.id.qnaSwitch);
        pollSwitch = root.findViewById(R.id.pollSwitch);
        changePassword = root.findViewById(R.id.changePassword);
        blockedUsers = root.findViewById(R.id.blockedUsers);
        termsOfUse = root.findViewById(R.id.termsOfUse);
        privacyPolicy = root.findViewById(R.id.privacyPolicy);
        deleteMyData = root.findViewById(R.id.deleteMyData);
        logOut = root.findViewById(R.id.logOut);
    }
}
