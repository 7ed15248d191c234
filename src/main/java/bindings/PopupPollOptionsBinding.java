/*
 * Binds a poll card's menu of edit, duplicate and remove rows, each with an icon and a label. The
 * only factory inflates the layout by itself and passes no data binding component. The menu view
 * therefore starts detached and has to be placed by the code that shows it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/popup_poll_options: a poll card's menu (edit, duplicate, remove).
 */
public class PopupPollOptionsBinding extends LayoutBinding {
    public final LinearLayout linEdit;
    public final ImageView ivEdit;
    public final TextView tvEdit;
    public final LinearLayout linDuplicate;
    public final ImageView ivDuplicate;
    public final TextView tvDuplicate;
    public final LinearLayout linRemove;
    public final ImageView ivRemove;
    public final TextView tvRemove;

    public PopupPollOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        linEdit = root.findViewById(R.id.linEdit);
        ivEdit = root.findViewById(R.id.ivEdit);
        tvEdit = root.findViewById(R.id.tvEdit);
        linDuplicate = root.findViewById(R.id.linDuplicate);
        ivDuplicate = root.findViewById(R.id.ivDuplicate);
        tvDuplicate = root.findViewById(R.id.tvDuplicate);
        linRemove = root.findViewById(R.id.linRemove);
        ivRemove = root.findViewById(R.id.ivRemove);
        tvRemove = root.findViewById(R.id.tvRemove);
    }

    public static PopupPollOptionsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout root's layout_ attributes give no LayoutParams, and
        // nothing is attached.
        return new PopupPollOptionsBinding(null, inflater.inflate(R.layout.popup_poll_options, null, false));
    }
}
