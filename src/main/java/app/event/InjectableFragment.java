/*
 * Abstract Fragment base that lazily builds a dependency-injection component and injects itself,
 * as a PeopleListFragment, on first attach. Both onAttach overloads wrap the host context in a
 * FragmentContextWrapper and inject only once; getContext returns that wrapper, and the layout
 * inflater is rebuilt from a FragmentContextWrapper as well.
 */
package app.event;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import generated.GeneratedComponentManager;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import viewmodel.ViewModelFactoryProvider;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, so getContext returns null before then; once it is set, later
     * attaches skip the injection.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager;
     * the lock ensures that only one manager is ever created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = ViewModelFactoryProvider.getFactory(this);
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new FragmentContextWrapper(baseLayoutInflater, this));
    }

    // Wraps the base context and injects this fragment on first attach only
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            // super.getContext supplies the host context, because this class's getContext would
            // return the still-null wrapper. The cast below requires the instance to be a
            // PeopleListFragment.
            contextWrapper = new FragmentContextWrapper(baseContext, this);
            ((PeopleListFragmentInjector) generatedComponent()).injectPeopleListFragment((PeopleListFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        // Throws IllegalStateException when the fragment was already wrapped for one activity and
        // is now attached to a different one.
        com.google.common.base.Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }
}
