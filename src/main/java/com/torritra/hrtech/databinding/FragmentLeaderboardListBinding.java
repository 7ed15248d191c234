/*
 * Holds a leaderboard page: a points note, a podium of the top three users, the current user's own
 * row, the full ranking list and a progress bar, each found by id under the root. Each podium slot
 * and the current user row repeat the same shape of container, circle image, name, designation and
 * points. Inflation always happens detached and ends in bind, which builds the binding with no
 * DataBindingComponent.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_leaderboard_list.
 */
public class FragmentLeaderboardListBinding extends LayoutBinding {
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final android.widget.TextView tvPointsInfo;
    /**
     * layoutTopUsers and each slot's own container are separate fields, so the whole podium and
     * any single slot can be reached independently.
     */
    public final android.widget.LinearLayout layoutTopUsers;
    /**
     * First podium slot: container, image, name, designation and points, bound from ids with the
     * First prefix.
     */
    public final android.widget.LinearLayout layoutFirstUser;
    public final app.widget.CircleImageView imgFirstUser;
    public final android.widget.TextView tvFirstUserName;
    public final android.widget.TextView tvFirstUserDesignation;
    public final android.widget.TextView tvFirstUserPoints;
    /**
     * Second slot, the same five views under Second ids.
     */
    public final android.widget.LinearLayout layoutSecondUser;
    public final app.widget.CircleImageView imgSecondUser;
    public final android.widget.TextView tvSecondUserName;
    public final android.widget.TextView tvSecondUserDesignation;
    public final android.widget.TextView tvSecondUserPoints;
    /**
     * Third slot, the same five views under Third ids.
     */
    public final android.widget.LinearLayout layoutThirdUser;
    public final app.widget.CircleImageView imgThirdUser;
    public final android.widget.TextView tvThirdUserName;
    public final android.widget.TextView tvThirdUserDesignation;
    public final android.widget.TextView tvThirdUserPoints;
    /**
     * The current user's row adds a rank text to the same pattern and takes its picture from
     * imgFourthUser, not from an id named for the current user.
     */
    public final android.widget.LinearLayout layoutCurrentUser;
    public final android.widget.TextView tvCurrentUserRank;
    public final app.widget.CircleImageView imgFourthUser;
    public final android.widget.TextView tvCurrentUserName;
    public final android.widget.TextView tvCurrentUserDesignation;
    public final android.widget.TextView tvCurrentUserPoints;
    /**
     * The full ranking list, separate from the podium and current-user views above.
     */
    public final androidx.recyclerview.widget.RecyclerView rvLeaderboard;
    public final android.widget.ProgressBar progressBar;

    /**
     * Twenty-six lookups, one per field, all under the same root; any id the layout lacks leaves
     * that field null for good, since the fields are final.
     */
    public FragmentLeaderboardListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        tvPointsInfo = root.findViewById(R.id.tvPointsInfo);
        layoutTopUsers = root.findViewById(R.id.layoutTopUsers);
        layoutFirstUser = root.findViewById(R.id.layoutFirstUser);
        imgFirstUser = root.findViewById(R.id.imgFirstUser);
        tvFirstUserName = root.findViewById(R.id.tvFirstUserName);
        tvFirstUserDesignation = root.findViewById(R.id.tvFirstUserDesignation);
        tvFirstUserPoints = root.findViewById(R.id.tvFirstUserPoints);
        layoutSecondUser = root.findViewById(R.id.layoutSecondUser);
        imgSecondUser = root.findViewById(R.id.imgSecondUser);
        tvSecondUserName = root.findViewById(R.id.tvSecondUserName);
        tvSecondUserDesignation = root.findViewById(R.id.tvSecondUserDesignation);
        tvSecondUserPoints = root.findViewById(R.id.tvSecondUserPoints);
        layoutThirdUser = root.findViewById(R.id.layoutThirdUser);
        imgThirdUser = root.findViewById(R.id.imgThirdUser);
        tvThirdUserName = root.findViewById(R.id.tvThirdUserName);
        tvThirdUserDesignation = root.findViewById(R.id.tvThirdUserDesignation);
        tvThirdUserPoints = root.findViewById(R.id.tvThirdUserPoints);
        layoutCurrentUser = root.findViewById(R.id.layoutCurrentUser);
        tvCurrentUserRank = root.findViewById(R.id.tvCurrentUserRank);
        imgFourthUser = root.findViewById(R.id.imgFourthUser);
        tvCurrentUserName = root.findViewById(R.id.tvCurrentUserName);
        tvCurrentUserDesignation = root.findViewById(R.id.tvCurrentUserDesignation);
        tvCurrentUserPoints = root.findViewById(R.id.tvCurrentUserPoints);
        rvLeaderboard = root.findViewById(R.id.rvLeaderboard);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static FragmentLeaderboardListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root that bind needs; the view
        // joins parent only afterwards, when asked.
        View root = inflater.inflate(R.layout.fragment_leaderboard_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No parent and no attach, so the caller receives a detached root.
     */
    public static FragmentLeaderboardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Also wraps a leaderboard view inflated elsewhere.
     */
    public static FragmentLeaderboardListBinding bind(View root) {
        return new FragmentLeaderboardListBinding(null, root);
    }
}
