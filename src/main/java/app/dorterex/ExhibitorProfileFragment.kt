package app.dorterex

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.dorteRex.ProductFilesModel
import databinding.FragmentVirtualBoothViewProfileBinding

class ExhibitorProfileFragment : BottomSheetDialogFragment() {

    /**
     * This must be assigned before DorteRexSheetCallback reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentDorteRexViewProfileBinding: FragmentVirtualBoothViewProfileBinding

    // Clicking a product file does nothing
    internal val productFilesClickHandler: (ProductFilesModel, View) -> Unit =
        { productFilesModel, _ -> }
}
