package app.ui

import com.torritra.models.image.UrlListsItem
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import listeners.ImageUploadListener
import app.util.SnackbarHelper

class ProductFileUploadCallback(val fragment: ProductFilesFragment) : ImageUploadListener {

    override fun onSuccess(urlData: UrlListsItem) {
        // Throws NullPointerException if the upload result has no file name.
        fragment.uploadedFileName = urlData.fileName!!
        val model = ProductFilesModel()
        model.real_filename = fragment.realFileName
        model.filename = fragment.uploadedFileName
        // productFiles must hold at least one entry. On an empty list the index below is -1 and
        // the assignment throws.
        val productFiles = fragment.productFiles
        // The last entry of the list is replaced by the uploaded file
        productFiles[productFiles.size - 1] = model
        fragment.updateFileList(0, false)
    }

    override fun onError(message: String) {
        // Re-enables the button so the user can retry after a failed upload.
        fragment.getBinding().uploadButton.isEnabled = true
        SnackbarHelper.showSnackbar(fragment.getHostActivity() as WeldeTecActivity, null, message)
    }
}
