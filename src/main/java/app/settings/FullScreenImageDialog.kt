/*
 * Shows an image in a bottom sheet that fills the screen height, cannot be dragged, and has a
 * close button that dismisses it. The source and URL are kept in the fragment arguments and read
 * back through getters, so they are there whenever the dialog is built. onCreateDialog inflates
 * the layout, sizes the sheet and fills the image views. It loads a bitmap from the URL only when
 * the source matches the LocalImageSource class name.
 */
package app.settings

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.hrtech.R
import app.databinding.FragmentFullScreenImagePreviewBinding
import app.schedule.BottomSheetStateHelperAlt
import app.util.SnackbarHelper

class FullScreenImageDialog() : HiltBottomSheetBase(), View.OnClickListener {
    // Both are kept in the arguments, so a dialog the system re-creates shows the same image.
    constructor(imageSource: String, imageUrl: String) : this() {
        arguments = Bundle().apply { putString("imageSource", imageSource); putString("imageUrl", imageUrl) }
    }
    private val imageSource get() = requireArguments().getString("imageSource")
    /**
     * Throws if the argument is missing, which happens when the no-argument constructor is used
     * without setting arguments.
     */
    private val imageUrl get() = requireArguments().getString("imageUrl")!!
    private lateinit var layoutBottomSheetBinding : FragmentFullScreenImagePreviewBinding
    private lateinit var bottomSheet: BottomSheetDialog
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Function to process each clicks
     *
     * @param view Clicked view
     */
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.ivClose->{
                dismiss()
            }
        }
    }

    /**
     * Function to create dialog
     *
     * @param savedInstanceState
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        BottomSheetStateHelperAlt.setState(bottomSheet, 2)
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        layoutBottomSheetBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_full_screen_image_preview,
            null,
            false
        )

        bottomSheet.setContentView(layoutBottomSheetBinding.root)
        // This must follow setContentView, because before it the root has no parent and the cast
        // fails on null.
        bottomSheetBehavior = BottomSheetBehavior.from((layoutBottomSheetBinding.root.parent) as View)

        // Using the full display height as both the peek height and the minimum height makes the
        // sheet cover the whole screen whether it is collapsed or expanded.
        val height = Resources.getSystem().displayMetrics.heightPixels
        bottomSheetBehavior.peekHeight = height
        layoutBottomSheetBinding.root.minimumHeight = height

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false

        layoutBottomSheetBinding.ivClose.setOnClickListener(this)
        layoutBottomSheetBinding.tvTitle.text = ""

        // For any other source nothing is loaded, so the image and URL views keep their layout
        // defaults.
        if(imageSource == LocalImageSource::class.java.simpleName){
            var bitmap = SnackbarHelper.generateBitmap(requireContext(), imageUrl)
            layoutBottomSheetBinding.ivImage.setImageBitmap(bitmap)
            layoutBottomSheetBinding.tvUrl.text = imageUrl
        }

        return bottomSheet

    }

    companion object {
        val TAG: String = FullScreenImageDialog::class.java.simpleName
    }
}
