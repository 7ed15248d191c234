/*
 * Single-method contract that HiltDialogFragment casts its generated component to, so it can
 * inject itself.
 */
package app.ui;

public interface ComponentInjector {
    public void inject(Injectable injectable);
}
