/*
 * Lazily builds and caches one activity's component. On the first request it takes the
 * application's component, asks it for the screen component, and has that make a component for
 * this activity. Later calls return the cached object without locking, because the field is
 * volatile.
 */
package components;

import android.app.Activity;

import generated.GeneratedComponentManager;

/**
 * Makes an activity's component from the application's component.
 */
public class ComponentManager implements GeneratedComponentManager<Object> {

    /** The side of the screens' component that makes an activity's component. */
    public interface Factory {
        Object activityComponent(Activity activity);
    }

    private final Activity activity;
    private volatile Object component;
    private final Object componentLock = new Object();

    public ComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    Object application = activity.getApplication();
                    // Fails at once with IllegalStateException when the application does not
                    // provide a component.
                    if (!(application instanceof GeneratedComponentManager)) {
                        throw new IllegalStateException("The application has no component: " + application);
                    }
                    Object appComponent = ((GeneratedComponentManager<?>) application).generatedComponent();
                    // These casts throw ClassCastException if the components do not implement
                    // ComponentAccess.Holder and Factory.
                    Object screens = ((ComponentAccess.Holder) appComponent).screenComponent();
                    component = ((Factory) screens).activityComponent(activity);
                }
            }
        }
        return component;
    }
}
