/*
 * Has one method that takes the screen; calling it is how that screen's members get filled in.
 */
package app.event;

/**
 * The injector of the fragments of HiltBaseFragmentSeven (CallbackTargetSix): the base casts its fragment's component to this on
 * the first attach and hands it the screen. The fragment component implements it.
 */
public interface ComponentBuilderSix {
    void registerTarget(CallbackTargetSix callbackTargetSix);
}
