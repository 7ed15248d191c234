/*
 * Confirmation listener that sends a REMOVE action for its file through the fragment on confirm
 * and ignores cancel.
 */
package app.settings

import com.torritra.models.dorteRex.ProductFilesModel
import listeners.ConfirmListener

class FileMenuListener(
    private val fragment: FileAndDocumentsFragment,
    private val productFile: ProductFilesModel
) : ConfirmListener {
    override fun onCancel() {

    }

    override fun onConfirm() {
        fragment.performFileAction(productFile, "REMOVE")
    }
}
