package app.ui

import com.torritra.models.dorteRex.ProductFilesModel
import androidx.constraintlayout.motion.widget.z_2
import listener.ProductFileProgressListener

class ProductFileProgressCallback(val fragment: ProductFilesFragment) : ProductFileProgressListener {

    override fun onProgress(progress: Int) {
        var fileAttachmentModel = ProductFilesModel()
        fileAttachmentModel.real_filename = fragment.realFileName
        fileAttachmentModel.progress = progress
        // The update is posted to the UI thread and skipped when the fragment has no activity.
        fragment.activity?.runOnUiThread(z_2(fragment, fileAttachmentModel))
    }

    /** For the posted upload actions, which hold the screen as a LiveActivityHost (always a ProductFilesFragment). */
    constructor(host: LiveActivityHost) : this(host as ProductFilesFragment)
}
