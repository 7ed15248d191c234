/*
 * Abstract base over BaseFragment that creates its dependency-injection component lazily and, on
 * the first attach, injects itself as a BriefcaseFragment through ResourceUtilsInjector. Both
 * onAttach overloads run super first and then the private injectIfNeeded, which wraps the host
 * context in a FragmentContextWrapper once. getContext hands out that wrapper, and the layout
 * inflater is rebuilt from a FragmentContextWrapper.
 */
package app.event;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.settings.BriefcaseFragment;
import generated.GeneratedComponentManager;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import viewmodel.ViewModelFactoryProvider;

public abstract class InjectableHostBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; getContext returns it, and its null check is what keeps
     * injection to a single run.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the lock-free first null check in generatedComponent never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    private void injectIfNeeded() {
        if (contextWrapper == null) {
            // Reads the superclass context because this class's getContext returns the wrapper,
            // which is still null here; the cast below requires a BriefcaseFragment instance.
            Context baseContext = super.getContext();
            contextWrapper = new FragmentContextWrapper(baseContext, this);
            ((ResourceUtilsInjector) generatedComponent()).injectResourceUtils((BriefcaseFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = ViewModelFactoryProvider.getFactory(this);
        // Prefers the factory from ViewModelFactoryProvider and falls back to the superclass
        // factory only when that returns null.
        return defaultFactory == null ? super.getDefaultViewModelProviderFactory() : defaultFactory;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();  // Inject when this Fragment attach.
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        // Throws IllegalStateException if an earlier attach wrapped a different activity than the
        // one now attaching.
        com.google.common.base.Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        injectIfNeeded();  // Inject when host's Activity attach.
    }
}
