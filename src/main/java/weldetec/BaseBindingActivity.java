/*
 * Supplies the injection plumbing shared by data-bound activities. generatedComponent creates a
 * ComponentManager lazily and returns its component. The default view-model factory comes from
 * ViewModelFactoryProvider when it supplies one. onCreate injects before calling super, casting
 * the component to WeldeTecInjector and the activity to WeldeTecActivity, so only that subclass
 * gets through it without a ClassCastException.
 */
package weldetec;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.weldetec.WeldeTecActivity;

import components.ComponentManager;

import generated.GeneratedComponentManager;

import viewmodel.ViewModelFactoryProvider;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public volatile ComponentManager componentHolder;
    public final Object lock = new Object();

    public BaseBindingActivity(String TAG) {
        super(TAG);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile lets the unlocked check see a fully built manager, and
        // the second check under the lock keeps two threads from creating two managers.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null factory from the provider falls back to the framework's default factory.
        ViewModelProvider.Factory injectedViewModelProviderFactory = ViewModelFactoryProvider.getFactory(this);
        if (injectedViewModelProviderFactory != null) {
            return injectedViewModelProviderFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate. The cast requires this activity to be an
        // WeldeTecActivity.
        WeldeTecInjector injector = (WeldeTecInjector) generatedComponent();
        injector.inject((WeldeTecActivity) this);
        super.onCreate(savedInstanceState);
    }
}
