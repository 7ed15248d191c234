/*
 * Wraps the session list screen: a search field, a pull-to-refresh list, an empty-state container
 * and an included empty-screen layout that gets its own LayoutScheduleEmptyBinding. inflate only
 * inflates and then hands the view to bind, which builds the binding with a null component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_session.
 */
public class FragmentSessionBinding extends LayoutBinding {
    public final EditText edtSearch;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView agendaRecyclerView;
    public final LinearLayout emptyLayout;
    public final LayoutScheduleEmptyBinding emptyScreen;

    public FragmentSessionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        edtSearch = root.findViewById(R.id.edtSearch);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        agendaRecyclerView = root.findViewById(R.id.agendaRecyclerView);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        // The included layout is reached through its include id, and the view found there is bound
        // on its own so that its inner views also get typed fields.
        emptyScreen = LayoutScheduleEmptyBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    public static FragmentSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, LayoutInflater returns the parent, so
        // every lookup in the constructor then starts from the parent.
        return bind(inflater.inflate(R.layout.fragment_session, parent, attachToParent));
    }

    public static FragmentSessionBinding bind(View view) {
        return new FragmentSessionBinding(null, view);
    }
}
