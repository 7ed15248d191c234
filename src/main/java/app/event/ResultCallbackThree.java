/*
 * Single-method callback that receives a ResultTarget through onResult.
 */
package app.event;

public interface ResultCallbackThree {
  void onResult(ResultTarget resultTarget);
}
