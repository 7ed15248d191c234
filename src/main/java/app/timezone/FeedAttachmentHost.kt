/*
 * A bottom sheet of four choices. Each choice sets one flag on this fragment, runs a handler built
 * with the fragment, then closes the sheet. Every flag is set before its handler is built and run,
 * so the handler can read the choice from the fragment.
 */
package app.timezone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.d_2
import com.google.android.exoplayer2.ui.l_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.databinding.SheetFeedAttachmentBinding

/**
 * The sheet from which a post (FeedCreateActivity) or a contest entry gets its photo or video:
 * taken with the camera (l_2 kind 11, [captureImage] telling photo from video) or picked from the
 * device (d_2 kind 13, [isImagePicker] telling photo from video).
 */
class FeedAttachmentHost : BottomSheetDialogFragment() {

    /**
     * True means photo and false means video; the last choice stays set after the sheet closes.
     */
    @JvmField var captureImage: Boolean = true
    @JvmField var isImagePicker: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SheetFeedAttachmentBinding.inflate(inflater, container, false)
        binding.tvTakePhoto.setOnClickListener { captureImage = true; l_2(this).onClick(it); dismiss() }
        binding.tvRecordVideo.setOnClickListener { captureImage = false; l_2(this).onClick(it); dismiss() }
        binding.tvChoosePhoto.setOnClickListener { isImagePicker = true; d_2(this).onClick(it); dismiss() }
        binding.tvChooseVideo.setOnClickListener { isImagePicker = false; d_2(this).onClick(it); dismiss() }
        return binding.root
    }

    companion object {
        /**
         * A fixed tag string for this sheet.
         */
        const val TAG = "FeedAttachmentHost"
    }
}
