package app.event;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ah.e_2;
import ah.f_2;
import ch.b_2;

/**
 * Subclasses must implement RegisteredFragment, and f() must return a TargetRegistrar, or the
 * casts in injectIfNecessary throw ClassCastException.
 */
public abstract class HiltBaseFragmentEight extends Fragment implements b_2<Object> {
    public volatile e_2 componentManager;

    public ContextWrapper componentContext;

    public final Object componentManagerLock = new Object();

    /**
     * Returns the component managed by this.
     */
    @Override
    public final Object f() {
        if (componentManager == null) {
            // Double-checked locking; volatile ensures the manager is fully visible once assigned.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public Context getContext() {
        // Null until the first onAttach.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory hiltFactory = zg.a_2.c(this);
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
        return LayoutInflater.from(new f_2(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on first attach, or when e_2.b of the stored wrapper is this same activity.
        com.google.common.reflect.c_2.c(
                wrapper == null || e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    // Wraps the attached context once and injects this fragment.
    public final void injectIfNecessary() {
        if (componentContext == null) {
            // super.getContext() is required because getContext() here returns componentContext,
            // still null.
            Context parentContext = super.getContext();
            // Set before registerTarget so the second onAttach overload does not register again.
            componentContext = new f_2(parentContext, this);
            ((TargetRegistrar) f()).registerTarget((RegisteredFragment) this);
        }
    }
}
