/*
 * Declares the one method a component uses to inject a BoothListDialog.
 */
package app.dorterex;

public interface BoothListInjector {
    void inject(BoothListDialog fragment);
}
