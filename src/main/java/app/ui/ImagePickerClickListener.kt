/*
 * Handles a tap on one option of the detail fragment's picker popup: it dismisses the popup,
 * ensures the needed runtime permissions, then calls back into the fragment. Option 0 checks each
 * entry of fragment.requiredPermissions and requests only those not yet granted. Any other value
 * checks READ_EXTERNAL_STORAGE alone. When a request is made, nothing is called here, so the flow
 * has to resume from the permission-result handling for the matching request code.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Click listener for the two options of the picker popup; [cameraOrGalleryValue] 0 selects the first one. **/
class ImagePickerClickListener(
    val popupWindow: PopupWindow,
    val fragment: ExhibitorDetailFragment,
    val cameraOrGalleryValue: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (cameraOrGalleryValue) {
            0 -> {
                // The popup is closed before any system permission dialog is shown.
                popupWindow.dismiss()
                // Before API 23, runtime permissions do not exist, so the fragment is told at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val list = ArrayList<String>()
                    for (permission in fragment.requiredPermissions) {
                        val result = ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            list.add(permission)
                        }
                    }
                    // For example, if two of four required permissions are denied, only those two
                    // are requested and the callback waits. If none are missing, it fires
                    // immediately.
                    var allGranted = false
                    if (list.isNotEmpty()) {
                        val neededPermissions = list.toTypedArray()
                        // This is the fragment's requestPermissions, so the result arrives at this
                        // fragment with requiredPermissionsRequestCode.
                        fragment.requestPermissions(neededPermissions, fragment.requiredPermissionsRequestCode)
                    } else {
                        allGranted = true
                    }

                    if (allGranted) {
                        fragment.onRequiredPermissionsGranted()
                    }
                } else {
                    fragment.onRequiredPermissionsGranted()
                }

            }
            else -> {
                popupWindow.dismiss()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // checkSelfPermission yields only granted or denied, so equality with
                    // PERMISSION_DENIED means "not granted".
                    if (ActivityCompat.checkSelfPermission(
                                    fragment.requireActivity(),
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_DENIED
                    ) {
                        // This request is made through the activity, so its result with
                        // storageRequestCode lands in the activity, unlike the fragment-level
                        // request in option 0.
                        ActivityCompat.requestPermissions(
                                fragment.requireActivity(),
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                fragment.storageRequestCode
                        )
                    } else {
                        fragment.onStorageAccessGranted()
                    }
                } else {
                    fragment.onStorageAccessGranted()
                }
            }
        }
    }
}
