/*
 * Declares the one method a component uses to inject a BoothDetailDialog.
 */
package app.dorterex;

public interface BoothDetailInjector {
    void inject(BoothDetailDialog fragment);
}
