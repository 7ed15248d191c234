/*
 * Declares the one method a component uses to inject an ExhibitorProfileFragment.
 */
package app.dorterex;

public interface BoothProfileInjector {
        void inject(ExhibitorProfileFragment fragment);
    }
