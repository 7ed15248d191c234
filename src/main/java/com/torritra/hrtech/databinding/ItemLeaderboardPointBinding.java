/*
 * Binds a leaderboard points row with an activity title and its point count. Both inflate
 * overloads end in bind, which constructs the binding with a null component and looks up the two
 * text views once.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_leaderboard_point.
 */
public class ItemLeaderboardPointBinding extends LayoutBinding {
    public final android.widget.TextView tvActivityTitle;
    public final android.widget.TextView tvActivityPoints;

    public ItemLeaderboardPointBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvActivityTitle = root.findViewById(R.id.tvActivityTitle);
        tvActivityPoints = root.findViewById(R.id.tvActivityPoints);
    }

    public static ItemLeaderboardPointBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the row is added by hand below, so the root passed
        // to bind is the row itself.
        View root = inflater.inflate(R.layout.item_leaderboard_point, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLeaderboardPointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLeaderboardPointBinding bind(View root) {
        return new ItemLeaderboardPointBinding(null, root);
    }
}
