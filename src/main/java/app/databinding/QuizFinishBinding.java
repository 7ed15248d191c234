/*
 * Wraps quiz_contest_finish and caches its container and the mTVWaitOrResultText text view.
 * inflate adds the root to the parent itself and then binds it without a DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/quiz_contest_finish.
 */
public class QuizFinishBinding extends LayoutBinding {
    public final android.widget.LinearLayout container;
    public final android.widget.TextView mTVWaitOrResultText;

    public QuizFinishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewById(R.id.container);
        mTVWaitOrResultText = root.findViewById(R.id.mTVWaitOrResultText);
    }

    public static QuizFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; it is added to parent only
        // on request, which needs a non-null parent, and the single-argument inflate never
        // attaches.
        View root = inflater.inflate(R.layout.quiz_contest_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuizFinishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuizFinishBinding bind(View root) {
        return new QuizFinishBinding(null, root);
    }
}
