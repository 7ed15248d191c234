/*
 * Base fragment that lazily builds a dependency component and registers itself with it on the
 * first attach. Each onAttach overload calls injectIfNecessary, which wraps the fragment's context
 * in a FragmentContextWrapper, records it in componentContext and passes this fragment, as a
 * CallbackTargetFive, to the component's registerTarget. The recorded wrapper then serves
 * getContext and the inflater returned by onGetLayoutInflater. generatedComponent keeps one
 * FragmentComponentManager per instance through double-checked locking, and
 * getDefaultViewModelProviderFactory tries ViewModelFactoryProvider first.
 */
package app.event;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import generated.GeneratedComponentManager;

public abstract class HiltBaseFragmentSix extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the read before the lock in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Null until injectIfNecessary runs; once set, it is both getContext's result and the marker
     * that injection happened.
     */
    public ContextWrapper componentContext;

    public final Object componentManagerLock = new Object();

    /**
     * Returns the component managed by this.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Re-checked inside the lock so concurrent first callers create just one
                    // manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory hiltFactory = viewmodel.ViewModelFactoryProvider.getFactory(this);
        // A null from ViewModelFactoryProvider.getFactory falls back to the Fragment default factory.
        if (hiltFactory != null) {
            return hiltFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // LayoutInflater.from finds the inflater through the wrapper, so views inflated here see
        // the component context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    // Wraps the attached context once and injects this fragment.
    public final void injectIfNecessary() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            // Set before registerTarget, so getContext returns the wrapper during registration;
            // the cast below needs the subclass to be a CallbackTargetFive.
            componentContext = new FragmentContextWrapper(parentContext, this);
            ((ComponentBuilderFive) generatedComponent()).registerTarget((CallbackTargetFive) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on first attach or when FragmentComponentManager.findActivity of the stored wrapper is this activity.
        com.google.common.base.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // After a repeat attach to the same activity the kept wrapper makes this a no-op.
        injectIfNecessary();
    }
}
