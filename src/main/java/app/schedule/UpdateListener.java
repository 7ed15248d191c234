package app.schedule;

import bottomsheet.JoinLoungeTableSheet;

/**
 * Single-method callback that receives a BottomSheetDismissFragment (the lounge table sheet, bottomsheet.JoinLoungeTableSheet).
 */
public interface UpdateListener {
   void onUpdate(JoinLoungeTableSheet bottomSheetDismissFragment);
}
