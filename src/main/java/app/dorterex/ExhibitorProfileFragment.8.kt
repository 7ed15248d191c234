/*
 * Shows an exhibitor profile as a bottom sheet dialog whose sheet opens collapsed at two thirds of
 * the screen height and restyles its layout as the user drags it. onCreateDialog must run first:
 * it builds the dialog, inflates the binding, starts the navigation fetch and installs the sheet
 * callback. The binding, the inflated margin and sheetState are shared between the setup code and
 * the slide callback. Orientation changes later toggle a window flag and the portrait-only views
 * on that same binding.
 */
package app.dorterex

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.hrtech.R
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import app.schedule.BottomSheetStateHelper
import app.schedule.BottomSheetStateHelperAlt
import app.timezone.BoothCallback
import io.reactivex.disposables.CompositeDisposable
import app.databinding.FragmentDorteRexViewProfileBinding
import listeners.ExhibitorActionListener

class ExhibitorProfileFragment : HiltBoothRatingSheet(), View.OnClickListener, ExhibitorActionListener {
    lateinit var fragmentDorteRexViewProfileBinding: FragmentDorteRexViewProfileBinding
    lateinit var hostActivity: Activity
    lateinit var hostContext: Context

    var dimView: Int = 0
    val navigationViewModel: NavigationCallViewModel by viewModels()

    val disposables = CompositeDisposable()

