/*
 * Builds the sheet in onCreateDialog rather than onCreateView. It inflates the layout into the
 * BottomSheetDialog and fills the table name and seat count. It then looks for the logged-in user
 * among the table's channel users and, if found, turns the button into a leave button. The seat
 * ValueRef is handed to ClickActionListener together with the callback. The binding,
 * activityToPass and sheetContext exist only after onCreateDialog has run. setSubmitLoading
 * switches the button and its progress bar while a call runs.
 */
package bottomsheet

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.base.ClickActionListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.LayoutJoinLoungeTableBinding
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.lounge.LoungeTablesItem
import com.torritra.viewmodels.lounge.LoungeViewModel
import refs.ValueRef
import viewmodel.ViewModelFactoryProvider
import com.google.gson.Gson
import com.torritra.models.login.LoginResponse
import util.PreferenceStore

/**
 * A lounge table's sheet: the table and its seats left; the button takes a seat (the join
 * call, ClickActionListener code 12) or, when its tag is LEAVE_TABLE, leaves the table through
 * [loungeJoinLeaveInterface]. Also named sheets.BottomSheetDismissFragment: a failed join
 * (ResponseCallback code 16) and the close button (d_2 code 17) close it.
 */
class JoinLoungeTableSheet(
    val loungeTablesItem: LoungeTablesItem,
    val loungeJoinLeaveInterface: LoungeJoinLeaveInterface,
    val source: String
) : BottomSheetDialogFragment() {

    /** Told when the user takes or leaves a seat at the table. */
    interface LoungeJoinLeaveInterface {
        fun onLoungeAction(action: String, user: ChannelUsersItem)
    }

    companion object {
        val TAG: String = JoinLoungeTableSheet::class.java.simpleName
    }

    /**
     * lateinit and set in onCreateDialog; calling setSubmitLoading before the dialog exists throws
     * because the binding is not yet initialised.
     */
    lateinit var layoutBottomSheetBinding: LayoutJoinLoungeTableBinding
    lateinit var activityToPass: Activity
    lateinit var sheetContext: Context
    /**
     * Built with the app's factory when ViewModelFactoryProvider has one, otherwise with the
     * fragment's default factory.
     */
    val loungeViewModel: LoungeViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    /** The seat the user holds at this table, if any. */
    val seat = ValueRef<ChannelUsersItem?>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment's own dialog being a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        activityToPass = requireActivity()
        sheetContext = requireContext()
        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(sheetContext), R.layout.layout_join_lounge_table, null, false
        )
        dialog.setContentView(layoutBottomSheetBinding.root)
        layoutBottomSheetBinding.imgClose.setOnClickListener(com.google.android.exoplayer2.ui.d_2(this))
        layoutBottomSheetBinding.txtTableName.text = loungeTablesItem.tableName ?: ""
        // Shows the number of channelUsers on the table, or 0 when that list is null; for example,
        // three users shows "3".
        layoutBottomSheetBinding.txtSeats.text = (loungeTablesItem.channelUsers?.size ?: 0).toString()
        layoutBottomSheetBinding.txtSubmit.text = getString(R.string.JOIN_SESSION)
        // At the user's own table the button leaves it (ClickActionListener 12 reads the tag).
        val kept = PreferenceStore.getInstance(sheetContext)?.getString("LoggedInUserData", "").orEmpty()
        // An empty stored string means no logged-in user, so me stays null and no seat can match.
        // Otherwise the saved login JSON is parsed for its id.
        val me = if (kept.isEmpty()) null else Gson().fromJson(kept, LoginResponse::class.java)?.id
        // Only the first matching user is taken. With no match, the button keeps JOIN_SESSION with
        // no tag, and seat stays null.
        loungeTablesItem.channelUsers.orEmpty().firstOrNull { me != null && it.userId == me }?.let { mine ->
            seat.value = mine
            layoutBottomSheetBinding.txtSubmit.text = getString(R.string.LEAVE_TABLE)
            layoutBottomSheetBinding.txtSubmit.tag = getString(R.string.LEAVE_TABLE)
        }
        layoutBottomSheetBinding.txtSubmit.setOnClickListener(
            ClickActionListener(this, loungeJoinLeaveInterface, seat)
        )
        return dialog
    }

    /** The button shows a progress bar instead of its text while the join call runs. */
    fun setSubmitLoading(view: TextView, loading: Boolean) {
        // Disabling the passed view blocks a second tap while loading. The progress bar toggled is
        // always this sheet's own, whichever view is passed.
        view.isEnabled = !loading
        layoutBottomSheetBinding.progressSubmit.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** The same, under the name the join's error answer (ResponseCallback code 16) calls. */
    fun setButtonLoading(view: TextView, loading: Boolean) = setSubmitLoading(view, loading)
}
