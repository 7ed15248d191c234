/*
 * Holds the agenda list's search field, check box, two text actions, session list and empty view,
 * each found once by id under the root. Both inflate overloads end in bind, which builds the
 * binding without a DataBindingComponent.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_agenda_list.
 */
public class FragmentAgendaListBinding extends LayoutBinding {
    public final android.widget.EditText searchField;
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView actionView;
    public final android.widget.TextView mySchedule;
    public final androidx.recyclerview.widget.RecyclerView rvSessions;
    public final android.widget.TextView emptyView;

    public FragmentAgendaListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        searchField = root.findViewById(R.id.searchField);
        checkBox = root.findViewById(R.id.checkBox);
        actionView = root.findViewById(R.id.actionView);
        mySchedule = root.findViewById(R.id.mySchedule);
        rvSessions = root.findViewById(R.id.rvSessions);
        emptyView = root.findViewById(R.id.emptyView);
    }

    public static FragmentAgendaListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the layout's own root as the returned view, so bind searches
        // that tree; the view joins parent only afterwards, when asked.
        View root = inflater.inflate(R.layout.fragment_agenda_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAgendaListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Accepts a view inflated elsewhere; any id absent under root leaves its field null instead of
     * failing here.
     */
    public static FragmentAgendaListBinding bind(View root) {
        return new FragmentAgendaListBinding(null, root);
    }
}
