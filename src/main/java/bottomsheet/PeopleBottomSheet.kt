package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A sheet listing people (its rows are adapters.AttendeeAdapter's): a bookmark tap on its rows is
 * logged but changes nothing (ClickActionListener code 9).
 */
class PeopleBottomSheet : BottomSheetDialogFragment()
