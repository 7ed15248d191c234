/*
 * Holds a quiz contest participant's avatar and name, each looked up once by id. inflate inflates
 * the row detached, adds it to parent on request and passes it to bind, which wraps it with no
 * binding component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/item_quiz_contest. A quiz contest's participant: avatar and name.
 */
public class ItemQuizContestBinding extends LayoutBinding {
    /**
     * The avatar image; this binding never sets it.
     */
    public final android.widget.ImageView ivAvatar;
    public final android.widget.TextView tvUserName;

    public ItemQuizContestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivAvatar = root.findViewById(R.id.ivAvatar);
        tvUserName = root.findViewById(R.id.tvUserName);
    }

    public static ItemQuizContestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the row, which takes its layout params from
        // parent. This keeps the binding's root and its lookups on the row.
        View root = inflater.inflate(R.layout.item_quiz_contest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates a participant row with no parent and no attachment.
     */
    public static ItemQuizContestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemQuizContestBinding bind(View root) {
        return new ItemQuizContestBinding(null, root);
    }
}
