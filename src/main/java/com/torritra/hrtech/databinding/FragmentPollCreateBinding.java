/*
 * Holds the poll form's question field, a container layout and two buttons. inflate, with or
 * without a parent, ends in bind, which passes DataBindingUtil's default component to the
 * constructor.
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
 * Binding of layout/fragment_poll_create: the poll form of a room.
 */
public class FragmentPollCreateBinding extends LayoutBinding {
    public final android.widget.EditText edtPollQuestion;
    public final android.widget.LinearLayout linAddPoll;
    public final android.widget.Button addPollButton;
    public final android.widget.Button btnCreatePoll;

    public FragmentPollCreateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        edtPollQuestion = root.findViewById(R.id.edtPollQuestion);
        linAddPoll = root.findViewById(R.id.linAddPoll);
        addPollButton = root.findViewById(R.id.addPollButton);
        btnCreatePoll = root.findViewById(R.id.btnCreatePoll);
    }

    public static FragmentPollCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false, so bind gets the layout's own root. The view is added to parent
     * only when attachToParent is true and parent is non-null; otherwise it is left unattached.
     */
    public static FragmentPollCreateBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_poll_create, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The default component is null unless one was set on DataBindingUtil, so the component passed
     * on may be null.
     */
    public static FragmentPollCreateBinding bind(View view) {
        return new FragmentPollCreateBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
