/*
 * Holds an upcoming session's title and time views, each found once by id. inflate builds the row
 * detached, adds it to parent only when one is given and asked for, then wraps it with bind and
 * the default binding component. Callers fill both views themselves.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_upcoming_session: an upcoming session.
 */
public class ItemUpcomingSessionBinding extends LayoutBinding {
    public final android.widget.TextView tvSessionTitle;
    /**
     * Callers put the already formatted time text here; this binding does no formatting.
     */
    public final android.widget.TextView tvSessionTime;

    public ItemUpcomingSessionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvSessionTitle = root.findViewById(R.id.tvSessionTitle);
        tvSessionTime = root.findViewById(R.id.tvSessionTime);
    }

    public static ItemUpcomingSessionBinding inflate(LayoutInflater inflater) {
        // Creates a session row with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemUpcomingSessionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the returned view is always the row, so the ids are looked up in it
        // rather than in parent.
        View view = inflater.inflate(R.layout.item_upcoming_session, parent, false);
        // A true attach flag with a null parent is skipped rather than failing, and the row is
        // still returned.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemUpcomingSessionBinding bind(View view) {
        // The default component is null unless the app has set one, and nothing here reads it.
        return new ItemUpcomingSessionBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
