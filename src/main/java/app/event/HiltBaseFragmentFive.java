/*
 * Base fragment that creates its dependency component lazily and registers itself with it when it
 * first attaches. injectIfNecessary wraps the fragment's context in a FragmentContextWrapper,
 * keeps it in componentContext and passes this fragment, as a CallbackTargetThree, to the
 * component's registerCallback; both onAttach overloads call it, and its null check stops it
 * running again once the wrapper is stored. The stored wrapper is what getContext returns and what
 * onGetLayoutInflater builds its inflater from. ViewModels come from ViewModelFactoryProvider's
 * factory when it supplies one.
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

public abstract class HiltBaseFragmentFive extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Read without the lock on the fast path, so it is volatile to let the double-checked creation
     * publish a fully built manager.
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
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public Context getContext() {
        // Returns null before injection has run, not the Fragment's plain context.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory hiltFactory = viewmodel.ViewModelFactoryProvider.getFactory(this);
        if (hiltFactory != null) {
            return hiltFactory;
        }
        // Used only when ViewModelFactoryProvider.getFactory returns null.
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
            Context parentContext = super.getContext();
            // Stored before registration, so code run during registerCallback already gets the
            // wrapper from getContext and a nested call skips this block.
            componentContext = new FragmentContextWrapper(parentContext, this);
            ((CallbackRegistrar) generatedComponent()).registerCallback((CallbackTargetThree) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Holds on first attach, or when FragmentComponentManager.findActivity of the stored wrapper is this same activity.
        com.google.common.base.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
