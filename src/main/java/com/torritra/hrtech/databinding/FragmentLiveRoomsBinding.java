/*
 * Gives typed access to the live rooms list, its empty-state container and a nested empty-screen
 * layout. inflate always goes through bind, so a fresh inflation and an already existing view are
 * wrapped the same way.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_live_rooms.
 */
public class FragmentLiveRoomsBinding extends LayoutBinding {
    public final RecyclerView rvLiveRooms;
    public final LinearLayout emptyLayout;
    public final LayoutScheduleEmptyBinding emptyScreen;

    public FragmentLiveRoomsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rvLiveRooms = root.findViewById(R.id.rvLiveRooms);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        // The included empty screen gets its own binding, built from the include's root view,
        // which is found here by id.
        emptyScreen = LayoutScheduleEmptyBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    /**
     * When attachToParent is true, the inflater hands back parent, so bind receives parent rather
     * than the layout's own root.
     */
    public static FragmentLiveRoomsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_live_rooms, parent, attachToParent));
    }

    public static FragmentLiveRoomsBinding bind(View view) {
        return new FragmentLiveRoomsBinding(null, view);
    }
}
