/*
 * Binds one room card: the card, its inner layout and the room name. inflate passes attachToParent
 * straight to the inflater and hands the result to bind, which builds the binding with no data
 * binding component.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_room.
 */
public class ItemRoomBinding extends LayoutBinding {
    public final CardView cardRoom;
    public final LinearLayout layoutRoom;
    public final TextView txtRoomName;

    public ItemRoomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        cardRoom = root.findViewById(R.id.cardRoom);
        layoutRoom = root.findViewById(R.id.layoutRoom);
        txtRoomName = root.findViewById(R.id.txtRoomName);
    }

    public static ItemRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.item_room, parent, attachToParent));
    }

    public static ItemRoomBinding bind(View view) {
        // Lookups run under whatever view is passed in, so that view must contain the room card's
        // ids.
        return new ItemRoomBinding(null, view);
    }
}
