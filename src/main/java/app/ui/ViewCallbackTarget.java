/*
 * Contract through which HiltInjectedBaseB passes its LiveStreamFragment self to the component.
 */
package app.ui;

public interface ViewCallbackTarget {

    void attachTarget(LiveStreamFragment animatorTarget);
}
