/*
 * Wraps a speaker row that shows one name, found once by id. inflate builds the row detached,
 * attaches it when a non-null parent is given and asked for, and passes it to bind, which uses the
 * default binding component.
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
 * Binding of layout/item_session_speaker: a speaker row.
 */
public class ItemSessionSpeakerBinding extends LayoutBinding {
    /**
     * Shows the speaker's name and is the only view this binding keeps.
     */
    public final android.widget.TextView tvSpeakerName;

    public ItemSessionSpeakerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvSpeakerName = root.findViewById(R.id.tvSpeakerName);
    }

    public static ItemSessionSpeakerBinding inflate(LayoutInflater inflater) {
        // Creates a speaker row with no parent, so its size comes only from the layout's own
        // params.
        return inflate(inflater, null, false);
    }

    public static ItemSessionSpeakerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached means this call always returns the row, and the addView below does
        // any attaching.
        View view = inflater.inflate(R.layout.item_session_speaker, parent, false);
        // Requires both a true flag and a parent; a true flag with a null parent returns the row
        // unattached.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemSessionSpeakerBinding bind(View view) {
        return new ItemSessionSpeakerBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
