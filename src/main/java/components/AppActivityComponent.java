/*
 * Holds one activity's injection state: the application component it came from and the activity
 * itself. Each fragmentComponent call makes a new fragment component tied to this one. View model
 * factories are passed up to the application component, so every activity and fragment shares one
 * factory.
 */
package components;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import application.ComponentContracts;

/**
 * An activity's component (application.ComponentContracts, the type that gathers the activities'
 * injectors): it gives the activity's view models and makes its fragments' components; the
 * activities' Hilt-style bases cast it to their injector.
 */
public class AppActivityComponent extends ComponentContracts {
    final AppComponent appComponent;
    final Activity activity;

    AppActivityComponent(AppComponent appComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    @Override
    public Object fragmentComponent(Fragment fragment) {
        // Nothing is cached, so asking twice for the same fragment yields two separate components,
        // both backed by the same factory.
        return new AppFragmentComponent(this, fragment);
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        // Delegates to AppComponent, which creates its factory once and returns that same instance
        // afterwards.
        return appComponent.viewModelFactory();
    }

    // The activities' injectors: they take their view models from the factory, so each does nothing.

    @Override
    public void inject(com.torritra.ui.activity.profile.ProfileActivity profileActivity) {
    }

    @Override
    public void inject(com.torritra.ui.activity.profile.ProfileSectionsActivity profileSectionsActivity) {
    }

    @Override
    public void inject(com.torritra.ui.activity.survey.GeneralSurveyActivity generalSurveyActivity) {
    }

    @Override
    public void inject(com.torritra.ui.activity.survey.SurveyQuestionActivity surveyQuestionActivity) {
    }

    @Override
    public void inject(com.torritra.ui.activity.weldetec.WeldeTecActivity weldeTecActivity) {
    }
}
