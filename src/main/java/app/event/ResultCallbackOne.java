/*
 * Single-method callback that receives a CallbackTargetOne through onResult.
 */
package app.event;

public interface ResultCallbackOne {
  void onResult(CallbackTargetOne resultTarget);
}
