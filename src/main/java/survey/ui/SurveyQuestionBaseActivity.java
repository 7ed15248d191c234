/*
 * Base for the survey question screen. It lazily creates one ComponentManager per activity and
 * uses that manager's component to inject the SurveyQuestionActivity before super.onCreate runs.
 * It also prefers the ViewModel factory from ViewModelFactoryProvider and falls back to the
 * inherited default when that returns null.
 */
package survey.ui;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentManager;
import generated.GeneratedComponentManager;

import com.torritra.ui.activity.survey.SurveyQuestionActivity;

import viewmodel.ViewModelFactoryProvider;

public abstract class SurveyQuestionBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    public SurveyQuestionBaseActivity(String str) {
        super(str);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the second null check under
        // componentLock ensure only one ComponentManager is created, even when several threads ask
        // at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactoryProvider.getFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injects dependencies before the activity is created.
        ((SurveyQuestionInjector) generatedComponent()).inject((SurveyQuestionActivity) this);
        super.onCreate(bundle);
    }
}
