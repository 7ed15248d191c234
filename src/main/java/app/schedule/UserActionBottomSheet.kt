package app.schedule

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import bindings.LayoutMoreUserActionBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.R
import app.drawable.RoundedBackgroundFactory
import app.util.SnackbarHelper

/**
 * Both constructors leave the fragment usable after re-creation, because the visible rows are read
 * from the arguments rather than from a field.
 */
class UserActionBottomSheet() : BottomSheetDialogFragment() {

    // The action is kept in the arguments, so a sheet the system re-creates shows the same rows.
    constructor(action: String) : this() { arguments = Bundle().apply { putString("action", action) } }
    /**
     * Read on every access. requireArguments throws if no arguments were ever set, and a missing
     * key yields null, which takes the non-"more" branch.
     */
    private val action get() = requireArguments().getString("action")

    companion object {
        val TAG = UserActionBottomSheet::class.java.simpleName
    }

    /**
     * These three fields are assigned in onCreateDialog, and reading them before the dialog is
     * built throws.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var layoutBottomSheetBinding: LayoutMoreUserActionBottomSheetBinding
    /**
     * Captured from requireContext and used below to resolve the color resources for the
     * backgrounds.
     */
    lateinit var contextToPass: Context

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment's onCreateDialog returns a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        contextToPass = requireContext()
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Inflated without a parent; setContentView then wraps the root in the dialog's bottom
        // sheet container.
        layoutBottomSheetBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.layout_more_user_action_bottom_sheet,null,false)
        dialog.setContentView(layoutBottomSheetBinding.root)
        // The behavior belongs to that wrapping container, the root's parent, so this lookup must
        // come after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheetBinding.root.parent as View)
        layoutBottomSheetBinding.imgClose.visibility = View.VISIBLE
        // Shows the close icon and gives it a click handler constructed from this sheet.
        layoutBottomSheetBinding.imgClose.setOnClickListener(com.google.android.exoplayer2.ui.l_2(this))
        // The notch starts at its full height to match the collapsed state set just below, and
        // onSlide shrinks it from this value.
        val notchDefaultHeight = resources.getDimension(R.dimen._10dp).toInt()
        val layoutParams = layoutBottomSheetBinding.relNotch.layoutParams
        layoutParams.height = notchDefaultHeight
        layoutBottomSheetBinding.relNotch.layoutParams = layoutParams
        bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Only the exact string "more" shows the raised-hands and blocked-users rows. Any other
        // action shows the silenced, speaker and spectator rows, and each branch sets all five
        // visibilities.
        if (action == "more") {
            layoutBottomSheetBinding.llBeenSilenced.visibility = View.GONE
            layoutBottomSheetBinding.llBandSpeaker.visibility = View.GONE
            layoutBottomSheetBinding.llBandedSpectator.visibility = View.GONE
            layoutBottomSheetBinding.llRaisedHands.visibility = View.VISIBLE
            layoutBottomSheetBinding.llBlockedUsers.visibility = View.VISIBLE
            layoutBottomSheetBinding.txtRaisedHandsTitle.text = "${resources.getString(R.string.RAISED_HANDS)}"
            // The banned count is the literal 5, formatted by SnackbarHelper before insertion into
            // the string resource.
            layoutBottomSheetBinding.txtBlockedUsersTitle.text = "${resources.getString(R.string.BANNED_SPECTATORS, SnackbarHelper.formatNumber(5))}"
        }else{
            layoutBottomSheetBinding.llRaisedHands.visibility = View.GONE
            layoutBottomSheetBinding.llBlockedUsers.visibility = View.GONE
            layoutBottomSheetBinding.llBeenSilenced.visibility = View.VISIBLE
            layoutBottomSheetBinding.llBandSpeaker.visibility = View.VISIBLE
            layoutBottomSheetBinding.llBandedSpectator.visibility = View.VISIBLE
        }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){

            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                // Every state other than expanded, including dragging and settling, applies the
                // collapsed style.
                if (BottomSheetBehavior.STATE_EXPANDED == newState) { ExpandedSheetStyle.applyTo(dialog, 2)
                } else { CollapsedSheetStyle.applyTo(dialog, 2) }
                // A sheet swiped fully away also dismisses the fragment.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) { dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //slideOffset 0 collapsed - 1 expanded
                if (slideOffset>=0 && slideOffset<=1){
                    layoutBottomSheetBinding.motionBackground.alpha = slideOffset
                    // The notch shrinks linearly as the sheet opens. If the notch dimension is 30
                    // px, an offset of 0.5 gives 15 px and an offset of 1 gives 0, while the
                    // background alpha equals the offset.
                    val notchChangedHeight = (1-slideOffset)*(notchDefaultHeight)
                    val layoutParams = layoutBottomSheetBinding.relNotch.layoutParams
                    layoutParams.height = notchChangedHeight.toInt()
                    layoutBottomSheetBinding.relNotch.layoutParams = layoutParams
                }
            }
        })

        // Tapping the silenced row only collapses the sheet.
        layoutBottomSheetBinding.llBeenSilenced.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // The card gets a white fill with a color_f0f0f0 border. The icon containers below get
        // color_e0e0e0 for both fill and border, all with the _500sdp corner radius.
        layoutBottomSheetBinding.cardUserActionContainer.background =  RoundedBackgroundFactory.create(ContextCompat.getColor(contextToPass, R.color.white),
            resources.getDimension(R.dimen._500sdp), 1, ContextCompat.getColor(contextToPass, R.color.color_f0f0f0), 0)

        layoutBottomSheetBinding.imgArrow.setColorFilter(ContextCompat.getColor(contextToPass, R.color.black))

        layoutBottomSheetBinding.relBeenSilencedIcon.background =  RoundedBackgroundFactory.create(ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
            resources.getDimension(R.dimen._500sdp), 1, ContextCompat.getColor(contextToPass, R.color.color_e0e0e0), 0)

        layoutBottomSheetBinding.relBlockedUsersIcon.background =  RoundedBackgroundFactory.create(ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
            resources.getDimension(R.dimen._500sdp), 1, ContextCompat.getColor(contextToPass, R.color.color_e0e0e0), 0)

        layoutBottomSheetBinding.relRaisedHandsIcon.background =  RoundedBackgroundFactory.create(ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
            resources.getDimension(R.dimen._500sdp), 1, ContextCompat.getColor(contextToPass, R.color.color_e0e0e0), 0)

        layoutBottomSheetBinding.relBandedSpectatorIcon.background =  RoundedBackgroundFactory.create(ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
            resources.getDimension(R.dimen._500sdp), 1, ContextCompat.getColor(contextToPass, R.color.color_e0e0e0), 0)

        layoutBottomSheetBinding.relBandSpeakerIcon.background =  RoundedBackgroundFactory.create(ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
            resources.getDimension(R.dimen._500sdp), 1, ContextCompat.getColor(contextToPass, R.color.color_e0e0e0), 0)

        // The extra-action and bottom-action icons are styled whatever the action, since neither
        // branch above hides them.
        layoutBottomSheetBinding.relExtraActionIcon.background =  RoundedBackgroundFactory.create(ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
            resources.getDimension(R.dimen._500sdp), 1, ContextCompat.getColor(contextToPass, R.color.color_e0e0e0), 0)

        layoutBottomSheetBinding.relBottomActionIcon.background =  RoundedBackgroundFactory.create(ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
            resources.getDimension(R.dimen._500sdp), 1, ContextCompat.getColor(contextToPass, R.color.color_e0e0e0), 0)

        return dialog

    }
}
