/*
 * Bottom-sheet base that builds its component lazily, serves a wrapped context and inflater, and
 * injects itself on first attach. Both onAttach overloads call initComponentContext. That method
 * wraps the host context and then injects. The non-null wrapper marks that work as done, so later
 * attaches skip it.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import generated.GeneratedComponentManager;
import viewmodel.ViewModelFactoryProvider;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

/**
 * Subclass must be FullScreenImageDialog and the component a ControlVisibilityAnimator, or the
 * casts made on first attach throw.
 */
public abstract class HiltBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Set once under componentLock; volatile so the unlocked first check sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Null before first attach and not cleared in this class; getContext returns it as is.
     */
    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        // Uses the provider's factory when non-null, else the inherited default.
        ViewModelProvider.Factory c = ViewModelFactoryProvider.getFactory(this);
        if (c != null) {
            return c;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(new FragmentContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    private void initComponentContext() {
        if (this.contextWrapper == null) {
            // super.getContext() is needed because this class's getContext returns this still-null
            // field. If the cast below throws, the wrapper is already set, so later attaches skip
            // injection.
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            ((ControlVisibilityAnimator) generatedComponent()).inject((FullScreenImageDialog) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper exists whose activity differs from the new
        // one; the first attach passes since the wrapper is null.
        com.google.common.base.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
    }
}
