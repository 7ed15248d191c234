/*
 * Base fragment that builds its dependency component on first use and injects itself into it once
 * attached. Both onAttach overloads call injectIfNecessary, which wraps the fragment's context in
 * a FragmentContextWrapper, stores it in componentContext and passes this fragment, as a
 * ComponentTargetFragment, to the component's injectFragment. The stored wrapper is then returned
 * by getContext and used by onGetLayoutInflater. generatedComponent creates one
 * FragmentComponentManager per instance under double-checked locking, and the ViewModel factory
 * comes from ViewModelFactoryProvider unless it is null.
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

public abstract class HiltBaseFragmentTwo extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the lock-free first read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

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
                    // Only created if still null once the lock is held, so racing first calls
                    // share one manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public Context getContext() {
        // Null until injection has stored the wrapper, not the Fragment's plain context.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory hiltFactory = viewmodel.ViewModelFactoryProvider.getFactory(this);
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
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    // Wraps the attached context once and injects this fragment.
    public final void injectIfNecessary() {
        if (componentContext == null) {
            // Calls Fragment.getContext, since the override here would return the still-null
            // componentContext.
            Context parentContext = super.getContext();
            // Assigned before injectFragment so getContext returns the wrapper during injection
            // and a nested call skips this block.
            componentContext = new FragmentContextWrapper(parentContext, this);
            ((FragmentInjectionEntryPoint) generatedComponent()).injectFragment((ComponentTargetFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Holds when no wrapper exists yet, or when FragmentComponentManager.findActivity of that wrapper is this activity.
        com.google.common.base.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Does nothing on a repeat attach, since componentContext is already set.
        injectIfNecessary();
    }
}
