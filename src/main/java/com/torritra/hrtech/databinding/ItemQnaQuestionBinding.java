/*
 * Holds the views of one question entry: the question, who asked it, the upvote and answer counts,
 * and an answer box with its send button. The constructor finds each once by id. inflate inflates
 * item_qna_question and passes the result to bind.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;

/**
 * Binding of layout/item_qna_question.
 */
public class ItemQnaQuestionBinding extends LayoutBinding {
    public final TextView tvQuestion;
    public final TextView tvAskedBy;
    /**
     * Shows the upvote count as text; it is a TextView, so callers must convert numbers to strings
     * themselves.
     */
    public final TextView tvUpvotes;
    public final TextView tvAnswers;
    /**
     * Callers read the typed answer from here when btnAnswer is pressed, and can then clear it.
     */
    public final EditText edtAnswer;
    public final TextView btnAnswer;

    public ItemQnaQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvQuestion = root.findViewById(R.id.tvQuestion);
        tvAskedBy = root.findViewById(R.id.tvAskedBy);
        tvUpvotes = root.findViewById(R.id.tvUpvotes);
        tvAnswers = root.findViewById(R.id.tvAnswers);
        edtAnswer = root.findViewById(R.id.edtAnswer);
        btnAnswer = root.findViewById(R.id.btnAnswer);
    }

    public static ItemQnaQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag and parent go to LayoutInflater unchanged.
        return bind(inflater.inflate(R.layout.item_qna_question, parent, attachToParent));
    }

    public static ItemQnaQuestionBinding bind(View view) {
        return new ItemQnaQuestionBinding(null, view);
    }
}
