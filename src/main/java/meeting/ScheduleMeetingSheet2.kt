/*
 * A bottom sheet that owns a ProfileSettingViewModel scoped to itself, exposed through viewModel()
 * to the code that drives the profile request.
 */
package meeting

import androidx.fragment.app.viewModels
import app.schedule.BaseBottomSheetFragment
import com.torritra.viewmodels.user.ProfileSettingViewModel

/**
 * The meeting sheet's second form, which reads the user's profile before booking: z_2's last kind
 * (29) sends the profile request through [viewModel] once the sheet is up.
 */
class ScheduleMeetingSheet2 : BaseBottomSheetFragment() {

    private val profileSettingViewModel: ProfileSettingViewModel by viewModels()

    fun viewModel(): ProfileSettingViewModel = profileSettingViewModel
}
