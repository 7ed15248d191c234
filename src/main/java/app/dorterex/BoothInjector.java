/*
 * Declares the one method a component uses to inject a DorteRexViewProfileBottomSheetFragment.
 */
package app.dorterex;

public interface BoothInjector {
    void inject(DorteRexViewProfileBottomSheetFragment fragment);
}
