/*
 * Binds the exhibitor chat dialog: a close image, exhibitor name and category texts, an
 * empty-state layout and a RecyclerView of members. Both inflate overloads call
 * DataBindingUtil.inflate with this layout id, and the short one passes no parent and no attach.
 * No bind helper exists, so a view inflated some other way can only be wrapped through the
 * constructor.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/dialog_exhibitor_chat.
 */
public class DialogExhibitorChatBinding extends LayoutBinding {
    public final ImageView imgClose;
    public final TextView tvExhibitorName;
    public final TextView tvCategory;
    public final LinearLayout emptyLayout;
    public final RecyclerView rvMembers;

    /**
     * Views are found once by id, and any id absent from root leaves its field null.
     */
    public DialogExhibitorChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgClose = root.findViewById(R.id.imgClose);
        tvExhibitorName = root.findViewById(R.id.tvExhibitorName);
        tvCategory = root.findViewById(R.id.tvCategory);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        rvMembers = root.findViewById(R.id.rvMembers);
    }

    @NonNull
    public static DialogExhibitorChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_exhibitor_chat, parent, attachToParent);
    }

    @NonNull
    public static DialogExhibitorChatBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_exhibitor_chat, null, false);
    }
}
