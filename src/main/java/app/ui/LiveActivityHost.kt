/*
 * Abstract members only: the subclass supplies the binding, the activity, the file list, its
 * adapter and the chosen file name. Code that holds this type works through these members without
 * knowing the concrete screen.
 */
package app.ui

import android.app.Activity
import com.torritra.hrtech.databinding.FragmentProductFilesBinding
import com.torritra.models.dorteRex.ProductFilesModel
import app.timezone.BoothCallback

/**
 * The booth's brochure files screen (Exhibitor Central), as the upload observer, the deferred
 * actions (Java) and the posted upload actions reach it: one screen, ProductFilesFragment, which
 * is the only subclass.
 */
abstract class LiveActivityHost : HiltInjectedBaseC() {

    abstract fun getBinding(): FragmentProductFilesBinding

    /**
     * In ProductFilesFragment both getters return the same binding and throw once the view is
     * destroyed.
     */
    abstract fun requireBinding(): FragmentProductFilesBinding

    /** The activity the screen runs in (WeldeTecActivity). */
    abstract fun hostActivity(): Activity

    /** The booth's files; an upload in progress is the last one. */
    abstract val productFiles: ArrayList<ProductFilesModel>

    abstract var productFilesAdapter: BoothCallback?

    /** The name the picked file is shown with. */
    abstract var selectedFileName: String

    companion object {
        /** The class marker the posted actions read. */
        const val CONSTANT = 0
    }
}
