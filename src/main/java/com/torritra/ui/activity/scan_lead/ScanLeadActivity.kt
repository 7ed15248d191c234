/*
 * Runs a continuous barcode scanner that turns each decoded code into an exhibitor request for the
 * stored partner id. onCreate styles the status bar, wires the scanner and either resumes the
 * camera or asks for camera permission. onRequestPermissionsResult handles that answer by resuming
 * the camera or offering the app settings screen. Each scan pauses the camera while it is handled;
 * the view model call is made, and its response and error streams get one observer each for the
 * life of the activity. The camera can restart through resumeScanning, a runnable posted after a
 * failed network check, or a dismissal reported by the attendee dialog.
 */
package com.torritra.ui.activity.scan_lead

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.base.BaseActivity
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import databinding.ActivityScanLeadBinding
import app.schedule.AttendeeDetailDialog
import io.agora.rtc.R as AgoraR
import listeners.ConfirmListener
import app.callbacks.LanguageCallback
import network.NetworkUtils
import app.base.ResponseObserver
import app.torritra.response.ResponseCallback
import app.callbacks.ActionRunnable
import colors.ColorUtils as ThemeHelper
import util.PreferenceStore
import app.util.SnackbarHelper

class ScanLeadActivity : BaseActivity<ActivityScanLeadBinding>("ScanLeadActivity"), View.OnClickListener {

    /**
     * Each permission is checked in onCreate, and any that is not yet granted is requested in one
     * batch.
     */
    private var cameraPermissions = arrayOf(
        Manifest.permission.CAMERA
    )
    /**
     * Set on the first scan so the error stream gets a single observer; adding another on each
     * scan would handle every error once per scan made.
     */
    private var isObservingStatus = false
    /**
     * Same rule as isObservingStatus, applied to the exhibitor response stream.
     */
    private var isObservingResults = false
    /**
     * Sent with the permission request; onRequestPermissionsResult acts only on results carrying
     * this code and passes every result on to super.
     */
    private val cameraRequestCode = 1

    private val viewModel by viewModels<WeldeTecViewModel>()

