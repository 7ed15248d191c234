/*
 * Injection contract that SurveyQuestionBaseActivity casts its component to before onCreate.
 */
package survey.ui;

import com.torritra.ui.activity.survey.SurveyQuestionActivity;

public interface SurveyQuestionInjector {

    void inject(SurveyQuestionActivity surveyQuestionActivity);
}
