/*
 * Exposes the question screen's views: progress, empty state, question list, question input, Ask
 * button and the two sort labels. The constructor fills these fields by id from the root it
 * receives. Both inflate methods, however, leave creation to DataBindingUtil, which picks the
 * object to build for the layout id from the data binding mapper.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_session_question.
 */
public class FragmentSessionQuestionBinding extends LayoutBinding {
    public final ProgressBar progressBar;
    public final LinearLayout emptyLayout;
    public final RecyclerView rvQuestions;
    /** The question field and its Ask button, and the sort: newest or most upvoted first. */
    public final android.widget.EditText edtQuestion;
    public final android.widget.TextView btnAsk;
    public final android.widget.TextView txtSortRecent;
    public final android.widget.TextView txtSortPopular;

    /**
     * findViewById returns null for an id the layout lacks, so a view missing from the layout
     * shows up here as a null field rather than an error.
     */
    public FragmentSessionQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        progressBar = root.findViewById(R.id.progressBar);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        rvQuestions = root.findViewById(R.id.rvQuestions);
        edtQuestion = root.findViewById(R.id.edtQuestion);
        btnAsk = root.findViewById(R.id.btnAsk);
        txtSortRecent = root.findViewById(R.id.txtSortRecent);
        txtSortPopular = root.findViewById(R.id.txtSortPopular);
    }

    @NonNull
    public static FragmentSessionQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate is generic in its return type, so the object the mapper creates
        // is cast to this class on return. Any other type throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_session_question, parent, attachToParent);
    }

    @NonNull
    public static FragmentSessionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent-derived layout params; those only come
        // when it is later added to a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_session_question, null, false);
    }
}
