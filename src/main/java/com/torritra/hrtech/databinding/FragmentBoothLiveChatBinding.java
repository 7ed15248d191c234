package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_booth_live_chat.
 */
public class FragmentBoothLiveChatBinding extends LayoutBinding {
    public final TextView tvChatTitle;
    public final ProgressBar progressBar;
    public final LinearLayout emptyLayout;
    public final RecyclerView rvChat;

    public FragmentBoothLiveChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvChatTitle = root.findViewById(R.id.tvChatTitle);
        progressBar = root.findViewById(R.id.progressBar);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        rvChat = root.findViewById(R.id.rvChat);
    }

    @NonNull
    public static FragmentBoothLiveChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_booth_live_chat, parent, attachToParent);
    }

    @NonNull
    public static FragmentBoothLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_booth_live_chat, null, false);
    }
}