    @SuppressLint("WrongConstant")
    inner class TabPagerAdapter(manager: FragmentManager?, var pageCount: Int) : FragmentStatePagerAdapter(manager!!, 1) {

        val mFragmentList: ArrayList<Fragment> = ArrayList()

        override fun getCount(): Int {
            return pageCount
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // tabTitles2 must hold a title for every position below pageCount.
            return tabTitles2[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun restoreState(parcelable: Parcelable?, loader: ClassLoader?) {
        }
    }


    /**
     * Needs the binding from onCreateDialog, otherwise reading the lateinit property throws.
     * Landscape hides the four portrait-only views and portrait shows them again; any other
     * orientation value changes nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Checks the orientation of the screen
        if (newConfig.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            getActivityToPass().getWindow().addFlags(1024);
            fragmentDorteRexViewProfileBinding.portraitOnlyView.visibility = View.GONE
            fragmentDorteRexViewProfileBinding.fadingPortraitView.visibility = View.GONE
            fragmentDorteRexViewProfileBinding.secondPortraitOnlyView.visibility = View.GONE
            fragmentDorteRexViewProfileBinding.thirdPortraitOnlyView.visibility = View.GONE
        } else if (newConfig.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT
        ) {
            getActivityToPass().getWindow().clearFlags(1024);
            fragmentDorteRexViewProfileBinding.portraitOnlyView.visibility = View.VISIBLE
            fragmentDorteRexViewProfileBinding.fadingPortraitView.visibility = View.VISIBLE
            fragmentDorteRexViewProfileBinding.secondPortraitOnlyView.visibility = View.VISIBLE
            fragmentDorteRexViewProfileBinding.thirdPortraitOnlyView.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
    }

    lateinit var bottomSheet: BottomSheetDialog
    lateinit var exhibitorDetail: ExhibitorDetailResponse
    lateinit var handler: Handler
    lateinit var runnable: Runnable
    var pendingPosition: Int = 0
    lateinit var viewProfileBottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var boothRepository: BoothCallback
    lateinit var navigateCallResponse: NavigateCallResponse
    /**
     * Full height that viewProfile reaches at slide offset 1; at its default of 0, viewProfile
     * stays 0 pixels high while sliding.
     */
    var sheetState: Int = 0
    @SuppressLint("IntentReset", "UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The helper state is applied before any content is set, and the sheet callback applies it
        // again on every state change.
        bottomSheet = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            BottomSheetStateHelper.setState(this, 2)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Inflated without a parent; the dialog supplies the container through setContentView.
        fragmentDorteRexViewProfileBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_virtual_booth_view_profile,
            null,
            false
        )
        // After this call the root has the sheet container as its parent, which
        // BottomSheetBehavior.from below depends on.
        bottomSheet.setContentView(fragmentDorteRexViewProfileBinding.root)

        hostActivity = requireActivity()
        hostContext = requireContext()

        fragmentDorteRexViewProfileBinding.initialVisibleView.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.initialHiddenView.visibility = View.GONE
        // The fetch starts before the observer is attached; the observer is tied to this
        // fragment's lifecycle.
        navigationViewModel.fetchNavigation()
        navigationViewModel.navigateResponse.observe(
            this,
            DeferredRunnable(this, 0)
        )
        val sheetParent: View = fragmentDorteRexViewProfileBinding.root.parent as View
        // BottomSheetBehavior.from throws IllegalArgumentException unless the parent is a
        // CoordinatorLayout child carrying a BottomSheetBehavior.
        viewProfileBottomSheetBehavior = BottomSheetBehavior.from(sheetParent)
        // The notch starts at this height and onSlide shrinks it toward zero as the sheet opens.
        val margin = resources.getDimension(R.dimen._10dp).toInt()
        val params = fragmentDorteRexViewProfileBinding.relNotch.layoutParams as ViewGroup.LayoutParams
        params.height = margin
        fragmentDorteRexViewProfileBinding.relNotch.layoutParams = params
        val paramsView = fragmentDorteRexViewProfileBinding.viewProfile.layoutParams as ViewGroup.LayoutParams
        // viewProfile starts collapsed at zero height and only grows in onSlide.
        paramsView.height = 0
        fragmentDorteRexViewProfileBinding.viewProfile.layoutParams = paramsView

        // Integer division, so a 2400-pixel-high display gives 2400 - 800 = 1600 pixels, two
        // thirds of the screen.
        val screenHeight =
            Resources.getSystem().displayMetrics.heightPixels - (Resources.getSystem().displayMetrics.heightPixels / 3)
        viewProfileBottomSheetBehavior.peekHeight = screenHeight
        // The root's minimum height matches the peek height, so the collapsed sheet is never
        // shorter than its peek.
        fragmentDorteRexViewProfileBinding.root.minimumHeight = viewProfileBottomSheetBehavior.peekHeight

        viewProfileBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheetDialogView: View, i: Int) {
                // Only the expanded state uses the Alt helper; every other state falls back to the
                // regular helper, and a hidden sheet then dismisses the dialog.
                if (BottomSheetBehavior.STATE_EXPANDED == i) {
                    BottomSheetStateHelperAlt.setState(
                        bottomSheet,
                        2
                    )

                } else
                    BottomSheetStateHelper.setState(
                        bottomSheet,
                        2
                    )
                if (BottomSheetBehavior.STATE_HIDDEN == i) dismiss();
            }

            override fun onSlide(bottomSheetSlide: View, v: Float) {
                // Offsets run from -1 (hidden) through 0 (collapsed) to 1 (expanded); only 0 to 1
                // is handled, so sliding toward hidden leaves the layout as it was at collapse.
                if (0.0 <= v && v <= 1) {
                    fragmentDorteRexViewProfileBinding.fadingPortraitView.setAlpha(v)
                    fragmentDorteRexViewProfileBinding.fadingView.setAlpha(v)
                    fragmentDorteRexViewProfileBinding.viewProfile.visibility = View.VISIBLE
                    val params =
                        fragmentDorteRexViewProfileBinding.relNotch.getLayoutParams() as ViewGroup.LayoutParams
                    // With margin 30 and v 0.25 the notch becomes (30 * 0.75).toInt() = 22 pixels.
                    params.height = (margin * (1 - v)).toInt()
                    fragmentDorteRexViewProfileBinding.relNotch.setLayoutParams(params)
                    val currentHeight = sheetState
                    val paramsView = fragmentDorteRexViewProfileBinding.viewProfile.layoutParams as ViewGroup.LayoutParams
                    // With sheetState 800 and v 0.25, viewProfile becomes 200 pixels high.
                    paramsView.height = (currentHeight * (v)).toInt()
                    fragmentDorteRexViewProfileBinding.viewProfile.setLayoutParams(paramsView)
                }
            }
        })
        // The sheet starts collapsed, so it opens at the peek height computed above.
        viewProfileBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        return bottomSheet
    }


}
