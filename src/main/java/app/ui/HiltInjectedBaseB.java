package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.event.BaseFragment;
import ah.e_2;
import ah.f_2;
import ch.b_2;
import com.google.common.reflect.c_2;
import zg.a_2;

/**
 * Calls attachTarget on first attach; getContext() returns null before then.
 */
public abstract class HiltInjectedBaseB extends BaseFragment implements
        b_2<Object> {
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;

    @Override
    public final Object f() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked under the lock so only one is built; volatile makes the unlocked read
                // see it fully constructed.
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    private void injectIfNeeded() {
        // componentContext is the run-once flag, so the other onAttach overload skips the f()
        // call.
        if (componentContext == null) {
            // Must use super, because the override here returns the still-null field.
            Context parentContext = super.getContext();
            componentContext = new f_2(parentContext, this);
            ((ViewCallbackTarget) f()).attachTarget((LiveStreamFragment) this);
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Use the injected factory when one is provided, else the default one.
        ViewModelProvider.Factory factory = a_2.c(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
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
        c_2.c(wrapper == null || e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
