/*
 * Base fragment that lazily builds a dependency component and injects itself into it on the first
 * attach. injectIfNecessary, called from both onAttach overloads, wraps the fragment's context in
 * a FragmentContextWrapper, keeps it in componentContext and passes this fragment, as a
 * FragmentInjectable, to the component's injectFragment. After that, getContext and
 * onGetLayoutInflater expose the wrapper. generatedComponent makes one FragmentComponentManager
 * per instance under double-checked locking, and the ViewModel factory comes from
 * ViewModelFactoryProvider when it has one.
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

public abstract class HiltBaseFragmentOne extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the lock-free read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set once by injectIfNecessary; non-null means injection has already been done.
     */
    public ContextWrapper componentContext;

    public final Object componentManagerLock = new Object();

    // Wraps the attached context once and injects this fragment.
    private void injectIfNecessary() {
        if (componentContext == null) {
            // Bypasses this class's getContext, which would return the still-null
            // componentContext.
            Context parentContext = super.getContext();
            // Assigned before injectFragment so the wrapper is already in place while injection
            // runs; the cast below needs this instance to be a FragmentInjectable.
            componentContext = new FragmentContextWrapper(parentContext, this);
            ((FragmentInjectorComponent) generatedComponent()).injectFragment((FragmentInjectable) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The re-check under the lock stops two threads that both saw null from making
                    // separate managers.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null until the first injection has stored the wrapper.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on the first attach, or when FragmentComponentManager.findActivity of the stored wrapper is this same activity.
        com.google.common.base.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
