/*
 * Abstract Fragment base that creates its dependency-injection component on demand and injects
 * itself, as an ExhibitorChatDialog, the first time it attaches. Each onAttach overload calls
 * super, wraps the host context in a FragmentContextWrapper and injects; the wrapper being set
 * makes every later call a no-op. getContext and the layout inflater both go through
 * FragmentContextWrapper.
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

public abstract class InjectableFragmentTwo extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null before the first attach, so getContext returns null then; it is also the flag
     * that limits injection to one run.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile together with the double null check and the lock, so that concurrent callers of
     * generatedComponent share a single fully constructed manager.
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
            // The superclass context is used because the overridden getContext still returns null
            // here. The cast below fails unless the instance is an ExhibitorChatDialog.
            Context baseContext = super.getContext();
            contextWrapper = new FragmentContextWrapper(baseContext, this);
            ((ExhibitorChatDialogInjector) generatedComponent()).injectExhibitorChatDialog((ExhibitorChatDialog) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        // Rejects, with IllegalStateException, a second attach whose activity differs from the one
        // the existing wrapper was built for.
        com.google.common.base.Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }
}
