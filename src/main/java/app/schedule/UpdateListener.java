package app.schedule;

/**
 * Single-method callback that receives a BottomSheetDismissFragment.
 */
public interface UpdateListener {
   void onUpdate(BottomSheetDismissFragment bottomSheetDismissFragment);
}
