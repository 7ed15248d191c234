/*
 * Base fragment that creates a dependency component on demand and registers itself with it the
 * first time it attaches. Both onAttach overloads go through injectIfNecessary, which wraps the
 * fragment's context in a FragmentContextWrapper, saves it to componentContext and passes this
 * fragment, as a CallbackTargetSix, to the component's registerTarget. From then on getContext
 * returns the wrapper and onGetLayoutInflater inflates through it. generatedComponent builds one
 * FragmentComponentManager per instance, and ViewModelFactoryProvider's factory is preferred for
 * ViewModels.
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

public abstract class HiltBaseFragmentSeven extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully initialised manager.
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
                    // Created only if still null after taking the lock, so concurrent first calls
                    // share one manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public Context getContext() {
        // Returns null before the first attach has injected.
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
            // Calls Fragment.getContext, because the override would return the still-null
            // componentContext.
            Context parentContext = super.getContext();
            // Stored before registerTarget so the wrapper is visible during registration and a
            // nested call skips this block.
            componentContext = new FragmentContextWrapper(parentContext, this);
            ((ComponentBuilderSix) generatedComponent()).registerTarget((CallbackTargetSix) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Holds on first attach, or when FragmentComponentManager.findActivity of the stored wrapper is this activity.
        com.google.common.base.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
