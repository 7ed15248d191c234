/*
 * Handles a tap on one option of the fragment's picker popup: it closes the popup, makes sure the
 * needed runtime permissions are granted, then calls back into the fragment. Option 0 checks every
 * entry of fragment.requiredPermissions and requests only the missing ones. Any other value checks
 * READ_EXTERNAL_STORAGE alone. When a request is made, no callback is called here, so the fragment
 * has to continue from its permission-result handling, using the matching request code.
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
class FilePickerClickListener(
    val popupWindow: PopupWindow,
    val fragment: WeldeTecFragment,
    val cameraOrGalleryValue: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (cameraOrGalleryValue) {
            0 -> {
                // The popup is dismissed first, so it is gone before any system permission dialog
                // appears.
                popupWindow.dismiss()
                // Below API 23, permissions are granted at install time, so the callback runs at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val list = ArrayList<String>()
                    for (permission in fragment.requiredPermissions) {
                        val result = ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            list.add(permission)
                        }
                    }
                    // For example, with three required permissions of which one is denied, only
                    // that one is requested and the callback waits for the result. With none
                    // missing, the callback runs at once.
                    var allGranted = false
                    if (list.isNotEmpty()) {
                        val neededPermissions = list.toTypedArray()
                        // The fragment's own requestPermissions is used, so the result reaches
                        // that fragment with requiredPermissionsRequestCode.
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
                    // checkSelfPermission returns only granted or denied, so this comparison means
                    // "not granted".
                    if (ActivityCompat.checkSelfPermission(
                                    fragment.requireActivity(),
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_DENIED
                    ) {
                        // This request goes through the activity, so the result with
                        // storageRequestCode is delivered to the activity, not straight to the
                        // fragment as in option 0.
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
