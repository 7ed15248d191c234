/*
 * ComponentManager casts the application component to Holder to reach its screen component.
 */
package components;

import application.ScreenContracts;

/**
 * Access from the application's component to the component that outlives an activity's
 * configuration changes.
 */
public interface ComponentAccess {
    interface Holder {
        ScreenContracts screenComponent();
    }
}
