package app.schedule;

import sheets.BottomSheetDismissFragment;

/**
 * Single-method callback that receives a BottomSheetDismissFragment.
 */
public interface UpdateListener {
   void onUpdate(BottomSheetDismissFragment bottomSheetDismissFragment);
}
