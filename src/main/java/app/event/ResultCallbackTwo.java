/*
 * HiltBaseFragmentFour's component implements this and receives the fragment through onResult.
 */
package app.event;

public interface ResultCallbackTwo {
  void onResult(FragmentCallbackTarget resultTarget);
}
