/*
 * Interface with one void method that takes a CallbackTargetThree; each implementation decides
 * what to do with it.
 */
package app.event;

public interface CallbackRegistrar {
    void registerCallback(CallbackTargetThree callback);
}
