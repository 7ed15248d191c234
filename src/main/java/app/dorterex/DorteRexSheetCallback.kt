/*
 * Keeps the tab strip of ExhibitorProfileFragment in step with its inner bottom sheet. When the
 * sheet collapses, it walks every page of the fragment's layoutTabs pager, puts each tab's custom
 * title and icon back in the primary font color and hides any notifier dot. When the sheet is
 * hidden, it dismisses the fragment, and sliding does nothing. It reads the fragment's binding on
 * every state change, so it may only be attached after that binding has been assigned.
 */
package app.dorterex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.hrtech.R
import colors.ColorUtils

class DorteRexSheetCallback(private val fragment: ExhibitorProfileFragment) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheetSlide: View, slideOffset: Float) {

    }

    override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
        // On collapse, reset every tab to the primary font color and hide its notifier
        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            // With no adapter on the pager the reset is skipped; otherwise it covers as many tabs
            // as the adapter has pages.
            if (fragment.fragmentDorteRexViewProfileBinding.layoutTabs.viewPager.adapter != null) {
                for (i in 0 until fragment.fragmentDorteRexViewProfileBinding.layoutTabs.viewPager.adapter!!.count) {
                    // Each tab must carry a custom view holding tvTabTitle, ivTabImage and
                    // viewNotifier; the !! turn a missing tab, view or child into a
                    // NullPointerException.
                    val tabOne =
                        fragment.fragmentDorteRexViewProfileBinding.layoutTabs.tabLayout.getTabAt(i)?.customView!!
                    val tvTabTitle =
                        tabOne.findViewById<TextView>(R.id.tvTabTitle)!!
                    val ivTabImage =
                        tabOne.findViewById<ImageView>(R.id.ivTabImage)!!
                    val viewNotifier =
                        tabOne.findViewById<View>(R.id.viewNotifier)!!
                    tvTabTitle.setTextColor(
                        ColorUtils.getColor(
                            fragment.requireContext(),
                            fragment.getString(R.string.PRIMARY_FONT_COLOR)
                        )
                    )
                    ivTabImage.setColorFilter(
                        ColorUtils.getColor(
                            fragment.requireContext(),
                            fragment.getString(R.string.PRIMARY_FONT_COLOR)
                        )
                    )

                    if (viewNotifier.visibility == View.VISIBLE) {
                        viewNotifier.visibility = View.GONE
                    }

                }
            }

        }
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            // Hiding the sheet ends the whole dialog, so no empty dialog stays on screen.
            fragment.dismiss()
        }
    }
}
