/*
 * Lazy component holder for the profile sections screen. One ComponentManager is built under
 * componentLock on first use, and the ViewModel factory comes from ViewModelFactoryProvider when
 * it is non-null. ProfileSectionsInjector.inject is called on the activity before
 * BaseActivity.onCreate.
 */
package app.ui.profile;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import com.torritra.ui.activity.profile.ProfileSectionsActivity;

public abstract class BaseProfileSectionsActivity<T extends ViewDataBinding> extends BaseActivity<T> implements generated.GeneratedComponentManager<Object> {

    public volatile components.ComponentManager componentManager;

    public BaseProfileSectionsActivity(String title) {
        super(title);
    }

    /**
     * Guards the first creation of componentManager; it is final, so every thread synchronizes on
     * the same monitor.
     */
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
     * Injecting first lets BaseActivity.onCreate see the fields; the casts require the component
     * to implement ProfileSectionsInjector and this to be a ProfileSectionsActivity.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((ProfileSectionsInjector) this.generatedComponent()).inject(((ProfileSectionsActivity) this));
        super.onCreate(bundle);
    }

}
