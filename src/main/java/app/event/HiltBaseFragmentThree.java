/*
 * Base fragment, built on BaseFragment, that lazily creates a dependency component and injects
 * itself into it when first attached. injectIfNecessary, reached from both onAttach overloads,
 * wraps the fragment's context in a FragmentContextWrapper, keeps it in componentContext and
 * passes this fragment, cast to ChatFragment, to the component's onItemSelected. The kept wrapper
 * then backs getContext and onGetLayoutInflater. generatedComponent holds one
 * FragmentComponentManager per instance, and ViewModels use ViewModelFactoryProvider's factory
 * when it returns one.
 */
package app.event;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import generated.GeneratedComponentManager;

public abstract class HiltBaseFragmentThree extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so generatedComponent's unlocked null check sees a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContext;

    public final Object componentManagerLock = new Object();

    // Wraps the attached context once and injects this fragment.
    private void injectIfNecessary() {
        if (componentContext == null) {
            // Reads the context through the superclass, because this class's getContext would
            // return the still-null componentContext.
            Context parentContext = super.getContext();
            // Stored before onItemSelected so the wrapper is visible during injection; the cast
            // below needs the concrete instance to be a ChatFragment.
            componentContext = new FragmentContextWrapper(parentContext, this);
            ((OnItemSelectedListener) generatedComponent()).onItemSelected((ChatFragment) this);
        }
    }

    /**
     * Returns the component managed by this.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The second null check inside the lock keeps concurrent first calls from
                    // building two managers.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before the first attach has run injection.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on first attach or when FragmentComponentManager.findActivity of the stored wrapper equals this activity.
        com.google.common.base.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
