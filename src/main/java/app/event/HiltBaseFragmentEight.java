/*
 * Base fragment that builds a dependency component on demand and injects itself into it on the
 * first attach. Both onAttach overloads funnel into injectIfNecessary, which stores a
 * FragmentContextWrapper around the fragment's own context in componentContext and hands this
 * fragment to the component's onResult. That stored wrapper then backs getContext and the layout
 * inflater, so inflated views see it too. generatedComponent keeps one FragmentComponentManager
 * per instance, created under double-checked locking, and getDefaultViewModelProviderFactory
 * prefers the factory from ViewModelFactoryProvider.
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

/**
 * The subclass is HappeningNowFragment, and f() must return an OnCallbackListener, or the
 * casts in injectIfNecessary throw ClassCastException.
 */
public abstract class HiltBaseFragmentEight extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Null until the first injection; it then doubles as the already-injected marker and as the
     * result of getContext.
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
                // Re-checked under the lock so two threads that both saw null build only one
                // manager.
                if (componentManager == null) {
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
        // Passes on first attach, or when FragmentComponentManager.findActivity of the stored wrapper is this same activity.
        com.google.common.base.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    // Wraps the attached context once and injects this fragment.
    public final void injectIfNecessary() {
        if (componentContext == null) {
            // Goes to Fragment.getContext, since this class's override would still return null at
            // this point.
            Context parentContext = super.getContext();
            componentContext = new FragmentContextWrapper(parentContext, this);
            ((OnCallbackListener) generatedComponent()).onResult((HappeningNowFragment) this);
        }
    }
}
