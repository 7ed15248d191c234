/*
 * Binds the session detail layout: an included player layout wrapped in its own
 * LayoutSessionPlayerBinding, the title and time texts, a files list, three tab texts and a
 * container for the tab content. inflate feeds the inflater's result straight into bind, which
 * builds the object with a null DataBindingComponent.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;

/**
 * Binding of layout/activity_session_detail.
 */
public class ActivitySessionDetailBinding extends LayoutBinding {
    public final LayoutSessionPlayerBinding playerLayout;
    public final TextView txtSessionTitle;
    public final TextView txtSessionTime;
    public final RecyclerView filesRecyclerView;
    /** The session's live chat, polls and Q&A: a tab each, shown in the container below. */
    public final TextView txtChatTab;
    public final TextView txtPollsTab;
    public final TextView txtQnaTab;
    public final android.widget.FrameLayout engagementContainer;

    public ActivitySessionDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The player's inner views are reached through playerLayout rather than through fields on
        // this class.
        playerLayout = LayoutSessionPlayerBinding.bind(root.findViewById(R.id.playerLayout));
        txtSessionTitle = root.findViewById(R.id.txtSessionTitle);
        txtSessionTime = root.findViewById(R.id.txtSessionTime);
        filesRecyclerView = root.findViewById(R.id.filesRecyclerView);
        txtChatTab = root.findViewById(R.id.txtChatTab);
        txtPollsTab = root.findViewById(R.id.txtPollsTab);
        txtQnaTab = root.findViewById(R.id.txtQnaTab);
        engagementContainer = root.findViewById(R.id.engagementContainer);
    }

    public static ActivitySessionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to LayoutInflater, which returns parent instead of the
        // layout root when it is true. The binding is then built on parent, and its lookups search
        // parent's whole tree for these ids.
        return bind(inflater.inflate(R.layout.activity_session_detail, parent, attachToParent));
    }

    public static ActivitySessionDetailBinding bind(View view) {
        return new ActivitySessionDetailBinding(null, view);
    }
}
