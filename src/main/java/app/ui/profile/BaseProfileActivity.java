/*
 * Base activity for the profile screen. It lazily creates one ComponentManager per activity and
 * takes its ViewModel factory from ViewModelFactoryProvider when that returns one. It injects the
 * subclass from the generated component before BaseActivity.onCreate runs.
 */
package app.ui.profile;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import com.torritra.ui.activity.profile.ProfileActivity;

public abstract class BaseProfileActivity<T extends ViewDataBinding> extends BaseActivity<T> implements generated.GeneratedComponentManager<Object> {

    /**
     * volatile makes the manager written inside the lock visible to threads that read it outside
     * the lock.
     */
    public volatile components.ComponentManager componentManager;

    public BaseProfileActivity(String title) {
        super(title);
    }

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {

        // double-checked locking so the component manager is created only once
        if (componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new components.ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory only when ViewModelFactoryProvider.getFactory returns null.
        ViewModelProvider.Factory factory = viewmodel.ViewModelFactoryProvider.getFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection comes before super.onCreate, so the fields are set before BaseActivity's onCreate
     * runs; the cast throws ClassCastException unless this is a ProfileActivity.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((ProfileActivityComponent) this.generatedComponent()).inject(((ProfileActivity) this));
        super.onCreate(bundle);
    }
}
