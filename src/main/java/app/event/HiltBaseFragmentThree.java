package app.event;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ah.e_2;
import ah.f_2;
import ch.b_2;

/**
 * Injection casts this to ChatFragment, so only ChatFragment or its subclasses may extend this.
 * The f() result must be an OnItemSelectedListener.
 */
public abstract class HiltBaseFragmentThree extends BaseFragment implements b_2<Object> {

    public volatile e_2 componentManager;

    public ContextWrapper componentContext;

    public final Object componentManagerLock = new Object();

    // Wraps the attached context once and injects this fragment.
    private void injectIfNecessary() {
        if (componentContext == null) {
            // The superclass context is used because getContext() here returns componentContext,
            // still null.
            Context parentContext = super.getContext();
            // Set first, so a second onAttach call skips onItemSelected and injection runs once
            // per instance.
            componentContext = new f_2(parentContext, this);
            ((OnItemSelectedListener) f()).onItemSelected((ChatFragment) this);
        }
    }

    /**
     * Returns the component managed by this.
     */
    @Override
    public final Object f() {
        if (componentManager == null) {
            // Double-checked locking; volatile ensures a fully built manager is seen without
            // locking.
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
        // Null before the first attach.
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
        // Passes on first attach or when e_2.b of the stored wrapper equals this activity.
        com.google.common.reflect.c_2.c(
                wrapper == null || e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
