/*
 * Binds one booth card: the card, its inner layout, and the booth's name and size texts. Both
 * inflate overloads go through DataBindingUtil. The three-argument form lets the parent supply
 * LayoutParams. The one-argument form passes no parent and never attaches, so the card has no
 * LayoutParams from a list until it is added.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_booth.
 */
public class ItemBoothBinding extends LayoutBinding {
    public final CardView cardBooth;
    public final LinearLayout layoutBooth;
    public final TextView tvBoothName;
    public final TextView tvBoothSize;

    public ItemBoothBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        cardBooth = root.findViewById(R.id.cardBooth);
        layoutBooth = root.findViewById(R.id.layoutBooth);
        tvBoothName = root.findViewById(R.id.tvBoothName);
        tvBoothSize = root.findViewById(R.id.tvBoothSize);
    }

    @NonNull
    public static ItemBoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_booth, parent, attachToParent);
    }

    @NonNull
    public static ItemBoothBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as the three-argument form called with a null parent and attachToParent
        // set to false.
        return DataBindingUtil.inflate(inflater, R.layout.item_booth, null, false);
    }
}