    companion object {
        const val NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ThemeHelper.getThemeColor(this)
        // A dark status bar needs light icons, a light one dark icons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Luminance runs from 0 to 1, so pure black (0.0) clears the light flag and pure white
            // (1.0) sets it.
            if (androidx.core.graphics.ColorUtils.calculateLuminance(window.statusBarColor) < 0.5) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR).inv()
            } else {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        setContentLayout(R.layout.activity_scan_lead)
        binding.backButton.setOnClickListener(this)

        // The default factory decodes with the library's standard formats, and
        // initializeFromIntent then reads any scan settings carried by the launching intent.
        binding.barcodeScanner.barcodeView.decoderFactory = DefaultDecoderFactory()
        binding.barcodeScanner.initializeFromIntent(intent)

        // Results keep arriving at barcodeCallback until the view is paused, which is why the
        // callback pauses it first; barcodeCallback is a property, so it is already set when
        // onCreate runs.
        binding.barcodeScanner.decodeContinuous(barcodeCallback)

        binding.barcodeScanner.viewFinder.setLaserVisibility(true)


        // Check to see if we are running on Android M(6) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val perms = ArrayList<String>()
            for (permission in cameraPermissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                        this@ScanLeadActivity,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    perms.add(permission)
                }
            }
            // True only when nothing had to be requested; otherwise the camera stays paused until
            // the permission result arrives.
            val pcameraGranted = if (perms.isNotEmpty()) {
                // Permission not granted for any or all of the selected permissions
                // Request for the required Permissions

                androidx.core.app.ActivityCompat.requestPermissions(
                    this@ScanLeadActivity,
                    perms.toTypedArray<String>(), cameraRequestCode
                )
                false
            } else {
                // Permission already granted for ALL the selected permission
                true
            }

            if (pcameraGranted) {
                binding.barcodeScanner.barcodeView.resume()
            }
        } else {
            // Permission for Lower API levels is automatically granted
            binding.barcodeScanner.barcodeView.resume()

        }


    }

    /**
     * Restarts the camera on each return to the foreground, pairing with the pause in onPause.
     */
    override fun onResume() {
        super.onResume()

        binding.barcodeScanner.barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()

        binding.barcodeScanner.barcodeView.pause()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.backButton.id -> {
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == cameraRequestCode) {
            // The single requested permission came back granted.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.barcodeScanner.barcodeView.resume()
            } else {
                // Covers a result with several entries, or a denial while the camera is
                // nonetheless granted; an empty grantResults falls through to the dialog check
                // below.
                if (grantResults.isNotEmpty() && androidx.core.content.ContextCompat.checkSelfPermission(
                        this@ScanLeadActivity,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    binding.barcodeScanner.barcodeView.resume()
                } else {

                    // Joins the requested names, e.g. "\nandroid.permission.CAMERA", so the
                    // substring test finds the camera permission; with no names nothing is shown.
                    var a = ""
                    for (string in permissions) {
                        a = a.plus("\n").plus(string)
                    }
                    if (a.contains("CAMERA")) {
                        SnackbarHelper.showConfirmDialog(this,
                            this,
                            resources.getString(R.string.PERMISSION_TITLE),
                            resources.getString(R.string.QR_SCAN_CAMERA_PERMISSION_MSG),
                            resources.getString(R.string.SETTINGS),
                            resources.getString(R.string.CANCEL),
                            object : ConfirmListener {
                                override fun onCancel() {
                                    //finish activity
                                    finish()

                                }

                                // Closes the scanner before opening this app's details page in
                                // system settings, so coming back from settings does not return to
                                // a camera that still has no permission.
                                override fun onConfirm() {
                                    //redirect to app settings page
                                    finish()
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    val uri =
                                        Uri.fromParts("package", getPackageName(), null)
                                    intent.data = uri
                                    startActivity(intent)
                                }
                            })
                    }
                }

            }

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * A callback that receives barcode scan results and continuous barcode scanning events.
     */
    private val barcodeCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // A result without text is dropped and the scanner keeps running.
            if (result.text == null) return
            // Stops further continuous results while this one is handled; every path after this
            // point depends on something else to resume the camera.
            binding.barcodeScanner.barcodeView.pause()
            if (!NetworkUtils.isNetworkAvailable(this@ScanLeadActivity)) {
                SnackbarHelper.showSnackbar(
                    this@ScanLeadActivity,
                    getString(R.string.NO_INTERNET_CONNECTION),
                    window?.decorView as ViewGroup,
                    3000
                )
                // Posts ActionRunnable to run 3000 ms later, the same span the snackbar stays up.
                resumeScanningDelayed()
                return
            }


            val barcodeText = result.text

            val request = ExhibitorListRequest()
            // Creates the shared PreferenceStore on first use, backed by a private preferences
            // file named from the app name string and Store.preferenceSuffix.
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore()
                PreferenceStore.instance?.preferences = getSharedPreferences(
                    "TORRITRA_APP_" + getString(AgoraR.string.app_name) + "_" + Store.preferenceSuffix,
                    MODE_PRIVATE
                )
            }
            // A missing PartnerId falls back to 0.
            request.exhibitorId = PreferenceStore.instance?.getInt("PartnerId", 0)
            request.qrCodeHash = barcodeText
            NetworkUtils.isNetworkAvailable(this@ScanLeadActivity)
            // The scanned text goes unchanged as qrCodeHash, wrapped in a Payload and then a
            // Request.
            viewModel.loadExhibitors(
                Request(
                    Payload(
                        request
                    )
                )
            )

            // Both observers are tied to this activity's lifecycle and are added only on the first
            // scan, because the view model streams outlive each single result.
            if (!isObservingResults) {
                isObservingResults = true
                viewModel.exhibitorResponse.observe(
                    this@ScanLeadActivity,
                    ResponseCallback(this@ScanLeadActivity)
                )
            }

            if (!isObservingStatus) {
                isObservingStatus = true
                viewModel.error.observe(
                    this@ScanLeadActivity,
                    ResponseObserver(this@ScanLeadActivity)
                )
            }
        }

        override fun possibleResultPoints(resultPoints: List<com.google.zxing.ResultPoint>) {}
    }

    /**
     * Pauses the scanner and opens the attendee dialog with the id under "AttendeeId". The camera
     * resumes only when the dialog callback receives "DIALOG_DISMISSED"; any other response leaves
     * it paused.
     */
    fun showAttendeeDialog(attendeeId: String) {
        binding.barcodeScanner.barcodeView.pause()
        val bundle = Bundle()
        bundle.putString("AttendeeId", attendeeId)
        val talksFragment = AttendeeDetailDialog()
        talksFragment.arguments = bundle
        talksFragment.show(
            supportFragmentManager,
            AttendeeDetailDialog.TAG
        )
        talksFragment.dialogCallback = object : LanguageCallback {
            override fun onSelected(response: Any?) {
                if (response == "DIALOG_DISMISSED") {
                    binding.barcodeScanner.barcodeView.resume()
                }
            }
        }
    }

    /** A badge whose scan the server took as a lead: shows that attendee. */
    fun onLeadScanned(userId: String) {
        showAttendeeDialog(userId)
    }

    /** Starts the scanner again after a scan that gave no lead. */
    fun resumeScanning() {
        binding.barcodeScanner.barcodeView.resume()
    }

    /**
     * Posting to the main looper makes ActionRunnable run on the UI thread.
     */
    private fun resumeScanningDelayed() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(ActionRunnable(this), 3000)

    }


}
