/*
 * Binds the chat options popup: three rows for home, block and delete, each with a container, an
 * icon and a label. Inflation does not go through data binding's mapper. The view is inflated
 * plainly and wrapped by bind, so every instance is built by this class's own constructor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_chat_options_popup: the options of a chat.
 */
public class ChatOptionsPopupBinding extends LayoutBinding {
    public final android.widget.LinearLayout homeOption;
    public final android.widget.ImageView homeIcon;
    public final android.widget.TextView homeLabel;
    public final android.widget.LinearLayout blockOption;
    public final android.widget.ImageView blockIcon;
    public final android.widget.TextView blockLabel;
    public final android.widget.LinearLayout deleteOption;
    public final android.widget.ImageView deleteIcon;
    public final android.widget.TextView deleteLabel;

    public ChatOptionsPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        homeOption = root.findViewById(R.id.homeOption);
        homeIcon = root.findViewById(R.id.homeIcon);
        homeLabel = root.findViewById(R.id.homeLabel);
        blockOption = root.findViewById(R.id.blockOption);
        blockIcon = root.findViewById(R.id.blockIcon);
        blockLabel = root.findViewById(R.id.blockLabel);
        deleteOption = root.findViewById(R.id.deleteOption);
        deleteIcon = root.findViewById(R.id.deleteIcon);
        deleteLabel = root.findViewById(R.id.deleteLabel);
    }

    public static ChatOptionsPopupBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static ChatOptionsPopupBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the inflated root comes back rather than the parent,
        // while parent still supplies its layout params.
        View view = inflater.inflate(R.layout.layout_chat_options_popup, parent, false);
        // Attaching is done by hand after inflation. With a null parent, attachToParent is ignored
        // instead of causing an error.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // Binding the inflated root, not the parent, keeps the id lookups within this popup's own
        // views.
        return bind(view);
    }

    public static ChatOptionsPopupBinding bind(View view) {
        // getDefaultComponent returns null unless a default component has been set, and the
        // constructor accepts that.
        return new ChatOptionsPopupBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
