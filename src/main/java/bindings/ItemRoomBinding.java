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
 * Binding of layout/item_room.
 */
public class ItemRoomBinding extends LayoutBinding {
    public final CardView cardRoom;
    public final LinearLayout layoutRoom;
    public final TextView tvRoomName;

    public ItemRoomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        cardRoom = root.findViewById(R.id.cardRoom);
        layoutRoom = root.findViewById(R.id.layoutRoom);
        tvRoomName = root.findViewById(R.id.tvRoomName);
    }

    @NonNull
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_room, parent, attachToParent);
    }

    @NonNull
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_room, null, false);
    }
}
