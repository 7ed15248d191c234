/*
 * Binds the survey question screen. It holds the header with its back button and survey name, a
 * progress bar with its text, a date label, the question list and the previous, next and submit
 * buttons. Views are looked up once by id. The adapter field is the only mutable member and starts
 * out null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.widget.ShimmerRecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/activity_survey_question: a survey's questions, one at a time.
 */
public class ActivitySurveyQuestionBinding extends LayoutBinding {
    public final ImageView backButton;
    public final TextView tvSurveyName;
    public final ProgressBar progressSurvey;
    public final TextView tvProgress;
    public final TextView tvSelectedDate;
    /**
     * ShimmerRecyclerView is the app's own list class, so the layout must declare that class for
     * this assignment to hold.
     */
    public final ShimmerRecyclerView rvQuestions;
    public final Button btnPrevious;
    public final Button btnNext;
    public final Button btnSubmit;

    /** The question list's adapter, set by the screen (a data-binding variable of the layout). */
    public surveys.SurveyQuestionAdapter questionsAdapter;

    public ActivitySurveyQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        backButton = root.findViewById(R.id.backButton);
        tvSurveyName = root.findViewById(R.id.tvSurveyName);
        progressSurvey = root.findViewById(R.id.progressSurvey);
        tvProgress = root.findViewById(R.id.tvProgress);
        tvSelectedDate = root.findViewById(R.id.tvSelectedDate);
        rvQuestions = root.findViewById(R.id.rvQuestions);
        btnPrevious = root.findViewById(R.id.btnPrevious);
        btnNext = root.findViewById(R.id.btnNext);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    public static ActivitySurveyQuestionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Data binding's mapper decides which instance is returned for this layout; attachToParent
        // true adds the root to parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_survey_question, parent, attachToParent);
    }

    public static ActivitySurveyQuestionBinding bind(View view) {
        // Wraps a root that is already inflated. This creates a new object, so questionsAdapter
        // starts as null and the screen must set it again.
        return new ActivitySurveyQuestionBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
