/*
 * Holds one ComponentHolder for the application and returns its component from generatedComponent.
 * onCreate casts that component to ApplicationInjector and injects this object before the
 * framework's own onCreate runs.
 */
package application;

import android.app.Application;

import com.torritra.application.TorritraApplicationClass;

import components.ComponentHolder;
import components.ComponentModule;

import generated.GeneratedComponentManager;

public abstract class BaseApplication extends Application
    implements GeneratedComponentManager<Object> {
  public final ComponentHolder componentHolder = new ComponentHolder(
      new ComponentModule() {}
  );

  @Override
  public final Object generatedComponent() {
    return componentHolder.getComponent();
  }

  @Override
  public void onCreate() {
    ApplicationInjector injector = (ApplicationInjector) generatedComponent();
    // The cast throws ClassCastException unless the running application object is a
    // TorritraApplicationClass.
    injector.inject((TorritraApplicationClass) this);
    super.onCreate();
  }
}
