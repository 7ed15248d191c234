/*
 * Binds a leaderboard user row: rank, image, name, designation and points. inflate creates the row
 * and may attach it, bind wraps any existing row, and the constructor resolves all five views by
 * id once.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_leaderboard_user.
 */
public class ItemLeaderboardUserBinding extends LayoutBinding {
    public final android.widget.TextView tvRank;
    /**
     * imgUser has type app.widget.CircleImageView, so the view with this id in the layout must be
     * of that type.
     */
    public final app.widget.CircleImageView imgUser;
    public final android.widget.TextView tvUserName;
    public final android.widget.TextView tvUserDesignation;
    public final android.widget.TextView tvUserPoints;

    public ItemLeaderboardUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvRank = root.findViewById(R.id.tvRank);
        imgUser = root.findViewById(R.id.imgUser);
        tvUserName = root.findViewById(R.id.tvUserName);
        tvUserDesignation = root.findViewById(R.id.tvUserDesignation);
        tvUserPoints = root.findViewById(R.id.tvUserPoints);
    }

    public static ItemLeaderboardUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_leaderboard_user, parent, false);
        // attachToParent true needs a non-null parent, because addView is called without a null
        // check; the one-argument inflate always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLeaderboardUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLeaderboardUserBinding bind(View root) {
        // No data binding component is passed, and each call builds a new binding over the same
        // view.
        return new ItemLeaderboardUserBinding(null, root);
    }
}
