/*
 * Injection contract that GeneralSurveyBaseActivity casts its component to before onCreate.
 */
package survey.ui;

import com.torritra.ui.activity.survey.GeneralSurveyActivity;

public interface GeneralSurveyInjector {

    void inject(GeneralSurveyActivity generalSurveyActivity);
}
