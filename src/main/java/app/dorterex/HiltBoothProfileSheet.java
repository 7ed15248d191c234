/*
 * Base bottom sheet that builds a FragmentComponentManager on first use and asks its component to
 * inject the DorteRexViewProfileBottomSheetFragment subclass when the fragment attaches. The first
 * attach wraps the host context in a FragmentContextWrapper. getContext returns that wrapper, and
 * once it is set, later attach calls skip injection. Layout inflation gets its own
 * FragmentContextWrapper. The default ViewModel factory prefers the one from
 * ViewModelFactoryProvider.
 */
package app.dorterex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Subclasses must be a DorteRexViewProfileBottomSheetFragment, because injectIfNeeded casts this to it. The object
 * f() returns must implement BoothInjector.
 */
public abstract class HiltBoothProfileSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements generated.GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked creation below hands other threads a completely built
     * manager.
     */
    public volatile managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Checked without the lock first for speed, then again inside it so only one manager is
        // created when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;

    @Override
    public Context getContext() {
        // Returns null until the fragment has attached and injectIfNeeded has built the wrapper.
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        androidx.lifecycle.ViewModelProvider.Factory baseFactory = viewmodel.ViewModelFactoryProvider.getFactory(this);
        // A null from getFactory means the superclass default factory is used.
        return baseFactory != null ? baseFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new managers.FragmentContextWrapper(inflater, this));
    }

    // Wraps the host context once and injects this fragment's members.
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Wraps super.getContext because the overridden getContext would still return null at
            // this point. Setting the wrapper first means getContext already returns it while
            // injection runs.
            contextWrapper = new managers.FragmentContextWrapper(super.getContext(), this);
            ((BoothInjector) generatedComponent()).inject((DorteRexViewProfileBottomSheetFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // If the fragment attaches again to another activity, checkState throws
        // IllegalStateException with the message below.
        super.onAttach(activity);
        // Passes only before the first wrap, or when managers.FragmentComponentManager.b of the existing wrapper is this same
        // activity.
        com.google.common.base.Preconditions.checkState(contextWrapper == null || managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        // Whichever onAttach overload comes first performs the injection; the null check turns
        // later calls into no-ops.
        injectIfNeeded();
    }
}
