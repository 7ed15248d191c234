/*
 * Lists the views of the question moderation screen: a sort control, a loading bar, and a scroll
 * area holding the empty state and the question list. Creation goes through DataBindingUtil rather
 * than a direct constructor call, so the constructor here only wraps a root view that already
 * exists.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;

/**
 * Binding of layout/fragment_moderate_questions.
 */
public class FragmentModerateQuestionsBinding extends LayoutBinding {
    public final TextView sortButton;
    public final ProgressBar progressBar;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout emptyLayout;
    public final RecyclerView rvQuestions;

    public FragmentModerateQuestionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        sortButton = root.findViewById(R.id.sortButton);
        progressBar = root.findViewById(R.id.progressBar);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        rvQuestions = root.findViewById(R.id.rvQuestions);
    }

    /**
     * DataBindingUtil inflates the layout and returns the binding it maps to this resource, typed
     * by the generic return. The constructor below is not called from here.
     */
    @NonNull
    public static FragmentModerateQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_moderate_questions, parent, attachToParent);
    }
}
