/*
 * Uses double-checked locking. The volatile field lets later calls skip the lock, and the second
 * null check inside it keeps two racing first calls from building two AppComponents.
 */
package components;

/**
 * Creates the application's component on first use and keeps that one instance.
 */
public final class ComponentHolder {
    private final ComponentModule module;
    private volatile Object component;

    public ComponentHolder(ComponentModule module) {
        this.module = module;
    }

    public Object getComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = new AppComponent(module);
                }
            }
        }
        return component;
    }
}
