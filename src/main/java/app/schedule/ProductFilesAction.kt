/*
 * A singleton (ProductFilesModel, View) handler whose invoke ignores both arguments.
 */
package app.schedule

import android.view.View
import com.torritra.models.dorteRex.ProductFilesModel

object ProductFilesAction : (ProductFilesModel, View) -> Unit {
    override operator fun invoke(productFilesModel: ProductFilesModel, view: View) {
    }
}
