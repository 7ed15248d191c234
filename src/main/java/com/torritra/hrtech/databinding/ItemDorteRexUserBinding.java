/*
 * Wraps the item_dorte_rex_user row and keeps its user name text and btnNote. Both inflate
 * overloads end in bind, which uses the default data binding component.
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
 * Binding of layout/item_dorte_rex_user: a booth visitor with a note button.
 */
public class ItemDorteRexUserBinding extends LayoutBinding {
    public final android.widget.TextView tvUserName;
    /**
     * btnNote is held as a TextView, so only TextView methods are available on it without a cast.
     */
    public final android.widget.TextView btnNote;

    public ItemDorteRexUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvUserName = root.findViewById(R.id.tvUserName);
        btnNote = root.findViewById(R.id.btnNote);
    }

    public static ItemDorteRexUserBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching: the caller must add the returned root view to a container
        // itself.
        return inflate(inflater, null, false);
    }

    public static ItemDorteRexUserBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_dorte_rex_user, parent, false);
        // Skipped when parent is null, so a true flag without a parent still returns a detached
        // row.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemDorteRexUserBinding bind(View view) {
        return new ItemDorteRexUserBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
