/*
 * Base for dialog-style fragments whose dependencies come from a generated component. The
 * component manager is created lazily with double-checked locking. On the first attach, the
 * fragment wraps its context and injects itself by casting the generated component to
 * ComponentInjector and itself to Injectable, so a subclass that is not Injectable fails there
 * with ClassCastException. getContext returns the wrapped context, which is null until the first
 * attach.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import app.event.BaseFragment;

public abstract class HiltDialogFragment extends BaseFragment implements
        generated.GeneratedComponentManager<Object> {

    /**
     * Wrapped context created on the first attach. A non-null value also marks that injection has
     * already run.
     */
    public ContextWrapper componentContext;

    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Get the generated component.
     */
    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists, and the second check inside the
        // lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first onAttach, not the host context.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from ViewModelFactoryProvider takes precedence, and the superclass factory
        // is only the fallback when it returns null.
        ViewModelProvider.Factory factory = viewmodel.ViewModelFactoryProvider.getFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    /**
     * Gets a LayoutInflater from {@link #onGetLayoutInflater(Bundle)} and wraps its Context with a
     * ContextWrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new managers.FragmentContextWrapper(inflater, this));
    }

    private void injectIfNeeded() {
        // Injection runs once per instance. Later attaches find componentContext set and skip it.
        if (componentContext == null) {
            componentContext = new managers.FragmentContextWrapper(super.getContext(), this);

            // The generated component is cast to ComponentInjector, and the fragment to
            // Injectable.
            ComponentInjector injector = (ComponentInjector) generatedComponent();
            injector.inject((Injectable) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        ContextWrapper wrappedContext = componentContext;
        // The check passes on the first attach, when no wrapped context exists yet.
        Preconditions.checkState(wrappedContext == null || managers.FragmentComponentManager.findActivity(wrappedContext)
                == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
