/*
 * Fragment base that lazily builds its dependency component and calls onResult on it with itself
 * once, on the first attach. Both onAttach overloads route into injectIfNeeded, which uses
 * componentContext as its done flag. getContext returns that wrapper, so it is null before
 * attaching, and inflated views get a new wrapper of their own.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.event.BaseFragment;
import app.event.ResultTarget;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import generated.GeneratedComponentManager;
import com.google.common.base.Preconditions;
import viewmodel.ViewModelFactoryProvider;

public abstract class HiltInjectedBaseD extends BaseFragment implements
        GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread reading the manager as non-null without the lock also sees its
     * finished construction.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // After creation the lock is skipped; the recheck inside it stops two threads from both
        // building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void injectIfNeeded() {
        if (componentContext == null) {
            // super.getContext() supplies the host context; this class's getContext would return
            // the unset field here.
            Context parentContext = super.getContext();
            // Storing the wrapper closes the guard; the component must be a ResultListener and
            // this a ResultTarget, or the cast below throws ClassCastException.
            componentContext = new FragmentContextWrapper(parentContext, this);
            ((ResultListener) generatedComponent()).onResult((ResultTarget) this);
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Use the injected factory when one is provided, else the default one.
        ViewModelProvider.Factory factory = ViewModelFactoryProvider.getFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If both overloads run for one attach, the later injectIfNeeded sees the field set and
        // does not call onResult again.
        ContextWrapper wrapper = componentContext;
        // Passes on first attach, or when FragmentComponentManager.findActivity of the stored wrapper is this same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
