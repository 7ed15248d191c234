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
 * Subclasses must implement CallbackTargetFive, and f() must return a ComponentBuilderFive, or the
 * casts throw ClassCastException.
 */
public abstract class HiltBaseFragmentSix extends Fragment implements b_2<Object> {

    public volatile e_2 componentManager;

    public ContextWrapper componentContext;

    public final Object componentManagerLock = new Object();

    /**
     * Returns the component managed by this.
     */
    @Override
    public final Object f() {
        if (componentManager == null) {
            // Double-checked locking; volatile makes the manager created under the lock visible
            // everywhere.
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
        // A null from zg.a_2.c falls back to the Fragment default factory.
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

    // Wraps the attached context once and injects this fragment.
    public final void injectIfNecessary() {
        if (componentContext == null) {
            // super.getContext() because this class's getContext() returns componentContext, null
            // here.
            Context parentContext = super.getContext();
            // Set before registerTarget, so the second onAttach overload skips registration.
            componentContext = new f_2(parentContext, this);
            ((ComponentBuilderFive) f()).registerTarget((CallbackTargetFive) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on first attach or when e_2.b of the stored wrapper is this activity.
        com.google.common.reflect.c_2.c(
                wrapper == null || e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
