/*
 * Lazily builds a fragment's component on first request by asking the hosting activity's component
 * for a fragment component, then caches it for every later call. Creation uses double-checked
 * locking on a private lock with a volatile field, so concurrent first callers build it only once.
 * findActivity is a separate static helper that walks context wrappers down to an activity.
 */
package managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import components.ActivityComponent;
import components.ComponentManager;

import generated.GeneratedComponentManager;

/**
 * Makes a fragment's component from the component of the activity that hosts it.
 */
public class FragmentComponentManager implements GeneratedComponentManager<Object> {
    private final Fragment fragment;
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully assigned component.
     */
    private volatile Object component;
    private final Object componentLock = new Object();

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    Activity host = fragment.getActivity();
                    // Asking before the fragment is attached fails, rather than caching a
                    // component without a host.
                    if (host == null) {
                        throw new IllegalStateException("Fragment " + fragment.getClass().getName()
                                + " is not attached to an activity");
                    }
                    // An activity without a component of its own (one built on app.base.BaseActivity
                    // alone, such as FeedDetailActivity) gets one from the application's component.
                    Object activityComponent = host instanceof GeneratedComponentManager
                            ? ((GeneratedComponentManager<?>) host).generatedComponent()
                            : new ComponentManager(host).generatedComponent();
                    component = ((ActivityComponent.Holder) activityComponent).fragmentComponent(fragment);
                }
            }
        }
        return component;
    }

    /** The activity a context belongs to, unwrapping context wrappers; null when there is none. */
    public static Context findActivity(Context context) {
        // Each wrapper is peeled until an Activity or a context that is not a wrapper is reached;
        // a chain ending in a non-activity context yields null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context : null;
    }
}
