/*
 * Declares how an activity's component makes a separate component for each of its fragments.
 */
package components;

import androidx.fragment.app.Fragment;

/**
 * An activity's component.
 */
public interface ActivityComponent {
    /** The side of an activity's component that makes the components of its fragments. */
    interface Holder {
        Object fragmentComponent(Fragment fragment);
    }
}
