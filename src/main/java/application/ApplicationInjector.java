/*
 * A one-method contract that receives the application instance so its fields can be injected.
 */
package application;

import com.torritra.application.TorritraApplicationClass;

/**
 * Injects the application object; BaseApplication calls it from onCreate.
 */
public interface ApplicationInjector {
    void inject(TorritraApplicationClass application);
}
