/*
 * Base for fragments whose dependencies come from a generated component. It follows the same
 * pattern as HiltDialogFragment: a lazily created component manager under double-checked locking,
 * a wrapped context set on the first attach, and a LayoutInflater built from that wrapper. Here
 * the generated component is cast to ComponentRegistrar and the fragment to JsonParser, so a
 * subclass that is not a JsonParser fails with ClassCastException on its first attach.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

/**
 * Base class for Fragments that perform dependency injection.
 */
public abstract class HiltFragment extends Fragment implements generated.GeneratedComponentManager<Object> {

  /**
   * Wrapped context set on the first attach. It is also the flag that stops injectIfNeeded from
   * registering twice.
   */
  public ContextWrapper componentContext;
  /**
   * volatile so the double-checked creation in generatedComponent is seen fully built by all
   * threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Checked twice, outside and inside the lock, so the manager is created exactly once without
    // locking on later calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null until the first onAttach has run.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory from ViewModelFactoryProvider wins whenever it is non-null.
    ViewModelProvider.Factory factory = viewmodel.ViewModelFactoryProvider.getFactory(this);
    if (factory != null) {
      return factory;
    } else {
      return super.getDefaultViewModelProviderFactory();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  /**
   * Gets a LayoutInflater from {@link #onGetLayoutInflater(Bundle)} and wraps its Context with a
   * ContextWrapper.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  public final void injectIfNeeded() {
    // Registration runs only when componentContext is still null, so repeated attaches do not
    // register again.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);

      ComponentRegistrar registrar = (ComponentRegistrar) generatedComponent();
      registrar.register((JsonParser) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be attached again to a different activity.
    ContextWrapper wrappedContext = componentContext;
    // The check passes on the first attach, when wrappedContext is still null.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    injectIfNeeded();
  }
}
